/*
 * Tests two paths through TaggedWrapper: handing a connection result to a recording client, and
 * posting a log batch through TransportBackend to a local HttpServer. The server handler stores
 * the gunzipped request body and headers in static fields, which each test reads after its send
 * returns. The path picks the reply: its first three characters become the status, a trailing g
 * gzips the body, and every reply carries a Location naming that status.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.internal.a;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play-services connection result, log batch upload. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
   /**
    * Written on the server's thread and read by the test thread after send returns, so volatile is
    * needed for the handoff to be visible.
    */
   static volatile String body;
   static volatile Headers hd;
   HttpServer s;
   String base;

   @Before
   public void start() throws Exception {
      InetAddress lo = InetAddress.getByName("127.0.0.1");
      // Port 0 lets the system choose a free port, which base reads back after start.
      s = HttpServer.create(new InetSocketAddress(lo, 0), 0);
      s.createContext("/", x -> {
         // Every request body is gunzipped here, so the sender must compress it.
         body = new String(new GZIPInputStream(x.getRequestBody()).readAllBytes(), "UTF-8");
         hd = x.getRequestHeaders();
         String p = x.getRequestURI().getPath();
         // substring(1, 4) skips the slash and any suffix, so /301 gives status 301 and /200g
         // gives 200 with a gzipped reply.
         int c = Integer.parseInt(p.substring(1, 4));
         x.getResponseHeaders().add("Location", "http://h/" + c);
         byte[] b = "{\"nextRequestWaitMillis\":42}".getBytes();
         if (p.endsWith("g")) {
            x.getResponseHeaders().add("Content-Encoding", "gzip");
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try (OutputStream z = new GZIPOutputStream(o)) {
               z.write(b);
            }
            b = o.toByteArray();
         }
         // The declared length is that of the bytes actually written, whether compressed or not.
         x.sendResponseHeaders(c, b.length);
         x.getResponseBody().write(b);
         x.close();
      });
      s.start();
      base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
   }

   @After
   public void stop() {
      s.stop(0);
   }

   SendResponse send(String u, String k, Object... logs) throws Exception {
      // A fresh backend and wrapper are built for each send, so sends share only the server's
      // static capture fields.
      TransportBackend t = new TransportBackend(5000, new ValueBox(0, EncoderConfig.BATCH));
      return new TaggedWrapper(0, t).doSend(new RequestSpec(new URL(u), k, new BatchedRequest(List.of(logs))));
   }

   @Test
   public void connectedClientAsksForItsService() {
      a c = new a();
      c.w = List.of("scope");
      List got = new ArrayList();
      c.o = new FailureListenerHolder((FailureListener)got::add);
      // Status 0 is expected to call l with a null account and the client's w scopes, and not to
      // notify the listener.
      new TaggedWrapper(0, c).onResult(new ConnectionStatus(0));
      assertArrayEquals(new Object[]{null, c.w}, c.asked);
      assertEquals(0, got.size());
   }

   @Test
   public void failedConnectionTellsListenerIfAny() {
      a c = new a();
      // Result 8 arrives with no listener set and must not fail; result 4 must reach the listener
      // unchanged, and l is never called.
      new TaggedWrapper(0, c).onResult(new ConnectionStatus(8));
      List got = new ArrayList();
      c.o = new FailureListenerHolder((FailureListener)got::add);
      ConnectionStatus st = new ConnectionStatus(4);
      new TaggedWrapper(0, c).onResult(st);
      assertEquals(List.of(st), got);
      assertNull(c.asked);
   }

   @Test
   public void batchIsPostedAsGzipJson() throws Exception {
      Map m = new HashMap();
      m.put("source", 5);
      // The null-valued entry is expected to be dropped from the JSON, as the asserted body shows.
      m.put("none", null);
      SendResponse r = send(base + "200", "key", m, Map.of("s", "t"));
      assertEquals("{\"logRequest\":[{\"source\":5},{\"s\":\"t\"}]}", body);
      assertEquals("key", hd.getFirst("X-Goog-Api-Key"));
      assertEquals("gzip", hd.getFirst("Content-Encoding"));
      assertEquals("gzip", hd.getFirst("Accept-Encoding"));
      assertEquals("application/json", hd.getFirst("Content-Type"));
      assertEquals("datatransport/2.3.3 android/", hd.getFirst("User-Agent"));
      assertEquals(200, r.code);
      // 42 is the nextRequestWaitMillis in the server's reply.
      assertEquals(42, r.nextRequestMillis);
   }

   @Test
   public void outcomesAreMapped() throws Exception {
      // 200g exercises a gzipped reply; a null key is expected to leave out the API-key header.
      assertEquals(42, send(base + "200g", null).nextRequestMillis);
      assertNull(hd.getFirst("X-Goog-Api-Key"));
      for (int c : new int[]{301, 302, 307}) {
         // Each redirect status is expected to surface the Location header as redirect.
         assertEquals(new URL("http://h/" + c), send(base + c, null).redirect);
      }
      SendResponse r = send(base + "404", null);
      assertEquals(404, r.code);
      assertNull(r.redirect);
      // Binding and closing a socket yields a port with no listener, so the send cannot connect;
      // that failure is expected to map to 500.
      ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      int p = ss.getLocalPort();
      ss.close();
      assertEquals(500, send("http://127.0.0.1:" + p + "/", null).code);
      // A value that cannot be serialized is expected to give 400, even though the URL asks for
      // 200.
      assertEquals(400, send(base + "200", null, Map.of("x", new Object())).code);
   }
}
