/*
 * Gives the size used to presize a list from an iterable; for example, a 3-element list gives 3.
 */
package unnamed;

import java.util.Collection;

public final class IterableUtils {
   /** A collection's size, or 10 for an iterable of unknown size. */
   public static int sizeOrDefault(Iterable elements) {
      return elements instanceof Collection ? ((Collection)elements).size() : 10;
   }
}
