/*
 * A runnable over a tagged value. run treats value as a CameraProviderState and closes each of its
 * bindings in list order.
 */
package unnamed;

/**
 * A task whose work is picked by {@link #tag}.
 */
public final class TaggedTask implements Runnable {
   public final int tag;
   public final Object value;

   public TaggedTask(int tag, Object value) {
      this.tag = tag;
      this.value = value;
   }

   /** Tag 13: resets the provider in value by closing each of its bindings. */
   public void run() {
      // The list is not cleared here, and if one close throws, the remaining bindings are skipped.
      for (Object binding : ((CameraProviderState)this.value).bindings) {
         ((ClosableResource)binding).close();
      }
   }
}
