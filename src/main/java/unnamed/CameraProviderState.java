/*
 * Holds the camera provider's mutable state: its runtime and context, the pending init and
 * shutdown results, cached camera infos and open bindings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The camera provider: its runtime, its cached camera infos and its bindings (ClosableResources).
 */
public final class CameraProviderState {
   public final Object lock = new Object();
   public CameraRuntime cameraRuntime;
   public Object context;
   public PendingResult pendingInit;
   public PendingResult shutdownResult;
   public final HashMap cachedInfos = new HashMap();
   public final ArrayList bindings = new ArrayList();

   public void configure(CameraRuntime runtime, Object context) {
      // Both fields are set under lock, so a reader holding the same lock sees the runtime and the
      // context change together.
      synchronized (this.lock) {
         this.cameraRuntime = runtime;
         this.context = context;
      }
   }
}
