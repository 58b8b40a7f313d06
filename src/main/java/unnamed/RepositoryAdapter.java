/*
 * Keeps the latest list of camera ids, along with a fixed availability key.
 */
package unnamed;

import java.util.List;

/**
 * Keeps the camera id list it is given.
 */
public final class RepositoryAdapter implements CameraListListener {
   public final Object availabilityKey;
   /**
    * Starts as the empty list rather than null.
    */
   public List cameraIds = EmptyItems.INSTANCE;

   public RepositoryAdapter(Object availabilityKey) {
      this.availabilityKey = availabilityKey;
   }

   public Object getAvailabilityKey() {
      return this.availabilityKey;
   }

   public void onCamerasChanged(List cameraIds) {
      // Stores the list as given, replacing the previous one without copying it.
      this.cameraIds = cameraIds;
   }
}
