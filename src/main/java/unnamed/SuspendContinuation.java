package unnamed;

/**
 * The caller's continuation, resumed by it after a suspension.
 */
public interface SuspendContinuation {
}
