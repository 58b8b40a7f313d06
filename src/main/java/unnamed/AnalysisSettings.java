/*
 * Use-case settings fixed to the image-analysis kind, which the constructor passes to the parent.
 */
package unnamed;

public class AnalysisSettings extends UseCaseSettings {
   public AnalysisSettings() {
      super(UseCaseKind.IMAGE_ANALYSIS);
   }
}
