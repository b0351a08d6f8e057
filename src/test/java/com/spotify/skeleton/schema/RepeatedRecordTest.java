/*
 * Tests for RepeatedRecord and its item type RepeatedInnerRecord, covering the builder, deep
 * copies, single-object messages, decoding with a schema store, Java serialization, Avro data
 * files and index bounds on get and put. Every test starts from sample() or builds its own
 * records, so tests share no state and may run in any order. Expected values come from fresh
 * sample() calls that equal, but are not the same objects as, the records under test.
 */
package com.spotify.skeleton.schema;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.file.DataFileReader;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.file.SeekableByteArrayInput;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.message.BadHeaderException;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.MissingSchemaException;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.junit.jupiter.api.Test;

class RepeatedRecordTest {

  /**
   * Wraps each list in an ArrayList because Arrays.asList alone is fixed-size, and the copy test
   * below must add an element to the source list.
   */
  private static RepeatedRecord sample() {
    return RepeatedRecord.newBuilder()
        .setRepeatedRecord(new ArrayList<>(Arrays.asList(
            new RepeatedInnerRecord("a", 1L), new RepeatedInnerRecord("b", 2L))))
        .setRepeatedField(new ArrayList<>(Arrays.<CharSequence>asList("x", "y")))
        .build();
  }

  @Test
  void builderSetsClearsAndRefusesUnsetFields() {
    RepeatedRecord.Builder builder = RepeatedRecord.newBuilder()
        .setRepeatedRecord(Arrays.asList(new RepeatedInnerRecord("a", 1L)));
    assertTrue(builder.hasRepeatedRecord());
    assertFalse(builder.hasRepeatedField());
    // Only repeated_record has been set, so build is expected to throw until repeated_field gets a
    // value.
    assertThrows(AvroRuntimeException.class, builder::build);

    RepeatedRecord record = builder.setRepeatedField(Arrays.<CharSequence>asList("x")).build();
    assertEquals("a", record.getRepeatedRecord().get(0).getStringField().toString());
    assertEquals(Arrays.asList("x"), record.getRepeatedField());

    // Clearing marks the field unset again, so the same builder, which built once already, refuses
    // a second build.
    assertFalse(builder.clearRepeatedRecord().hasRepeatedRecord());
    assertThrows(AvroRuntimeException.class, builder::build);
  }

  @Test
  void copiesAreDeepAndNullListsStayUnset() {
    RepeatedRecord source = sample();
    RepeatedRecord fromRecord = RepeatedRecord.newBuilder(source).build();
    RepeatedRecord fromBuilder =
        RepeatedRecord.newBuilder(RepeatedRecord.newBuilder(source)).build();
    // Copies made from a record and from a builder must both equal the source yet hold different
    // list objects.
    for (RepeatedRecord copy : Arrays.asList(fromRecord, fromBuilder)) {
      assertEquals(source, copy);
      assertNotSame(source.getRepeatedRecord(), copy.getRepeatedRecord());
      assertNotSame(source.getRepeatedField(), copy.getRepeatedField());
    }
    // The source list grows to three items while the copy stays at two, so the copy does not share
    // the source's list.
    source.getRepeatedField().add("z");
    assertEquals(2, fromRecord.getRepeatedField().size());

    // A null repeated_record in the source record should leave that field unset in the builder,
    // and the set and unset flags should survive a builder-to-builder copy.
    RepeatedRecord.Builder partial =
        RepeatedRecord.newBuilder(new RepeatedRecord(null, source.getRepeatedField()));
    assertFalse(partial.hasRepeatedRecord());
    RepeatedRecord.Builder partialCopy = RepeatedRecord.newBuilder(partial);
    assertTrue(partialCopy.hasRepeatedField());
    assertFalse(partialCopy.hasRepeatedRecord());
  }

  @Test
  void singleObjectEncodingRoundTripsAndRefusesOtherBytes() throws Exception {
    // Encoding and then decoding the sample must return an equal record whose items come back as
    // RepeatedInnerRecord rather than generic records.
    RepeatedRecord decoded = RepeatedRecord.fromByteBuffer(sample().toByteBuffer());
    assertEquals(sample(), decoded);
    assertInstanceOf(RepeatedInnerRecord.class, decoded.getRepeatedRecord().get(0));
    assertEquals(2L, decoded.getRepeatedRecord().get(1).getLongField());
    assertEquals("b", decoded.getRepeatedRecord().get(1).getStringField().toString());

    // These four bytes do not begin with the single-object header, so decoding fails on the header
    // before any field is read.
    assertThrows(BadHeaderException.class,
        () -> RepeatedRecord.fromByteBuffer(ByteBuffer.wrap(new byte[] {1, 2, 3, 4})));
  }

  @Test
  void decoderWithSchemaStoreReadsAnotherWriterSchema() throws Exception {
    // The writer schema keeps the reader's full name and fields and adds an int "extra" field, so
    // reading its messages needs schema resolution.
    List<Schema.Field> fields = new ArrayList<>();
    for (Schema.Field field : RepeatedRecord.SCHEMA$.getFields()) {
      fields.add(new Schema.Field(field, field.schema()));
    }
    fields.add(new Schema.Field("extra", Schema.create(Schema.Type.INT)));
    Schema writer = Schema.createRecord(
        "RepeatedRecord", null, "com.spotify.skeleton.schema", false, fields);
    GenericRecord old = new GenericData.Record(writer);
    old.put("repeated_record", sample().getRepeatedRecord());
    old.put("repeated_field", sample().getRepeatedField());
    old.put("extra", 7);
    byte[] message =
        new BinaryMessageEncoder<GenericRecord>(GenericData.get(), writer).encode(old).array();

    SchemaStore.Cache store = new SchemaStore.Cache();
    store.addSchema(writer);
    // The message header carries the writer schema's fingerprint; the decoder built on the store
    // finds that schema, resolves it and drops "extra", while the default decoder has no entry for
    // the fingerprint and throws MissingSchemaException.
    assertEquals(sample(), RepeatedRecord.createDecoder(store).decode(message));
    assertThrows(MissingSchemaException.class, () -> RepeatedRecord.getDecoder().decode(message));
  }

  @Test
  void javaSerializationRoundTrips() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Closing the stream in try-with-resources flushes it before its bytes are read back below.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(sample());
    }
    try (ObjectInputStream in =
        new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      assertEquals(sample(), in.readObject());
    }
  }

  @Test
  void datumWriterAndReaderRoundTripADataFile() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The writer must be closed before the reader opens the bytes, so the last block and its
    // records are flushed into the byte array.
    try (DataFileWriter<RepeatedRecord> writer =
        new DataFileWriter<>(new SpecificDatumWriter<>(RepeatedRecord.class))) {
      writer.create(RepeatedRecord.SCHEMA$, bytes);
      writer.append(sample());
      writer.append(sample());
    }
    List<RepeatedRecord> read = new ArrayList<>();
    try (DataFileReader<RepeatedRecord> reader = new DataFileReader<>(
        new SeekableByteArrayInput(bytes.toByteArray()),
        new SpecificDatumReader<>(RepeatedRecord.class))) {
      reader.forEach(read::add);
    }
    assertEquals(Arrays.asList(sample(), sample()), read);
    // SpecificDatumReader fills the nested array with RepeatedInnerRecord objects, not generic
    // records.
    assertInstanceOf(RepeatedInnerRecord.class, read.get(0).getRepeatedRecord().get(1));
  }

  @Test
  void getAndPutRefuseIndexesOutsideTheSchema() {
    assertThrows(AvroRuntimeException.class, () -> sample().get(2));
    assertThrows(AvroRuntimeException.class, () -> sample().put(-1, null));
    // RepeatedInnerRecord maps index 0 to string_field and 1 to long_field, so index 2 reaches the
    // default branch and throws "Bad index" from both get and put.
    RepeatedInnerRecord inner = new RepeatedInnerRecord("a", 1L);
    assertThrows(AvroRuntimeException.class, () -> inner.get(2));
    assertThrows(AvroRuntimeException.class, () -> inner.put(2, 0L));
  }
}
