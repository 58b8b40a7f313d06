/*
 * Feature kinds; FeatureSupportError messages print these constant names.
 */
package unnamed;

/** The kinds of camera feature that a group may set. */
public enum FeatureType {
   IMAGE_FORMAT,
   DYNAMIC_RANGE,
   FPS_RANGE,
   VIDEO_STABILIZATION,
   RECORDING_QUALITY
}
