/*
 * Holds the request list of one batched upload; the constructor stores the caller's list as given,
 * without copying it.
 */
package unnamed;

import java.util.List;

/** A batch of log requests (Maps of their fields), sent as {"logRequest":[...]}. */
public final class BatchedRequest {
   public final List logRequests;

   public BatchedRequest(List logRequests) {
      this.logRequests = logRequests;
   }
}
