/*
 * A unique object that no real result can equal, so it is recognised by identity.
 */
package unnamed;

public final class CoroutineMarkers {
   /** Returned by a call that suspended. */
   public static final Object COROUTINE_SUSPENDED = new Object();
}
