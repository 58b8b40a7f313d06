/*
 * Writes protobuf fields, either as raw bytes or as a nested value through its schema.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
   void writeField(int fieldNo, ByteChunk value) throws IOException;

   void writeGroup(int fieldNo, Object value, WireSchema schema) throws IOException;
}
