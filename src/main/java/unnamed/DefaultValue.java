/*
 * A singleton marker, compared by identity, that marks an argument as omitted.
 */
package unnamed;

/**
 * The value that stands for "none given".
 */
public final class DefaultValue {
   public static final DefaultValue INSTANCE = new DefaultValue();
}
