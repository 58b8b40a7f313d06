/*
 * A plain tag-and-value pair; HoldersTest shows tag 24 holding an ordered array of two factories.
 */
package unnamed;

/**
 * A composite whose role is picked by {@link #tag}; tag 24 holds lite message-info factories.
 */
public final class TaggedComposite {
   public final int tag;
   public final Object value;

   public TaggedComposite(int tag, Object value) {
      this.tag = tag;
      this.value = value;
   }
}
