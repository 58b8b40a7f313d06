/*
 * A fixed list of device quirks, looked up by class.
 */
package unnamed;

import java.util.List;

/**
 * The quirks that hold on a device.
 */
public final class QuirkSet {
   public final List quirks;

   public QuirkSet(List quirks) {
      this.quirks = quirks;
   }

   /** The quirk of that class, or null when it does not hold. */
   public Object get(Class quirkClass) {
      for (Object quirk : this.quirks) {
         // Subclasses match too, and the first match in list order wins.
         if (quirkClass.isInstance(quirk)) {
            return quirk;
         }
      }
      return null;
   }
}
