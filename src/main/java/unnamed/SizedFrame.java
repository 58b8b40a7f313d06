/*
 * Wraps another frame under a size and info supplied separately, so width, height and info come
 * from those fields and not from the wrapped image.
 */
package unnamed;

import android.util.Size;

/**
 * A frame given again with its own size and info.
 */
public final class SizedFrame implements ImageFrame {
   public final ImageFrame image;
   public final Size size;
   public final FrameInfoHolder info;

   public SizedFrame(ImageFrame image, Size size, FrameInfoHolder info) {
      this.image = image;
      this.size = size;
      this.info = info;
   }

   /**
    * Reads only size, never image, so image may be null, as in ImageReaderTest.
    */
   public int getWidth() {
      return this.size.getWidth();
   }

   public int getHeight() {
      return this.size.getHeight();
   }

   public FrameInfo getInfo() {
      return this.info.info;
   }
}
