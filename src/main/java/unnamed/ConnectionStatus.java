/*
 * The immutable status of one connection attempt, held as a single integer code.
 */
package unnamed;

/** A connection attempt's outcome: code 0 is success. */
public final class ConnectionStatus {
   public final int code;

   public ConnectionStatus(int code) {
      this.code = code;
   }
}
