/*
 * A value key for a camera: an id plus two optional details, compared field by field so that equal
 * identifiers work as map or set keys.
 */
package unnamed;

import java.util.Objects;

/**
 * A camera's id and its two optional details, equal by value.
 */
public final class CameraIdentifier {
   private final String id;
   private final Object first;
   private final Object second;

   public CameraIdentifier(String id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   public String getId() {
      return this.id;
   }

   public boolean equals(Object other) {
      if (!(other instanceof CameraIdentifier)) {
         return false;
      }
      CameraIdentifier that = (CameraIdentifier)other;
      // The id must be non-null because it is dereferenced directly; either detail may be null,
      // since Objects.equals handles null.
      return this.id.equals(that.id) && Objects.equals(this.first, that.first) && Objects.equals(this.second, that.second);
   }

   public int hashCode() {
      // Hashes the same three fields that equals compares, so equal identifiers give equal hash
      // codes.
      return Objects.hash(this.id, this.first, this.second);
   }
}
