/*
 * Static helpers over android.util.Log; each write method passes its tag through tagFor before
 * logging.
 */
package unnamed;

import android.util.Log;

/**
 * Camera logging over android.util.Log.
 */
public final class CameraLog {
   /** The tag cut to the 23 characters that Log accepts. */
   public static String tagFor(String tag) {
      // For example, a 30-character tag keeps its first 23 characters, while a tag of 23 or fewer
      // passes through unchanged.
      return tag.length() > 23 ? tag.substring(0, 23) : tag;
   }

   public static boolean isLoggable(String tag, int level) {
      return Log.isLoggable(tag, level);
   }

   public static void debug(String tag, String message) {
      Log.d(tagFor(tag), message);
   }

   public static void warn(String tag, String message) {
      Log.w(tagFor(tag), message);
   }

   public static void warnFailure(String tag, String message, Throwable error) {
      // Logs at warning level together with the throwable's stack trace.
      Log.w(tagFor(tag), message, error);
   }

   public static void error(String tag, String message, Throwable error) {
      Log.e(tagFor(tag), message, error);
   }
}
