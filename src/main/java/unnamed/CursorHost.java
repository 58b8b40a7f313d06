/*
 * Something whose mouse cursor can be set from a PointerIcon.
 */
package unnamed;

import android.view.PointerIcon;

/**
 * Shows a mouse cursor.
 */
public interface CursorHost {
   void setPointerIcon(PointerIcon icon);
}
