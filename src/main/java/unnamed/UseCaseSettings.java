/*
 * Base settings tied to one immutable use-case kind.
 */
package unnamed;

/** The settings of one use case of the camera. */
public class UseCaseSettings {
   public final UseCaseKind kind;

   public UseCaseSettings(UseCaseKind kind) {
      this.kind = kind;
   }
}
