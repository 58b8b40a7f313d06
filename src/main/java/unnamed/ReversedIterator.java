/*
 * Walks a list backwards with a ListIterator that starts just past the last element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Walks a list from its end backwards.
 */
public final class ReversedIterator implements Iterator {
   public final ListIterator delegate;

   public ReversedIterator(List list) {
      this.delegate = list.listIterator(list.size());
   }

   public boolean hasNext() {
      return this.delegate.hasPrevious();
   }

   public Object next() {
      // ListIterator.previous throws NoSuchElementException once the iterator has passed the first
      // element.
      return this.delegate.previous();
   }
}
