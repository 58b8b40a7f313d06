/*
 * Asks a camera presence source to refresh its list.
 */
package unnamed;

public interface PresenceRefresher {
   void refresh();
}
