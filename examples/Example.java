import java.nio.ByteBuffer;
import java.util.Arrays;

import com.spotify.skeleton.schema.RepeatedInnerRecord;
import com.spotify.skeleton.schema.RepeatedRecord;

/** Builds a RepeatedRecord, encodes it as a single-object message, decodes it and prints it. */
public class Example {
  public static void main(String[] args) throws Exception {
    RepeatedRecord record = RepeatedRecord.newBuilder()
        .setRepeatedRecord(Arrays.asList(
            new RepeatedInnerRecord("first", 1L), new RepeatedInnerRecord("second", 2L)))
        .setRepeatedField(Arrays.<CharSequence>asList("alpha", "beta"))
        .build();
    ByteBuffer bytes = record.toByteBuffer();
    System.out.println(RepeatedRecord.fromByteBuffer(bytes));
  }
}
