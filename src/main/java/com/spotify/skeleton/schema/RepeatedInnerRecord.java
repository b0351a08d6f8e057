package com.spotify.skeleton.schema;

/** repeated record field */
@org.apache.avro.specific.AvroGenerated
public class RepeatedInnerRecord extends org.apache.avro.specific.SpecificRecordBase
    implements org.apache.avro.specific.SpecificRecord {

  private static final long serialVersionUID = -6013478419473016224L;

  /**
   * The item schema of RepeatedRecord.SCHEMA$'s repeated_record array, taken from it so the two
   * cannot drift apart; the field order defines the index used by get and put: string_field is 0
   * and long_field is 1.
   */
  public static final org.apache.avro.Schema SCHEMA$ =
      RepeatedRecord.SCHEMA$.getField("repeated_record").schema().getElementType();

  /** inner string field */
  @Deprecated
  public CharSequence string_field;

  /** inner long field */
  @Deprecated
  public long long_field;

  /**
   * Default constructor, used by the datum readers.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public RepeatedInnerRecord() {
  }

  /**
   * All-args constructor.
   *
   * @param string_field inner string field
   * @param long_field inner long field
   */
  public RepeatedInnerRecord(CharSequence string_field, Long long_field) {
    this.string_field = string_field;
    this.long_field = long_field;
  }

  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  // Used by DatumWriter.  Applications should not call.
  public Object get(int field$) {
    switch (field$) {
      case 0:
        return string_field;
      case 1:
        return long_field;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        string_field = (CharSequence) value$;
        break;
      case 1:
        long_field = (Long) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'string_field' field.
   *
   * @return inner string field
   */
  public CharSequence getStringField() {
    return string_field;
  }

  /**
   * Gets the value of the 'long_field' field.
   *
   * @return inner long field
   */
  public long getLongField() {
    return long_field;
  }
}
