/*
 * System bar modes for setSystemBarsMode; EDGE_TO_EDGE clears all visibility flags.
 */
package unnamed;

public enum SystemUiMode {
   LEAN_BACK,
   IMMERSIVE,
   IMMERSIVE_STICKY,
   EDGE_TO_EDGE
}
