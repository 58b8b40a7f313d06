package unnamed;

/**
 * Gives the schema information of a message class; the factories here hold none of their own.
 */
public interface LiteInfoFactory {
}
