/*
 * Routes messages within one process, keyed by channel name in a concurrent map. Registering
 * replaces any earlier handler for the channel. Sending looks the handler up and calls it on the
 * sender's thread, unless the handler was bound to a task queue.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * In-process dispatcher: delivers each message to its channel's handler.
 */
public final class MessengerCore {
   private final Map handlers = new ConcurrentHashMap();

   /** A null handler unregisters; with a taskQueue the handler runs on its executor. */
   public void addHandler(String channel, IncomingHandler handler, QueueHandle taskQueue) {
      if (handler == null) {
         this.handlers.remove(channel);
      } else if (taskQueue == null) {
         this.handlers.put(channel, handler);
      } else {
         // Wraps the handler so that the message and its reply sink are handed to the queue's
         // executor; the send therefore returns before the handler runs.
         this.handlers.put(channel, (IncomingHandler)(message, reply) -> taskQueue.executor.execute(() -> handler.onMessage(message, reply)));
      }
   }

   /** With no handler the callback gets null; a null callback drops the reply. */
   public void sendBufferWithCallback(String channel, ByteBuffer message, ReplySink callback) {
      IncomingHandler handler = (IncomingHandler)this.handlers.get(channel);
      ReplySink sink = callback != null ? callback : reply -> {
      };
      if (handler == null) {
         // Replies null at once when no handler is registered for the channel.
         sink.reply(null);
      } else {
         handler.onMessage(message, sink);
      }
   }

   /** A new task queue with its own thread. */
   public QueueHandle transform(QueueHandle options) {
      // Each call creates a separate single-thread executor, so handlers bound to the same queue
      // run one at a time, in order.
      return new QueueHandle(Executors.newSingleThreadExecutor());
   }
}
