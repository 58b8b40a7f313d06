package unnamed;

/**
 * The protobuf runtime, one for the process.
 */
public final class ProtoRuntime {
   public static final ProtoRuntime INSTANCE = new ProtoRuntime();
}
