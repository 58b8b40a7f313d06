/*
 * An immutable registration record whose only state is the retained flag.
 */
package unnamed;

/**
 * A registered listener; a retained one stays registered.
 */
public final class ListenerEntry {
   public final boolean retained;

   public ListenerEntry(boolean retained) {
      this.retained = retained;
   }
}
