/*
 * Records the cameras in use under each key and answers whether removing a set would touch any of
 * them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * The cameras in use, a Set of CameraIdentifiers by availability key.
 */
public final class UsageTracker {
   public final HashMap inUse = new HashMap();

   public boolean isRemovalBlocked(Object key, Set toRemove) {
      Set used = (Set)this.inUse.get(key);
      // An unknown key means nothing is in use, so removal is allowed; any shared camera blocks
      // it.
      return used != null && !Collections.disjoint(used, toRemove);
   }
}
