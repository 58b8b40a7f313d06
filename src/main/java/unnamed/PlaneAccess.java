/*
 * One image plane: its bytes, plus the row and pixel strides used to index into them.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * One plane of an image.
 */
public interface PlaneAccess {
   int rowStride();

   int pixelStride();

   ByteBuffer getBuffer();
}
