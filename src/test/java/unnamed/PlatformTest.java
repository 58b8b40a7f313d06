/*
 * Drives platform-facing wrappers under Robolectric: listener snapshots and removal, system bar
 * colours and flags, haptic constants, clipboard reads, localized string lookup over a method
 * call, and the mouse cursor. The test class is itself the CallResult, so call returns whatever
 * the last success, error or notImplemented recorded.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Listeners, system bars, haptics, clipboard, localized strings, cursor. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest implements CallResult {
   /**
    * The last outcome: the success value, the error code, or "N" for not implemented.
    */
   Object got;

   public void success(Object r) {
      got = r;
   }

   public void error(String c, String m, Object d) {
      got = c;
   }

   public void notImplemented() {
      got = "N";
   }

   Object call(TaggedWrapper w, String m, Object a) {
      w.onMethodCall(new CallData(m, a), this);
      return got;
   }

   Activity act() {
      // A fully set-up activity, so its window, decor view and content view exist.
      return Robolectric.buildActivity(Activity.class).setup().get();
   }

   @Test
   public void listenerLists() {
      var l = new ArrayList();
      var w = new TaggedWrapper(17, l);
      // An empty list snapshots to the shared Collections.emptyList() instance.
      assertSame(Collections.emptyList(), w.snapshotListeners());
      l.add("a");
      List s = w.snapshotListeners();
      l.add("b");
      // The snapshot is a copy, so adding "b" afterwards does not change it.
      assertEquals(List.of("a"), s);
      var h = new ListenerHub();
      ListenerEntry e = new ListenerEntry(false), r = new ListenerEntry(true);
      h.entries.addAll(List.of(e, r));
      w = new TaggedWrapper(0, h);
      w.removeListener(e);
      w.removeListener(r);
      // Only the entry built with false is removed; the one built with true stays.
      assertEquals(List.of(r), h.entries);
   }

   @Test
   public void systemBars() {
      var a = act();
      var c = new PlatformUiController(a);
      var w = new TaggedWrapper(0, c);
      var win = a.getWindow();
      var d = win.getDecorView();
      var v = win.findViewById(android.R.id.content);
      // The controller remembers this style; the status bar is then cleared to 0 so that
      // reapplying the style can be seen.
      c.updateSystemStyle(new SystemChromeStyle(-65536, null));
      win.setStatusBarColor(0);
      // Setting EDGE_TO_EDGE reapplies the stored style and brings the status bar colour back.
      w.setSystemBarsMode(SystemUiMode.EDGE_TO_EDGE);
      assertEquals(-65536, win.getStatusBarColor());
      w.applySystemUiFlags(new ArrayList());
      // With no overlays the flags equal those of IMMERSIVE_STICKY below, and the content fits
      // system windows.
      assertEquals(5894, d.getSystemUiVisibility());
      assertTrue(v.getFitsSystemWindows());
      w.applySystemUiFlags(new ArrayList(List.of(SystemOverlay.TOP_OVERLAYS)));
      // Each listed overlay changes the flags: 1794 with top only, 1280 with both.
      assertEquals(1794, d.getSystemUiVisibility());
      w.applySystemUiFlags(new ArrayList(List.of(SystemOverlay.TOP_OVERLAYS, SystemOverlay.BOTTOM_OVERLAYS)));
      assertEquals(1280, d.getSystemUiVisibility());
      // Expected flags for LEAN_BACK, IMMERSIVE and IMMERSIVE_STICKY, the first three modes by
      // ordinal.
      int[] f = {1798, 3846, 5894};
      for (int i = 0; i < 3; i++) {
         // EDGE_TO_EDGE clears all flags and fitsSystemWindows, giving each mode a clean start.
         w.setSystemBarsMode(SystemUiMode.EDGE_TO_EDGE);
         assertEquals(0, d.getSystemUiVisibility());
         assertFalse(v.getFitsSystemWindows());
         w.setSystemBarsMode(SystemUiMode.values()[i]);
         assertEquals(f[i], d.getSystemUiVisibility());
         assertTrue(v.getFitsSystemWindows());
      }
   }

   @Test
   public void haptics() {
      var a = act();
      var w = new TaggedWrapper(0, new PlatformUiController(a));
      var d = Shadows.shadowOf(a.getWindow().getDecorView());
      // The expected decor-view haptic constant for each HapticType, indexed by ordinal; a new
      // type needs a new entry here.
      int[] k = {0, 1, 3, 6, 4, 16, 3, 17};
      for (HapticType t : HapticType.values()) {
         w.performHaptic(t);
         assertEquals(k[t.ordinal()], d.lastHapticFeedbackPerformed());
      }
   }

   @Test
   public void clipboard() throws Exception {
      var a = act();
      var w = new TaggedWrapper(0, new PlatformUiController(a));
      var m = a.getSystemService(ClipboardManager.class);
      // With no clip yet, the result is null.
      assertNull(w.getClipboardText(null));
      var c = ClipData.newPlainText("l", "hi");
      c.addItem(new ClipData.Item("no"));
      m.setPrimaryClip(c);
      // Only the first item's text is read: "hi", not "no".
      assertEquals("hi", w.getClipboardText(ClipboardFormat.PLAIN_TEXT).toString());
      // A clip that holds only a URI gives null.
      m.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("http://x/y")));
      assertNull(w.getClipboardText(null));
      // A SecurityException from getPrimaryClip is caught and reported as null.
      var n = new ClipboardManager(a, null) {
         public ClipData getPrimaryClip() {
            throw new SecurityException();
         }
      };
      // An activity that returns the throwing manager for any service name.
      w = new TaggedWrapper(0, new PlatformUiController(new Activity() {
         public Object getSystemService(String s) {
            return n;
         }
      }));
      assertNull(w.getClipboardText(null));
   }

   @Test
   public void localizedStrings() throws Exception {
      var w = new TaggedWrapper(23, new SharedHolder(new ValueBox(0, RuntimeEnvironment.getApplication())));
      String m = "Localization.getStringResource";
      // key picks the string resource; app_name resolves in the default locale.
      assertEquals("Unnamed", call(w, m, new JSONObject("{key:app_name}")));
      // locale, as a language tag, switches the resources used, here to fr.
      assertEquals("Sans nom", call(w, m, new JSONObject("{key:app_name,locale:fr}")));
      // An unknown key succeeds with null rather than reporting an error.
      assertNull(call(w, m, new JSONObject("{key:nope}")));
      // An unknown method is answered with notImplemented.
      assertEquals("N", call(w, "x", null));
      // A missing key is an error with the code "error".
      assertEquals("error", call(w, m, new JSONObject()));
   }

   @Test
   public void mouseCursor() {
      var v = new RenderView(RuntimeEnvironment.getApplication());
      // The cursor handler reaches the view through nested holders.
      var w = new TaggedWrapper(0, new ValueBox(0, new TaggedWrapper(0, new CallData(v, null))));
      String m = "activateSystemCursor";
      // A known kind succeeds with true and sets the view's pointer icon type to 1008.
      assertEquals(true, call(w, m, new HashMap(Map.of("kind", "text"))));
      assertEquals(1008, v.getPointerIcon().getType());
      // An unknown kind does not fail and falls back to pointer type 1000.
      call(w, m, new HashMap(Map.of("kind", "?")));
      assertEquals(1000, v.getPointerIcon().getType());
   }
}
