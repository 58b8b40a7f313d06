package unnamed;

import java.util.HashMap;

/**
 * A registry of objects by name.
 */
public final class SimpleRegistry extends HashMap {
}
