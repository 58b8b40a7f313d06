/*
 * Parses the upload's response body into the wait time before the next request.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;

/** The upload's JSON answer: its nextRequestWaitMillis (0 when absent). */
public final class ResponseParser {
   public final long nextRequestMillis;

   public ResponseParser(long nextRequestMillis) {
      this.nextRequestMillis = nextRequestMillis;
   }

   public static ResponseParser parse(BufferedReader reader) throws IOException {
      try {
         // Lines are joined without separators; optLong gives 0 when the key is missing or its
         // value is not a number.
         return new ResponseParser(new JSONObject(reader.lines().collect(Collectors.joining())).optLong("nextRequestWaitMillis"));
      } catch (JSONException e) {
         // Malformed JSON is rethrown as an IOException, so callers handle a single type of
         // failure.
         throw new IOException(e);
      }
   }
}
