/*
 * Wraps a byte array by reference so it can be written as one field.
 */
package unnamed;

/**
 * Bytes for a length-delimited field.
 */
public final class ByteChunk {
   public final byte[] bytes;

   public ByteChunk(byte[] bytes) {
      this.bytes = bytes;
   }
}
