/*
 * A callback that takes one reply buffer from a message handler.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Takes the reply to a message; null when no handler answered.
 */
public interface ReplySink {
   void reply(ByteBuffer reply);
}
