/*
 * A callback that receives a status, where code 0 means the connection succeeded.
 */
package unnamed;

/** Told the outcome of a connection attempt. */
public interface ConnectionReportCallback {
   void onResult(ConnectionStatus status);
}
