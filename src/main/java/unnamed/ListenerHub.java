/*
 * A listener registry; ArrayList is not thread-safe, so every use must hold the entries list's own
 * monitor.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds listener entries; the list is its own lock.
 */
public final class ListenerHub {
   public final ArrayList entries = new ArrayList();
}
