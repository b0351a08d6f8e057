package com.spotify.skeleton.schema;

import java.util.List;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class RepeatedRecord extends org.apache.avro.specific.SpecificRecordBase
    implements org.apache.avro.specific.SpecificRecord {

  /**
   * Fixed serial version, so Java serialization of this class does not break on recompiles that
   * leave the class shape alone; change it only when the serialized form really changes.
   */
  private static final long serialVersionUID = 2811577255770854111L;

  /**
   * The schema field order defines the index used by get and put: repeated_record is 0 and
   * repeated_field is 1. Reordering fields in this JSON without updating both switches would swap
   * values between the two lists.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser()
      .parse("{\"type\":\"record\",\"name\":\"RepeatedRecord\",\"namespace\":"
          + "\"com.spotify.skeleton.schema\",\"fields\":[{\"name\":\"repeated_record\","
          + "\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\","
          + "\"name\":\"RepeatedInnerRecord\",\"doc\":\"repeated record field\","
          + "\"fields\":[{\"name\":\"string_field\",\"type\":\"string\","
          + "\"doc\":\"inner string field\"},{\"name\":\"long_field\",\"type\":\"long\","
          + "\"doc\":\"inner long field\"}]}}},{\"name\":\"repeated_field\","
          + "\"type\":{\"type\":\"array\",\"items\":\"string\"}}]}");

  public static org.apache.avro.Schema getClassSchema() {
    return SCHEMA$;
  }

  /**
   * One shared SpecificData backs the encoder, decoder, writer and reader, so all of them resolve
   * RepeatedInnerRecord through the same model.
   */
  private static SpecificData MODEL$ = new SpecificData();

  private static final BinaryMessageEncoder<RepeatedRecord> ENCODER =
      new BinaryMessageEncoder<RepeatedRecord>(MODEL$, SCHEMA$);

  /**
   * This decoder knows only SCHEMA$; to read messages written with other schema versions, use
   * createDecoder with a SchemaStore that can resolve their fingerprints.
   */
  private static final BinaryMessageDecoder<RepeatedRecord> DECODER =
      new BinaryMessageDecoder<RepeatedRecord>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   *
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<RepeatedRecord> getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified
   * {@link SchemaStore}.
   *
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<RepeatedRecord> createDecoder(SchemaStore resolver) {
    return new BinaryMessageDecoder<RepeatedRecord>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this RepeatedRecord to a ByteBuffer.
   *
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The buffer carries the single-object message framing written by BinaryMessageEncoder, not
    // bare Avro binary, so it must be read back with a matching BinaryMessageDecoder.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a RepeatedRecord from a ByteBuffer.
   *
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a RepeatedRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of
   *     this class
   */
  public static RepeatedRecord fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * Public fields stay for direct access by generated code and serialization; application code
   * should go through the getters and setters.
   */
  @Deprecated
  public List<RepeatedInnerRecord> repeated_record;

  @Deprecated
  public List<CharSequence> repeated_field;

  /**
   * Default constructor.  Note that this does not initialize fields to their default values
   * from the schema.  If that is desired then one should use <code>newBuilder()</code>.
   */
  public RepeatedRecord() {
  }

  /**
   * All-args constructor.
   *
   * @param repeated_record The new value for repeated_record
   * @param repeated_field The new value for repeated_field
   */
  public RepeatedRecord(List<RepeatedInnerRecord> repeated_record,
      List<CharSequence> repeated_field) {
    // The lists are stored as given, not copied, so later changes to the caller's list show
    // through this record.
    this.repeated_record = repeated_record;
    this.repeated_field = repeated_field;
  }

  public org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  // Used by DatumWriter.  Applications should not call.
  public Object get(int field$) {
    // Index 0 and 1 follow the schema field order; any other index throws rather than returning
    // null.
    switch (field$) {
      case 0:
        return repeated_record;
      case 1:
        return repeated_field;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        // The casts are unchecked: a list of the wrong element type is accepted here and only
        // fails later when an element is read.
        repeated_record = (List<RepeatedInnerRecord>) value$;
        break;
      case 1:
        repeated_field = (List<CharSequence>) value$;
        break;
      default:
        throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'repeated_record' field.
   *
   * @return The value of the 'repeated_record' field.
   */
  public List<RepeatedInnerRecord> getRepeatedRecord() {
    return repeated_record;
  }


  /**
   * Sets the value of the 'repeated_record' field.
   *
   * @param value the value to set.
   */
  public void setRepeatedRecord(List<RepeatedInnerRecord> value) {
    this.repeated_record = value;
  }

  /**
   * Gets the value of the 'repeated_field' field.
   *
   * @return The value of the 'repeated_field' field.
   */
  public List<CharSequence> getRepeatedField() {
    return repeated_field;
  }


  /**
   * Sets the value of the 'repeated_field' field.
   *
   * @param value the value to set.
   */
  public void setRepeatedField(List<CharSequence> value) {
    this.repeated_field = value;
  }

  /**
   * Creates a new RepeatedRecord RecordBuilder.
   *
   * @return A new RepeatedRecord RecordBuilder
   */
  public static RepeatedRecord.Builder newBuilder() {
    return new RepeatedRecord.Builder();
  }

  /**
   * Creates a new RepeatedRecord RecordBuilder by copying an existing Builder.
   *
   * @param other The existing builder to copy.
   * @return A new RepeatedRecord RecordBuilder
   */
  public static RepeatedRecord.Builder newBuilder(RepeatedRecord.Builder other) {
    return new RepeatedRecord.Builder(other);
  }

  /**
   * Creates a new RepeatedRecord RecordBuilder by copying an existing RepeatedRecord instance.
   *
   * @param other The existing instance to copy.
   * @return A new RepeatedRecord RecordBuilder
   */
  public static RepeatedRecord.Builder newBuilder(RepeatedRecord other) {
    return new RepeatedRecord.Builder(other);
  }

  /**
   * RecordBuilder for RepeatedRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<RepeatedRecord>
      implements org.apache.avro.data.RecordBuilder<RepeatedRecord> {

    private List<RepeatedInnerRecord> repeated_record;
    private List<CharSequence> repeated_field;

    /** Creates a new Builder */
    private Builder() {
      super(RepeatedRecord.SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     *
     * @param other The existing Builder to copy.
     */
    private Builder(RepeatedRecord.Builder other) {
      super(other);
      // Only values that pass validation are copied and marked set, so fields left unset on the
      // source builder stay unset here and later fall back to schema defaults in build.
      if (isValidValue(fields()[0], other.repeated_record)) {
        // Deep copy means edits to the new builder's lists do not affect the source builder.
        this.repeated_record = data().deepCopy(fields()[0].schema(), other.repeated_record);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.repeated_field)) {
        this.repeated_field = data().deepCopy(fields()[1].schema(), other.repeated_field);
        fieldSetFlags()[1] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing RepeatedRecord instance.
     *
     * @param other The existing instance to copy.
     */
    private Builder(RepeatedRecord other) {
      // Copying from a record starts from a fresh schema state rather than another builder's
      // flags; a null list in the record leaves that field unset.
      super(RepeatedRecord.SCHEMA$);
      if (isValidValue(fields()[0], other.repeated_record)) {
        this.repeated_record = data().deepCopy(fields()[0].schema(), other.repeated_record);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.repeated_field)) {
        this.repeated_field = data().deepCopy(fields()[1].schema(), other.repeated_field);
        fieldSetFlags()[1] = true;
      }
    }

    /**
     * Gets the value of the 'repeated_record' field.
     * @return The value.
     */
    public List<RepeatedInnerRecord> getRepeatedRecord() {
      return repeated_record;
    }

    /**
     * Sets the value of the 'repeated_record' field.
     * @param value The value of 'repeated_record'.
     * @return This builder.
     */
    public RepeatedRecord.Builder setRepeatedRecord(List<RepeatedInnerRecord> value) {
      // Validation runs before the value is stored, so a rejected value leaves both the field and
      // its set flag unchanged.
      validate(fields()[0], value);
      // Unlike the copy constructors, the setter keeps the caller's list without copying it.
      this.repeated_record = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
     * Checks whether the 'repeated_record' field has been set.
     * @return True if the 'repeated_record' field has been set, false otherwise.
     */
    public boolean hasRepeatedRecord() {
      return fieldSetFlags()[0];
    }


    /**
     * Clears the value of the 'repeated_record' field.
     * @return This builder.
     */
    public RepeatedRecord.Builder clearRepeatedRecord() {
      // Clearing resets the flag as well, so build uses the schema default again rather than null.
      repeated_record = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
     * Gets the value of the 'repeated_field' field.
     * @return The value.
     */
    public List<CharSequence> getRepeatedField() {
      return repeated_field;
    }

    /**
     * Sets the value of the 'repeated_field' field.
     * @param value The value of 'repeated_field'.
     * @return This builder.
     */
    public RepeatedRecord.Builder setRepeatedField(List<CharSequence> value) {
      validate(fields()[1], value);
      this.repeated_field = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
     * Checks whether the 'repeated_field' field has been set.
     * @return True if the 'repeated_field' field has been set, false otherwise.
     */
    public boolean hasRepeatedField() {
      return fieldSetFlags()[1];
    }


    /**
     * Clears the value of the 'repeated_field' field.
     * @return This builder.
     */
    public RepeatedRecord.Builder clearRepeatedField() {
      repeated_field = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public RepeatedRecord build() {
      try {
        RepeatedRecord record = new RepeatedRecord();
        // Each field takes the builder value only when its flag is set; otherwise the schema
        // default is used. Neither field declares a default in the schema, so building with an
        // unset field fails.
        record.repeated_record = fieldSetFlags()[0] ? this.repeated_record
            : (List<RepeatedInnerRecord>) defaultValue(fields()[0]);
        record.repeated_field = fieldSetFlags()[1] ? this.repeated_field
            : (List<CharSequence>) defaultValue(fields()[1]);
        return record;
      } catch (Exception e) {
        // Any failure, including a missing default, is rethrown unchecked so build keeps the
        // RecordBuilder signature.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  private static final org.apache.avro.io.DatumWriter<RepeatedRecord> WRITER$ = MODEL$
      .createDatumWriter(SCHEMA$);

  @Override
  public void writeExternal(java.io.ObjectOutput out)
      throws java.io.IOException {
    // Java serialization writes plain Avro binary with SCHEMA$, with no fingerprint, so the reader
    // must use the same schema.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  private static final org.apache.avro.io.DatumReader<RepeatedRecord> READER$ = MODEL$
      .createDatumReader(SCHEMA$);

  @Override
  public void readExternal(java.io.ObjectInput in)
      throws java.io.IOException {
    // Decodes into this existing instance, overwriting both fields, which readExternal requires.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
