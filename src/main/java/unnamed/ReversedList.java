/*
 * An iterable view of a list in reverse; each iterator reads the live list, not a copy.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A list's elements from last to first.
 */
public final class ReversedList implements Iterable {
   public final List list;

   public ReversedList(List list) {
      this.list = list;
   }

   public Iterator iterator() {
      return new ReversedIterator(this.list);
   }
}
