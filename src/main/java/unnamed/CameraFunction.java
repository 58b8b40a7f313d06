/*
 * A function from a camera id to a value computed before returning.
 */
package unnamed;

/**
 * Gives its result on the calling thread.
 */
public interface CameraFunction {
   Object applyNow(Object cameraId);
}
