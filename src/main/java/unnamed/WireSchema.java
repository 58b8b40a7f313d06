/*
 * Schema of a message type that writes its own fields, for example inside a group.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes the fields of a message through a FieldWriter.
 */
public interface WireSchema {
   void writeTo(BaseMessage message, FieldWriter writer) throws IOException;
}
