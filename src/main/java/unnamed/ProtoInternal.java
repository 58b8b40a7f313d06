package unnamed;

import java.nio.charset.Charset;

public final class ProtoInternal {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   /** Returns obj, or throws NullPointerException naming it when it is null. */
   public static Object checkNotNull(Object obj, String name) {
      if (obj == null) {
         throw new NullPointerException(name);
      }
      return obj;
   }
}
