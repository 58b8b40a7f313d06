/*
 * Immutable pair of optional bar colours; PlatformTest shows a stored style being reapplied when
 * EDGE_TO_EDGE mode is set.
 */
package unnamed;

/**
 * Colours of the status and navigation bars; null leaves a bar as it is.
 */
public final class SystemChromeStyle {
   public final Integer statusBarColor;
   public final Integer navigationBarColor;

   public SystemChromeStyle(Integer statusBarColor, Integer navigationBarColor) {
      this.statusBarColor = statusBarColor;
      this.navigationBarColor = navigationBarColor;
   }
}
