/*
 * A thin adapter that forwards field writes to a protobuf CodedOutputStream.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Writes protobuf fields through a CodedOutputStream; {@link #wrapper} is the FieldWriter over it.
 */
public final class CodedWriter {
   private final CodedOutputStream output;
   public FieldWriter wrapper;

   public CodedWriter(CodedOutputStream output) {
      this.output = output;
   }

   public void writeTag(int fieldNumber, int wireType) throws IOException {
      // Writes one varint that combines the field number and the wire type, as protobuf tags are
      // encoded.
      this.output.writeTag(fieldNumber, wireType);
   }

   public void writeBytes(int fieldNumber, ByteChunk value) throws IOException {
      // Writes a length-delimited field: the tag, then the length, then the chunk's bytes.
      this.output.writeByteArray(fieldNumber, value.bytes);
   }
}
