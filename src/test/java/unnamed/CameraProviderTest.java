/*
 * Exercises the tag-5 and tag-20 wrappers over camera provider state and camera presence. It
 * covers closing a resource only on failure, full provider teardown from any thread and teardown
 * by runtime state, and how camera-list updates are committed, refused or rolled back. The helpers
 * build a presence provider and a provider state wired to a real main-looper Handler and a
 * single-thread executor, so tests can watch what each call changes. Teardown is driven through
 * onFailure and presence changes through onCamerasUpdated and onError.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Closing on failure, provider teardown, presence errors, camera updates. */
@RunWith(RobolectricTestRunner.class)
public class CameraProviderTest {
   /**
    * Identifiers built from the same string compare equal, which the list and set assertions below
    * depend on.
    */
   static CameraIdentifier id(String s) {
      return CameraIds.create(s, null, null);
   }

   /**
    * An already active presence whose repository key is "k"; the same key in usageTracker.inUse is
    * what blocks removing a camera.
    */
   static CameraPresenceProvider presence() {
      var p = new CameraPresenceProvider();
      p.active.set(true);
      p.cameraFactory = new DeviceCameraFactory();
      p.cameraRepository = new RepositoryAdapter("k");
      p.usageTracker = new UsageTracker();
      return p;
   }

   /**
    * One binding that logs whether it was closed on the main thread, plus a pending init and a
    * cached entry, so teardown's clearing of each can be asserted.
    */
   static CameraProviderState provider(RuntimeState s, List log) {
      var p = new CameraProviderState();
      p.configure(new CameraRuntime(new CameraPresenceProvider(), new Handler(Looper.getMainLooper()), Executors.newSingleThreadExecutor()), null);
      // The state is forced after configure so that each test picks which teardown path runs.
      p.cameraRuntime.state = s;
      p.bindings.add((ClosableResource)() -> log.add(ThreadUtil.isMainThread()));
      p.pendingInit = new PendingResult();
      p.cachedInfos.put("a", 1);
      return p;
   }

   @Test
   public void closesOnlyOnFailure() {
      var n = new AtomicInteger();
      // Tag 20 closes its resource on failure only: success leaves the count at 0, and one failure
      // brings it to 1.
      var w = new TaggedWrapper(20, (ClosableResource)n::incrementAndGet);
      w.onSuccess(null);
      assertEquals(0, n.get());
      w.onFailure(null);
      assertEquals(1, n.get());
   }

   @Test
   public void teardownFromAnotherThread() throws Exception {
      List log = new ArrayList();
      var p = provider(RuntimeState.INITIALIZED, log);
      var r = p.cameraRuntime;
      // The observers of p are interleaved with others, so the test can tell that only p's entries
      // go while q and s keep their order.
      ObserverEntry q = new ObserverEntry("q", null), s = new ObserverEntry("s", null);
      r.presence.observers.addAll(asList(new ObserverEntry(p, null), q, new ObserverEntry(p, null), s));
      Runnable t = () -> {}, u = () -> {};
      // Only callbacks posted with the "retry_token" token are removed by teardown; u, posted
      // without a token, must survive.
      r.handler.postDelayed(t, "retry_token", 9);
      r.handler.postDelayed(u, 9);
      // Teardown starts off the main thread, yet the binding must still close on the main looper,
      // so the loop below keeps idling it.
      var f = new FutureTask(() -> new TaggedWrapper(5, p).onFailure(null), null);
      var h = new Thread(f);
      h.start();
      // Up to 2000 rounds of idling the main looper and joining for 5 ms, about 10 s in all, so
      // main-looper work posted by the worker gets to run while the worker is alive.
      for (int i = 0; i < 2000 && h.isAlive(); i++) {
         ShadowLooper.idleMainLooper();
         h.join(5);
      }
      // get rethrows any exception from the teardown thread, which fails the test.
      f.get();
      // Exactly one close, and it ran on the main thread.
      assertEquals(asList(true), log);
      assertEquals(asList(q, s), r.presence.observers);
      assertFalse(r.handler.hasCallbacks(t));
      assertTrue(r.handler.hasCallbacks(u));
      assertEquals(RuntimeState.SHUTDOWN, r.state);
      assertTrue(r.executor.isShutdown());
      // The INITIALIZED path gives a fresh result rather than NULL_RESULT, and it is already done
      // when the worker finishes.
      assertNotSame(CompletedResult.NULL_RESULT, p.shutdownResult);
      assertTrue(p.shutdownResult.isDone());
      // Nothing is left behind: the pending init, runtime, cache and bindings are all dropped.
      assertTrue(p.pendingInit == null && p.cameraRuntime == null && p.cachedInfos.isEmpty() && p.bindings.isEmpty());
   }

   @Test
   public void teardownGoesByRuntimeState() {
      List log = new ArrayList();
      var p = provider(RuntimeState.UNINITIALIZED, log);
      var r = p.cameraRuntime;
      var w = new TaggedWrapper(5, p);
      // UNINITIALIZED: bindings close and the state becomes SHUTDOWN, but the executor keeps
      // running and the result is the shared NULL_RESULT.
      w.onFailure(null);
      assertEquals(asList(true), log);
      assertSame(CompletedResult.NULL_RESULT, p.shutdownResult);
      assertEquals(RuntimeState.SHUTDOWN, r.state);
      assertFalse(r.executor.isShutdown());
      // configure reattaches the same runtime, because the previous teardown detached it.
      p.configure(r, null);
      // INITIALIZING_ERROR also shuts the executor down.
      r.state = RuntimeState.INITIALIZING_ERROR;
      w.onFailure(null);
      assertTrue(r.executor.isShutdown());
      var f = new PendingResult();
      // Once the runtime is already SHUTDOWN, teardown hands back its existing shutdownFuture
      // unchanged.
      r.shutdownFuture = f;
      p.configure(r, null);
      w.onFailure(null);
      assertSame(f, p.shutdownResult);
      // With no configure, the runtime is still detached from the last call, so teardown falls
      // back to NULL_RESULT.
      w.onFailure(null);
      assertSame(CompletedResult.NULL_RESULT, p.shutdownResult);
      p.configure(r, null);
      // A runtime still INITIALIZING cannot be torn down, and teardown throws
      // IllegalStateException.
      r.state = RuntimeState.INITIALIZING;
      assertThrows(IllegalStateException.class, () -> w.onFailure(null));
   }

   @Test
   public void errorRefreshesWhileActive() {
      var n = new AtomicInteger();
      var p = new CameraPresenceProvider();
      var w = new TaggedWrapper(5, p);
      p.refresher = n::incrementAndGet;
      // An inactive presence ignores errors, so the refresher is not called.
      w.onError(new Error());
      assertEquals(0, n.get());
      p.active.set(true);
      // An active presence refreshes once per error.
      w.onError(new Error());
      assertEquals(1, n.get());
      p.refresher = null;
      // A null refresher while active must not throw; the test passes only if this call returns.
      w.onError(new Error());
   }

   @Test
   public void camerasUpdatedCommits() {
      var p = presence();
      List log = new ArrayList();
      // Listeners get camera ids as strings; the observer registered for p gets (added, removed)
      // sets of identifiers.
      p.listeners.add((CameraListListener)log::add);
      p.observers.add(new ObserverEntry(p, (a, d) -> log.addAll(asList(a, d))));
      var e = Executors.newSingleThreadScheduledExecutor();
      // A retry pending an hour away, which a successful update must cancel and clear.
      var f = e.schedule(() -> {}, 1, TimeUnit.HOURS);
      p.retryFuture = f;
      var w = new TaggedWrapper(5, p);
      w.onCamerasUpdated(asList(id("0"), id("1")));
      // Going from [0, 1] to [1, 2] adds {2} and removes {0}, and the current list, repository ids
      // and cache all move to the new list.
      w.onCamerasUpdated(asList(id("1"), id("2")));
      // This only frees the scheduler thread; the cancellation asserted next came from the update.
      e.shutdownNow();
      assertTrue(f.isCancelled());
      assertNull(p.retryFuture);
      assertEquals(asList(id("1"), id("2")), p.currentCameras);
      assertEquals(asList("1", "2"), p.cameraRepository.cameraIds);
      assertEquals(Set.of("1", "2"), p.cachedIds);
      // Trace: the first update logs ["0","1"], added {0,1}, removed {}; the second logs
      // ["1","2"], added {2}, removed {0}.
      assertEquals(asList(asList("0", "1"), Set.of(id("0"), id("1")), Set.of(), asList("1", "2"), Set.of(id("2")), Set.of(id("0"))), log);
   }

   @Test
   public void camerasUpdatedRefusals() {
      var p = presence();
      List log = new ArrayList();
      p.listeners.add((CameraListListener)log::add);
      var w = new TaggedWrapper(5, p);
      w.onCamerasUpdated(asList(id("0")));
      // The same list again changes nothing, so listeners are not called.
      w.onCamerasUpdated(asList(id("0")));
      p.usageTracker.inUse.put("k", Set.of(id("0")));
      // A null list would drop camera 0, which is in use under "k", so the update is refused.
      w.onCamerasUpdated(null);
      p.usageTracker.inUse.clear();
      // A factory that fails to take the new list also makes the update refused.
      p.cameraFactory = new DeviceCameraFactory() {
         public void update(List l) {
            throw new IllegalStateException();
         }
      };
      w.onCamerasUpdated(asList(id("1")));
      // Only the first update reached listeners, and the list stays at [0].
      assertEquals(asList(asList("0")), log);
      assertEquals(asList(id("0")), p.currentCameras);
   }

   @Test
   public void failingListenerRollsBackInReverse() {
      var p = presence();
      List log = new ArrayList();
      p.listeners.add((CameraListListener)l -> log.add("a" + l));
      // b throws once the log holds more than four entries, which first happens during rollback.
      p.listeners.add((CameraListListener)l -> {
         log.add("b" + l);
         if (log.size() > 4) throw new IllegalStateException();
      });
      var w = new TaggedWrapper(5, p);
      w.onCamerasUpdated(asList(id("0")));
      // Added after the first update; it throws on any list shorter than ten, so the second update
      // fails after a and b have taken [1].
      p.listeners.add((CameraListListener)l -> log.add(l.get(9)));
      w.onCamerasUpdated(asList(id("1")));
      // Trace: [0] goes to a and b; [1] goes to a and b, then the third listener fails; rollback
      // sends [0] in reverse, b then a, and a still runs even though b throws at log size 5.
      assertEquals(asList("a[0]", "b[0]", "a[1]", "b[1]", "b[0]", "a[0]"), log);
      // Rollback restores the current cameras, repository ids and cache to [0].
      assertEquals(asList(id("0")), p.currentCameras);
      assertEquals(asList("0"), p.cameraRepository.cameraIds);
      assertEquals(Set.of("0"), p.cachedIds);
   }
}
