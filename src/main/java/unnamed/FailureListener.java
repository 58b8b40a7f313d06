/*
 * A callback told the status of a connection attempt that failed.
 */
package unnamed;

public interface FailureListener {
   void onFailed(ConnectionStatus status);
}
