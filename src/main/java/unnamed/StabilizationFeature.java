/*
 * A video-stabilization camera feature carrying its mode; FeatureGroupTest shows OFF needing no
 * use case.
 */
package unnamed;

/** Video stabilization in one mode. */
public class StabilizationFeature extends CameraFeature {
   public enum Mode { OFF, ON, PREVIEW }

   public final Mode mode;

   public StabilizationFeature(Mode mode) {
      super(FeatureType.VIDEO_STABILIZATION);
      this.mode = mode;
   }
}
