/*
 * Shared state for camera presence: the current camera list, a cache of known ids, retry
 * scheduling and two callback lists. The listener and observer lists are copy-on-write, so
 * notifyChanges can iterate them while others register or unregister. cachedIds is a plain
 * HashSet, changed only through onCameraAdded and onCameraRemoved here.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cameras present on the device, and who is told when they change.
 */
public final class CameraPresenceProvider {
   public final AtomicBoolean active = new AtomicBoolean();
   public PresenceRefresher refresher;
   public DeviceCameraFactory cameraFactory;
   public RepositoryAdapter cameraRepository;
   public UsageTracker usageTracker;
   /**
    * Starts as the shared empty list rather than null.
    */
   public List currentCameras = EmptyItems.INSTANCE;
   public final Object retryLock = new Object();
   public ScheduledFuture retryFuture;
   public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
   public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
   /** The cache of known camera ids. */
   public final Set cachedIds = new HashSet();

   public void onCameraAdded(String id) {
      this.cachedIds.add(id);
   }

   public void onCameraRemoved(String id) {
      this.cachedIds.remove(id);
   }

   public void notifyChanges(Set added, Set removed) {
      for (Object entry : this.observers) {
         ((ObserverEntry)entry).listener.onChanged(added, removed);
      }
   }
}
