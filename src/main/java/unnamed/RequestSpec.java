/*
 * An immutable description of one upload: the target URL, an optional API key and the batch body.
 */
package unnamed;

import java.net.URL;

/** Where a batch goes, with its API key (or null). */
public final class RequestSpec {
   public final URL url;
   public final String apiKey;
   public final BatchedRequest body;

   public RequestSpec(URL url, String apiKey, BatchedRequest body) {
      this.url = url;
      this.apiKey = apiKey;
      this.body = body;
   }
}
