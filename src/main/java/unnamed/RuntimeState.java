/*
 * Lifecycle states a camera runtime moves through, ending in SHUTDOWN.
 */
package unnamed;

public enum RuntimeState {
   UNINITIALIZED,
   INITIALIZING,
   INITIALIZING_ERROR,
   INITIALIZED,
   SHUTDOWN
}
