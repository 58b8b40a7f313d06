/*
 * Bundles a presence provider with the Handler and ExecutorService the runtime works on, plus its
 * lifecycle state and a shutdown result.
 */
package unnamed;

import android.os.Handler;
import java.util.concurrent.ExecutorService;

/**
 * A camera runtime: its presence provider, its handler and executor, and its state.
 */
public final class CameraRuntime {
   public final CameraPresenceProvider presence;
   public final Object lock = new Object();
   public final Handler handler;
   public final ExecutorService executor;
   public RuntimeState state = RuntimeState.UNINITIALIZED;
   /**
    * Starts as a result already completed with null, so waiting on shutdown before any shutdown
    * has begun returns at once.
    */
   public PendingResult shutdownFuture = CompletedResult.NULL_RESULT;

   public CameraRuntime(CameraPresenceProvider presence, Handler handler, ExecutorService executor) {
      this.presence = presence;
      this.handler = handler;
      this.executor = executor;
   }

   public static void shutdownExecutor(ExecutorService executor) {
      // Stops the executor from taking new tasks; tasks already queued still run, and this call
      // does not wait for them.
      executor.shutdown();
   }
}
