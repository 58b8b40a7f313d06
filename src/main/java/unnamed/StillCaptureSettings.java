/*
 * Use-case settings that are always of the IMAGE_CAPTURE kind.
 */
package unnamed;

public class StillCaptureSettings extends UseCaseSettings {
   public StillCaptureSettings() {
      super(UseCaseKind.IMAGE_CAPTURE);
   }
}
