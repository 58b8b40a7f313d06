/*
 * Use-case settings fixed to the preview kind.
 */
package unnamed;

public class PreviewSettings extends UseCaseSettings {
   public PreviewSettings() {
      super(UseCaseKind.PREVIEW);
   }
}
