/*
 * A collector stage that forwards each emitted value downstream with the same continuation.
 */
package unnamed;

/**
 * Passes values on to a downstream collector; tag 0 passes each value unchanged.
 */
public final class MappingCollector implements ValueCollector {
   public final ValueCollector downstream;
   public final int tag;

   public MappingCollector(ValueCollector downstream, int tag) {
      this.downstream = downstream;
      this.tag = tag;
   }

   public Object emit(Object value, SuspendContinuation continuation) {
      // Returns the downstream result unchanged, so a COROUTINE_SUSPENDED marker passes back up to
      // the caller.
      return this.downstream.emit(value, continuation);
   }
}
