/*
 * Covers protobuf field and group writing through a coded-writer wrapper, and several tag-0
 * wrappers. These are single-value flow collection, an apply that completes at once, and a channel
 * message bus with direct and queued handlers. Each test builds its own wrapper, so no state
 * crosses tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Protobuf fields, flow collection, immediate async function, message bus. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
   @Test
   public void fieldsAndGroupsGiveWireBytes() throws Exception {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      CodedOutputStream cos = CodedOutputStream.newInstance(out);
      TaggedWrapper w = new TaggedWrapper(new CodedWriter(cos));
      // Field 1 is length-delimited: tag byte (1<<3)|2 = 10, then length 1 and the byte 7.
      w.writeField(1, new ByteChunk(new byte[]{7}));
      BaseMessage m = new BaseMessage() {
      };
      // Group 2 opens with (2<<3)|3 = 19, the schema writes field 3 as 26, 1, 8 through the same
      // wrapper, and the group closes with (2<<3)|4 = 20.
      w.writeGroup(2, m, (msg, fw) -> {
         assertSame(m, msg);
         assertSame(w, fw);
         fw.writeField(3, new ByteChunk(new byte[]{8}));
      });
      // CodedOutputStream buffers, so nothing reaches out until flush.
      cos.flush();
      assertArrayEquals(new byte[]{10, 1, 7, 19, 26, 1, 8, 20}, out.toByteArray());
      try {
         // A null writer is refused at once with a NullPointerException whose message is "output".
         new TaggedWrapper((CodedWriter)null);
         throw new AssertionError();
      } catch (NullPointerException e) {
         assertEquals("output", e.getMessage());
      }
   }

   @Test
   public void collectEmitsHeldValueOrPassesSuspension() {
      ArrayList got = new ArrayList();
      TaggedWrapper w = new TaggedWrapper(0, new SharedHolder("v"));
      SuspendContinuation c = new SuspendContinuation() {
      };
      // Any collector return other than the suspension marker, here "done", is replaced by
      // UnitValue.INSTANCE.
      assertSame(UnitValue.INSTANCE, w.collect((v, k) -> {
         assertSame(c, k);
         got.add(v);
         return "done";
      }, c));
      assertEquals("[v]", got.toString());
      // A suspension from the collector is returned unchanged, so the caller can suspend in turn.
      assertSame(CoroutineMarkers.COROUTINE_SUSPENDED, w.collect((v, k) -> CoroutineMarkers.COROUTINE_SUSPENDED, c));
   }

   @Test
   public void applyGivesCompletedResult() {
      // apply runs the function at once and returns a result already done with its value, "c0!".
      PendingResult r = new TaggedWrapper(0, (CameraFunction)id -> id + "!").apply("c0");
      assertTrue(r.isDone());
      assertEquals("c0!", r.getNow(null));
   }

   @Test
   public void busDeliversToChannelHandler() {
      TaggedWrapper w = new TaggedWrapper(0, new MessengerCore());
      ByteBuffer in = ByteBuffer.wrap(new byte[]{1});
      ByteBuffer ans = ByteBuffer.wrap(new byte[]{2});
      ArrayList got = new ArrayList();
      w.registerHandler("a", (msg, reply) -> {
         got.add(msg);
         reply.reply(ans);
      });
      // The handler sees in and its reply ans reaches the callback; sendBuffer without a callback
      // still delivers in, giving [in, ans, in].
      w.sendBufferWithCallback("a", in, got::add);
      w.sendBuffer("a", in);
      assertEquals(3, got.size());
      assertSame(in, got.get(0));
      assertSame(ans, got.get(1));
      assertSame(in, got.get(2));
      got.clear();
      // With no handler on "b", the callback gets null.
      w.sendBufferWithCallback("b", in, got::add);
      // A null handler removes the one on "a", so the next send is also answered with null.
      w.addHandler("a", null, null);
      w.sendBufferWithCallback("a", in, got::add);
      assertEquals(2, got.size());
      assertNull(got.get(0));
      assertNull(got.get(1));
   }

   @Test
   public void queuedHandlerRunsOnQueueThread() throws Exception {
      TaggedWrapper w = new TaggedWrapper(0, new MessengerCore());
      // transform(null) gives a queue whose executor is an ExecutorService, shut down in finally
      // so its thread does not outlive the test.
      QueueHandle q = w.transform(null);
      try {
         CompletableFuture<Thread> t = new CompletableFuture<>();
         CompletableFuture<ByteBuffer> r = new CompletableFuture<>();
         ByteBuffer ans = ByteBuffer.allocate(1);
         // A handler added with a queue runs on that queue's thread, not on the sender's.
         w.addHandler("a", (msg, reply) -> {
            t.complete(Thread.currentThread());
            reply.reply(ans);
         }, q);
         w.sendBufferWithCallback("a", ByteBuffer.allocate(0), r::complete);
         // Waits up to 5 s, since queued delivery is asynchronous.
         assertSame(ans, r.get(5, TimeUnit.SECONDS));
         // A task submitted to the same executor must run on the same thread as the handler did.
         assertSame(((ExecutorService)q.executor).submit(Thread::currentThread).get(), t.get());
      } finally {
         ((ExecutorService)q.executor).shutdown();
      }
   }
}
