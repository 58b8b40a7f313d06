/*
 * A flow of exactly one fixed value. collect hands delegate to the collector and returns whatever
 * emit returns, including a suspension marker.
 */
package unnamed;

/**
 * Holds one value; collecting emits it.
 */
public final class SharedHolder implements CollectableFlow {
   public final Object delegate;

   public SharedHolder(Object delegate) {
      this.delegate = delegate;
   }

   public Object collect(ValueCollector collector, SuspendContinuation continuation) {
      return collector.emit(this.delegate, continuation);
   }
}
