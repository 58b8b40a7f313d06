/*
 * A helper for code paths that must never run: reaching one throws.
 */
package unnamed;

public final class BranchErrors {
   /** Always throws: the branch must not be reached. */
   public static void unreachable() {
      throw new IllegalStateException("Unreachable branch");
   }
}
