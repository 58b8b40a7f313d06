/*
 * Reads the default display through Resources.getSystem().
 */
package androidx.camera.camera2.compat.quirk;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the camera library's quirk of the same name, which no registry here serves: it
 * holds when the display that the system reports has a side under 480 px.
 */
public final class SmallDisplaySizeQuirk {
   public static boolean load() {
      DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
      return Math.min(metrics.widthPixels, metrics.heightPixels) < 480;
   }
}
