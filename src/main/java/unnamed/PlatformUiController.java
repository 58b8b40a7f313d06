/*
 * Applies system bar settings to an Activity's window: the stored visibility flags and the colour
 * of each bar.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

/**
 * The system bars of an Activity: visibility flags and bar colours.
 */
public final class PlatformUiController {
   /**
    * Kept as an Object and cast back to Activity each time it is used.
    */
   public final Object activity;
   public boolean edgeToEdge;
   public int systemUiFlags;
   public Object lastStyle;

   public PlatformUiController(Activity activity) {
      this.activity = activity;
   }

   public void applyFlags() {
      ((Activity)this.activity).getWindow().getDecorView().setSystemUiVisibility(this.systemUiFlags);
   }

   /**
    * A null colour leaves that bar as it is.
    */
   public void updateSystemStyle(SystemChromeStyle style) {
      Window window = ((Activity)this.activity).getWindow();
      if (style.statusBarColor != null) {
         window.setStatusBarColor(style.statusBarColor);
      }

      if (style.navigationBarColor != null) {
         window.setNavigationBarColor(style.navigationBarColor);
      }

      // Remembered even when both colours were null and nothing changed.
      this.lastStyle = style;
   }
}
