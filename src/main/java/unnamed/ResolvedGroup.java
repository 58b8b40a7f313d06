/*
 * A successful group resolution that carries the chosen features in a ValueBox.
 */
package unnamed;

public class ResolvedGroup implements GroupResolution {
   /** Its content is the chosen set of features. */
   public final ValueBox features;

   public ResolvedGroup(ValueBox features) {
      this.features = features;
   }
}
