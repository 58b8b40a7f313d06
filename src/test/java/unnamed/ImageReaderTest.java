/*
 * Checks that the tag-1 wrapper over a ReaderDelegate rewraps acquired frames, passes getters and
 * lifecycle calls through, and reports itself to listeners. It also checks that tag 1 over an
 * Image.Plane exposes its strides and buffer. The delegate is a dynamic proxy that records method
 * names and answers each call by return type, taking frames from the mutable field f.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Size;
import android.view.Surface;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Image reader wrapping and image planes. */
@RunWith(RobolectricTestRunner.class)
public class ImageReaderTest {
   final List<String> calls = new ArrayList<>();
   final Surface s = new Surface(new SurfaceTexture(0));
   ImageFrame f;
   /**
    * A two-argument call is a listener registration: the proxy runs the listener on the given
    * executor, passing itself as the reader.
    */
   final TaggedWrapper w = new TaggedWrapper(1, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ReaderDelegate.class}, (p, m, a) -> {
      calls.add(m.getName());
      if (a != null && a.length == 2) {
         ((Executor)a[1]).execute(() -> ((FrameAvailableListener)a[0]).onImageAvailable((ImageReaderSource)p));
      }
      Class t = m.getReturnType();
      // int methods return the hashCode of their name, so each getter's result shows which
      // delegate method it reached.
      return t == int.class ? m.getName().hashCode() : t == Surface.class ? s : t == ImageFrame.class ? f : null;
   }));

   @Test
   public void readerGivesSizedFramesAndPassesCalls() {
      // The inner frame is 4x3 with timestamp 7 and its own FrameTags.
      f = new SizedFrame(null, new Size(4, 3), new FrameInfoHolder(new FrameInfo(1, new FrameTags(), 7L)));
      for (ImageFrame g : new ImageFrame[]{w.acquireLatestImage(), w.acquireNextImage()}) {
         SizedFrame x = (SizedFrame)g;
         assertSame(f, x.image);
         assertEquals(new Size(4, 3), x.size);
         assertEquals(7L, x.getInfo().timestamp);
         // The wrapper keeps size and timestamp but resets tags to FrameTags.EMPTY.
         assertSame(FrameTags.EMPTY, x.getInfo().tags);
      }
      assertSame(s, w.getSurface());
      assertEquals("getWidth".hashCode(), w.getWidth());
      assertEquals("getHeight".hashCode(), w.getHeight());
      assertEquals("getMaxImages".hashCode(), w.getMaxImages());
      assertEquals("getCount".hashCode(), w.getCount());
      // Cleared so that only the lifecycle calls are compared, in order.
      calls.clear();
      w.close();
      w.shutdown();
      assertEquals(List.of("close", "shutdown"), calls);
   }

   @Test
   public void nullFrameStaysNull() {
      // With f unset, the delegate yields null and the wrapper returns null instead of wrapping
      // it.
      assertNull(w.acquireLatestImage());
      assertNull(w.acquireNextImage());
   }

   @Test
   public void listenerIsToldOfTheWrapperOnItsExecutor() {
      List<Runnable> q = new ArrayList<>();
      List<Object> got = new ArrayList<>();
      // The executor is q::add, so tasks wait in q until run and nothing is delivered during
      // addListener.
      w.addListener(got::add, q::add);
      assertTrue(got.isEmpty());
      q.get(0).run();
      // The listener sees the wrapper w, not the proxy that the delegate called it with.
      assertEquals(List.of(w), got);
   }

   @Test
   public void planeAnswersStridesAndBuffer() {
      ByteBuffer b = ByteBuffer.allocate(1);
      PlaneAccess p = new TaggedWrapper(1, new Image.Plane() {
         public int getRowStride() {
            return 8;
         }

         public int getPixelStride() {
            return 2;
         }

         public ByteBuffer getBuffer() {
            return b;
         }
      });
      assertEquals(8, p.rowStride());
      assertEquals(2, p.pixelStride());
      assertSame(b, p.getBuffer());
   }
}
