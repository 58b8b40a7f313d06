/*
 * The message names the required use cases, then the feature type; for example, "Preview" and
 * DYNAMIC_RANGE give "Preview is required for DYNAMIC_RANGE".
 */
package unnamed;

/** A feature that the configured use cases do not cover. */
public class FeatureSupportError extends IllegalArgumentException {
   public FeatureSupportError(String requiredUseCases, CameraFeature feature) {
      super(requiredUseCases + " is required for " + feature.getType());
   }
}
