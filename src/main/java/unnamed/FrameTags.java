/*
 * A holder of frame tags, with one shared, field-free EMPTY instance.
 */
package unnamed;

/**
 * The tags of a frame; new frames start with EMPTY.
 */
public final class FrameTags {
   public static final FrameTags EMPTY = new FrameTags();
}
