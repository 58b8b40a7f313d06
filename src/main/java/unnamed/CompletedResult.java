/*
 * A shared result already completed with null, for callers that have nothing to wait for.
 */
package unnamed;

public final class CompletedResult {
   public static final PendingResult NULL_RESULT = FutureUtils.immediate(null);
}
