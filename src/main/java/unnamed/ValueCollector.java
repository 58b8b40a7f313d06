/*
 * Receiver of flow values, each handed over with the caller's continuation.
 */
package unnamed;

/**
 * Takes each value of a flow; returns CoroutineMarkers.COROUTINE_SUSPENDED when it suspends.
 */
public interface ValueCollector {
   Object emit(Object value, SuspendContinuation continuation);
}
