/*
 * Debug logging under a "TransportRuntime."-prefixed tag, with printf-style formatting.
 */
package unnamed;

import android.util.Log;

public final class TransportLog {
   public static void debug(String tag, String format, Object... args) {
      Log.d("TransportRuntime." + tag, String.format(format, args));
   }
}
