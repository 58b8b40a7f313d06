/*
 * A callback that receives the whole current list of camera ids on each change.
 */
package unnamed;

import java.util.List;

public interface CameraListListener {
   /** Gets the camera ids now available. */
   void onCamerasChanged(List cameraIds);
}
