/*
 * A feature tagged with its type; whether a camera supports it is decided by a CameraInfoSource.
 */
package unnamed;

/** A camera feature of one type. */
public class CameraFeature {
   private final FeatureType type;

   public CameraFeature(FeatureType type) {
      this.type = type;
   }

   public FeatureType getType() {
      return this.type;
   }

   /** The camera's answer for this feature. */
   public boolean isSupportedBy(CameraInfoSource info, FeatureQuery query) {
      // Hands the whole decision to the info source, passing this feature itself as the key.
      return info.isSupported(this);
   }
}
