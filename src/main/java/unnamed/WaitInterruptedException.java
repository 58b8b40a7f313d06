/*
 * Unchecked exception that keeps the interrupted wait's InterruptedException as its cause.
 */
package unnamed;

/**
 * An interrupted wait, rethrown unchecked.
 */
public final class WaitInterruptedException extends RuntimeException {
   public WaitInterruptedException(InterruptedException cause) {
      super(cause);
   }
}
