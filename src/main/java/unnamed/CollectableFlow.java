/*
 * A source of values that it delivers to a collector, taking a continuation for suspension.
 */
package unnamed;

public interface CollectableFlow {
   Object collect(ValueCollector collector, SuspendContinuation continuation);
}
