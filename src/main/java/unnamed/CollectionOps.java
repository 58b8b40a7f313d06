/*
 * List and set helpers that always copy the input into new collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionOps {
   /** A new list of the elements, in order. */
   public static List toList(Iterable elements) {
      // Presizes the list from the collection's size, or 10 for any other iterable; the list grows
      // as needed.
      ArrayList list = new ArrayList(IterableUtils.sizeOrDefault(elements));
      for (Object element : elements) {
         list.add(element);
      }
      return list;
   }

   /** A new set of the elements, in order. */
   public static Set toSet(Iterable elements) {
      // LinkedHashSet keeps the first occurrences in order; for example, [b, a, b] becomes [b, a].
      return new LinkedHashSet(toList(elements));
   }

   /** The elements without repeats, first occurrences in order. */
   public static Iterable distinct(Iterable elements) {
      return toSet(elements);
   }

   /** A new list of the elements followed by element. */
   public static List plus(List elements, Object element) {
      // Copies the input first, so the caller's list is left unchanged.
      ArrayList list = new ArrayList(elements);
      list.add(element);
      return list;
   }
}
