/*
 * A function from a camera id to a result that completes later.
 */
package unnamed;

public interface AsyncValueFunction {
   PendingResult apply(Object cameraId);
}
