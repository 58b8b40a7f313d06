/*
 * Answers whether the camera behind it supports a given feature.
 */
package unnamed;

/** A camera's answers, handed in by the caller. */
public interface CameraInfoSource {
   boolean isSupported(CameraFeature feature);
}
