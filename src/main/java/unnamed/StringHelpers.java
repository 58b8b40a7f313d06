/*
 * Joins a prefix and a number: withNumber("cam", 2) gives "cam2".
 */
package unnamed;

public final class StringHelpers {
   public static String withNumber(String prefix, int n) {
      return prefix + n;
   }
}
