package unnamed;

/**
 * The lite runtime's descriptor-based message-info factory.
 */
public final class LiteDescriptorInfoFactory implements LiteInfoFactory {
}
