package unnamed;

/**
 * The base of messages; a WireSchema writes their fields.
 */
public abstract class BaseMessage {
}
