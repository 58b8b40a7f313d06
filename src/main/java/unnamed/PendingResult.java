package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A result that completes later, or at once.
 */
public class PendingResult extends CompletableFuture {
}
