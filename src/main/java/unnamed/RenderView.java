/*
 * A platform View that also serves as a CursorHost; the required setPointerIcon comes from View
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The view the app draws into; its pointer icon is the mouse cursor.
 */
public class RenderView extends View implements CursorHost {
   public RenderView(Context context) {
      super(context);
   }
}
