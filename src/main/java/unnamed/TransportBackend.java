/*
 * Immutable upload settings: a read timeout in milliseconds and the ValueBox through which the
 * encoder config is reached.
 */
package unnamed;

/** Settings of the log upload: read timeout (ms) and the ValueBox of the EncoderConfig. */
public final class TransportBackend {
   public final int readTimeout;
   public final ValueBox encoderHolder;

   public TransportBackend(int readTimeout, ValueBox encoderHolder) {
      this.readTimeout = readTimeout;
      this.encoderHolder = encoderHolder;
   }
}
