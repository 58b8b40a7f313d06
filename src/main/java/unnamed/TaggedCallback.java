/*
 * An image-available callback installed on a wrapped reader. It ignores the reader it is called
 * with and passes first to the listener held in second, so listeners see the wrapper and not the
 * delegate.
 */
package unnamed;

/**
 * A callback whose role is picked by {@link #tag}; tag 2 tells the listener held in second of the
 * wrapping reader held in first, whichever reader calls it.
 */
public final class TaggedCallback implements FrameAvailableListener {
   public final int tag;
   public final Object first;
   public final Object second;

   public TaggedCallback(int tag, Object first, Object second) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   /**
    * The argument is unused, and a wrongly typed first or second fails with ClassCastException.
    */
   public void onImageAvailable(ImageReaderSource reader) {
      ((FrameAvailableListener)this.second).onImageAvailable((ImageReaderSource)this.first);
   }
}
