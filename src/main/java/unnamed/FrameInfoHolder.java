/*
 * An immutable wrapper around a single FrameInfo.
 */
package unnamed;

/**
 * Holds the info of a frame.
 */
public final class FrameInfoHolder {
   public final FrameInfo info;

   public FrameInfoHolder(FrameInfo info) {
      this.info = info;
   }
}
