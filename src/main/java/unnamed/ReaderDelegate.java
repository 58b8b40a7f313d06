package unnamed;

/**
 * The reader that a wrapping reader hands its calls to.
 */
public interface ReaderDelegate extends ImageReaderSource {
}
