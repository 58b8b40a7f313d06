/*
 * Holds two untyped values for a platform method call or a cursor update, beside the shared cursor
 * icon map.
 */
package unnamed;

/**
 * A pair: a method call's name and arguments, or the view whose cursor is set.
 */
public final class CallData {
   /**
    * Cursor kind names to system pointer icon types, built on first use.
    */
   public static CompactMap cursorIcons;
   public final Object first;
   public final Object second;

   public CallData(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}
