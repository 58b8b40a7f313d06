/*
 * Toggles whether the window's content view fits system windows; PlatformTest checks it for each
 * system bar mode.
 */
package unnamed;

import android.view.Window;

public final class WindowInsetsHelper {
   /**
    * Sets fitsSystemWindows on the window's content view (android.R.id.content).
    */
   public static void setFitsSystemWindows(Window window, boolean fits) {
      window.findViewById(android.R.id.content).setFitsSystemWindows(fits);
   }
}
