/*
 * A tag-and-value pair whose resolve always completes the given result with null, whatever tag and
 * value hold.
 */
package unnamed;

/**
 * Completes a result for the role picked by {@link #tag}.
 */
public final class TaggedResolver {
   public final int tag;
   public final Object value;

   public TaggedResolver(int tag, Object value) {
      this.tag = tag;
      this.value = value;
   }

   /** Tag 2: the runtime in value is shut down and its executor stopped, so its shutdown completes now. */
   public void resolve(PendingResult result) {
      // The outcome carries no data, so null is the completion value; result must be non-null.
      result.complete(null);
   }
}
