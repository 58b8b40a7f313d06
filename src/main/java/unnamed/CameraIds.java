/*
 * A factory shortcut that builds a CameraIdentifier from an id and its two details.
 */
package unnamed;

public final class CameraIds {
   public static CameraIdentifier create(String id, Object first, Object second) {
      return new CameraIdentifier(id, first, second);
   }
}
