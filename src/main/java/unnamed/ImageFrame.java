/*
 * One frame: its pixel width and height, and its FrameInfo metadata.
 */
package unnamed;

/**
 * A frame of a reader.
 */
public interface ImageFrame {
   int getWidth();

   int getHeight();

   FrameInfo getInfo();
}
