/*
 * Binary messaging over named channels: it registers handlers, sends with or without a reply
 * callback, and creates task queues that bind handlers to executors.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageBus {
   void registerHandler(String channel, IncomingHandler handler);

   void sendBuffer(String channel, ByteBuffer message);

   void sendBufferWithCallback(String channel, ByteBuffer message, ReplySink callback);

   QueueHandle transform(QueueHandle options);

   void addHandler(String channel, IncomingHandler handler, QueueHandle taskQueue);
}
