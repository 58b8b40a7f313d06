/*
 * Pairs an observer callback with the owner that registered it; CameraPresenceProvider calls the
 * listener with the sets of added and removed cameras.
 */
package unnamed;

import java.util.Set;

/**
 * An observer of camera changes registered by owner.
 */
public final class ObserverEntry {
   public final Object owner;
   public final Listener listener;

   public ObserverEntry(Object owner, Listener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   public interface Listener {
      void onChanged(Set added, Set removed);
   }
}
