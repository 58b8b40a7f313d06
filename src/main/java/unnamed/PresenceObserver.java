package unnamed;

/**
 * Told of the cameras that a presence source reports, and of its errors.
 */
public interface PresenceObserver {
   void onCamerasUpdated(Object update);

   void onError(Throwable error);
}
