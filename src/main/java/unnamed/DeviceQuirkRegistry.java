/*
 * Detects the device quirks once, lazily, and caches the result for all callers.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import java.util.ArrayList;

/**
 * The device quirks that hold on this device, found on first use.
 */
public final class DeviceQuirkRegistry {
   public static QuirkSet quirks;

   /**
    * Being synchronized means concurrent first calls run detection only once; later calls return
    * the cached set.
    */
   public static synchronized QuirkSet all() {
      if (quirks == null) {
         ArrayList found = new ArrayList();
         // The quirk is added only when its load check passes.
         if (SmallDisplaySizeQuirk.load()) {
            found.add(new SmallDisplaySizeQuirk());
         }
         quirks = new QuirkSet(found);
      }
      return quirks;
   }
}
