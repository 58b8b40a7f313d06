/*
 * Singleton group result meaning that no feature set could be resolved.
 */
package unnamed;

public final class UnresolvedGroup implements GroupResolution {
   public static final UnresolvedGroup INSTANCE = new UnresolvedGroup();

   private UnresolvedGroup() {
   }
}
