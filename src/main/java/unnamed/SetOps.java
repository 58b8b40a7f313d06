/*
 * Order-keeping set arithmetic. Each operation copies its first argument into a new LinkedHashSet,
 * so neither argument is ever changed.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOps {
   /** The set's elements then the others', in order, without repeats. */
   public static LinkedHashSet plus(Set set, Collection elements) {
      LinkedHashSet result = new LinkedHashSet(set);
      result.addAll(elements);
      return result;
   }

   /** The set's elements that other lacks, in order. */
   public static Set minus(Set set, Set other) {
      // The result is declared as Set but is a LinkedHashSet, so first-seen order survives.
      LinkedHashSet result = new LinkedHashSet(set);
      result.removeAll(other);
      return result;
   }
}
