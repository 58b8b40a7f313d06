/*
 * An immutable wrapper that keeps its target as a plain Object.
 */
package unnamed;

/** Holds a client's FailureListener. */
public final class FailureListenerHolder {
   public final Object target;

   public FailureListenerHolder(Object target) {
      this.target = target;
   }
}
