/*
 * Receives one channel message as bytes and answers through the given sink.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Handles a message of its channel and answers through reply.
 */
public interface IncomingHandler {
   void onMessage(ByteBuffer message, ReplySink reply);
}
