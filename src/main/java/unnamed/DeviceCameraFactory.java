/*
 * Tracks the device's available camera ids as an ordered set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera ids available on the device.
 */
public class DeviceCameraFactory {
   public final AtomicBoolean shutDown = new AtomicBoolean();
   public Set availableIds = new LinkedHashSet();

   /** The ids that update(ids) would leave available. */
   public Set simulateUpdate(List ids) {
      // Keeps the order and drops duplicates; for example, [0, 1, 0] gives {0, 1}.
      return new LinkedHashSet(ids);
   }

   public void update(List ids) {
      // Replaces the set rather than changing it, so a set returned earlier by getAvailableIds
      // stays as it was.
      this.availableIds = this.simulateUpdate(ids);
   }

   public Set getAvailableIds() {
      return this.availableIds;
   }
}
