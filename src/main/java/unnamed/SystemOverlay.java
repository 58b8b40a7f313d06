/*
 * Overlay groups passed as a list to applySystemUiFlags; each one listed changes the resulting
 * flags.
 */
package unnamed;

public enum SystemOverlay {
   TOP_OVERLAYS,
   BOTTOM_OVERLAYS
}
