/*
 * A null-check helper that returns its argument, so the check can sit inside an expression.
 */
package unnamed;

public final class ProtoInternal {
   /** Returns obj, or throws NullPointerException naming it when it is null. */
   public static Object checkNotNull(Object obj, String name) {
      if (obj == null) {
         throw new NullPointerException(name);
      }
      return obj;
   }
}
