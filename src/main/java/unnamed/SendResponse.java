/*
 * Immutable result of one send: response code, an optional redirect URL and a time in milliseconds
 * for the next request.
 */
package unnamed;

import java.net.URL;

public final class SendResponse {
   public final int code;
   public final URL redirect;
   public final long nextRequestMillis;

   public SendResponse(int code, URL redirect, long nextRequestMillis) {
      this.code = code;
      this.redirect = redirect;
      this.nextRequestMillis = nextRequestMillis;
   }
}
