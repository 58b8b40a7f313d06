/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

/** The camera could not be reached. */
public class CameraAccessError extends RuntimeException {
   public CameraAccessError(String message) {
      super(message);
   }
}
