/*
 * Creates results that are already complete, so waiting on them returns immediately.
 */
package unnamed;

public final class FutureUtils {
   /** A PendingResult already completed with value. */
   public static PendingResult immediate(Object value) {
      PendingResult result = new PendingResult();
      result.complete(value);
      return result;
   }
}
