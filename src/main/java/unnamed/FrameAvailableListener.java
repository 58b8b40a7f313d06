/*
 * A callback given the reader that has a frame ready to acquire.
 */
package unnamed;

/**
 * Told when a reader has a frame ready.
 */
public interface FrameAvailableListener {
   void onImageAvailable(ImageReaderSource reader);
}
