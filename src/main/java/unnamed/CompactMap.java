/*
 * A HashMap created with a given starting capacity.
 */
package unnamed;

import java.util.HashMap;

public final class CompactMap extends HashMap {
   public CompactMap(int capacity) {
      super(capacity);
   }
}
