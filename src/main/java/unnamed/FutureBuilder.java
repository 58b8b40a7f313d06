/*
 * Builds a pending result and lets a resolver complete it.
 */
package unnamed;

public final class FutureBuilder {
   /** A new result, handed to the resolver to complete. */
   public static PendingResult create(TaggedResolver resolver) {
      PendingResult result = new PendingResult();
      // The resolver runs synchronously here, but the result may still be pending when it is
      // returned.
      resolver.resolve(result);
      return result;
   }
}
