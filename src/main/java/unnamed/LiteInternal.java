package unnamed;

import java.nio.charset.Charset;

public final class LiteInternal {
   public static final Charset UTF_8 = ProtoInternal.UTF_8;
}
