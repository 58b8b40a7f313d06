/*
 * An image reader: it acquires the latest or the next frame, reports its size and capacity,
 * exposes its Surface, and registers frame listeners that run on an executor.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/**
 * A reader of image frames.
 */
public interface ImageReaderSource {
   ImageFrame acquireLatestImage();

   ImageFrame acquireNextImage();

   void close();

   int getHeight();

   int getWidth();

   Surface getSurface();

   int getCount();

   int getMaxImages();

   void shutdown();

   void addListener(FrameAvailableListener listener, Executor executor);
}
