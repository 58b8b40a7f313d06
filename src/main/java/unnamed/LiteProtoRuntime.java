package unnamed;

/**
 * The protobuf runtime of the lite messages, one for the process.
 */
public final class LiteProtoRuntime {
   public static final LiteProtoRuntime INSTANCE = new LiteProtoRuntime();
}
