/*
 * Immutable metadata of one frame: an untyped data field beside its tags and timestamp, each
 * stored as the constructor receives it.
 */
package unnamed;

/**
 * The info of a frame: its tags and timestamp.
 */
public final class FrameInfo {
   public final Object data;
   public final FrameTags tags;
   public final long timestamp;

   public FrameInfo(Object data, FrameTags tags, long timestamp) {
      this.data = data;
      this.tags = tags;
      this.timestamp = timestamp;
   }

   public long getTimestamp() {
      return this.timestamp;
   }
}
