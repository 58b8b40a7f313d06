/*
 * Wraps a single object and exposes it through many interfaces: image-reader and image-plane
 * adapters, platform method-call and message-bus forwarders, protobuf field writing, camera
 * presence and provider callbacks, a transport sender and system UI control. Most instance methods
 * read value through a cast to the one type they need, so a method called on a wrapper built
 * around a different object fails with a ClassCastException. The int tag picks the object that the
 * one-argument constructor builds. It also picks the branch in onMethodCall, onSuccess, onFailure
 * and toString, while the other methods ignore it. Two static helpers check whether a feature's
 * use cases are covered and turn image frames into sized frames, and resolveFeatureGroup searches
 * feature subsets recursively in priority order.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.HapticFeedbackConstants;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import com.google.protobuf.WireFormat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose wrapper whose behaviour is selected by {@link #tag}; {@link #value} holds the wrapped object.
 */
public final class TaggedWrapper implements ImageReaderSource, ConnectionReportCallback, PlatformCallHandler, MessageBus,
      CollectableFlow, AsyncValueFunction, ResultCallback, PlaneAccess, PresenceObserver, FieldWriter {
   /**
    * Built with tag 0, so toString returns the given name string as it stands.
    */
   public static final TaggedWrapper FLAT = new TaggedWrapper(0, "FLAT");
   public static final TaggedWrapper HALF_OPENED = new TaggedWrapper(0, "HALF_OPENED");
   /**
    * Fallback InfoFactory for the default constructor branch, used when the descriptor factory
    * cannot be loaded by reflection.
    */
   public static final InfoFactoryStub defaultFactory = new InfoFactoryStub(1);
   /**
    * Shared lite factory, placed second in the composite that tag 2 builds.
    */
   public static final LiteDescriptorInfoFactory defaultLiteFactory = new LiteDescriptorInfoFactory();
   /**
    * Fixed for the wrapper's lifetime; tag-switching methods and the one-argument constructor read
    * it to choose their branch.
    */
   public final int tag;
   /**
    * The wrapped object; its runtime type must match whatever the called method casts it to.
    */
   public final Object value;

   /**
    * Builds the wrapped object from the tag alone. Tag 2 gives a two-factory lite composite, 4 a
    * counter at 0, 6 a shared default, 10 a fresh registry, 15 the registered small-display quirk,
    * 17 an empty list and 24 an access-ordered map; every other tag, 0 included, gives a composite
    * info factory.
    */
   public TaggedWrapper(int tag) {
      this.tag = tag;
      switch (tag) {
         case 2:
            // The generated factory comes first in the array and the shared lite factory second.
            LiteInfoFactory[] liteFactories = new LiteInfoFactory[]{QueueHandle.GENERATED_INFO_FACTORY, defaultLiteFactory};
            TaggedComposite liteComposite = new TaggedComposite(24, liteFactories);
            this.value = liteComposite;
            break;
         case 4:
            this.value = new AtomicInteger(0);
            break;
         case 6:
            this.value = DefaultValue.INSTANCE;
            break;
         case 10:
            this.value = new SimpleRegistry();
            break;
         case 15:
            this.value = DeviceQuirkRegistry.all().get(SmallDisplaySizeQuirk.class);
            break;
         case 17:
            this.value = new ArrayList();
            break;
         case 24:
            // Initial capacity 0, load factor 0.75 and access order true, so iteration runs from
            // the least to the most recently accessed entry.
            this.value = new LinkedHashMap(0, 0.75F, true);
            break;
         default:
            InfoFactory descriptorFactory = defaultFactory;

            // Prefer the descriptor-based factory when it is on the classpath.
            try {
               // getInstance is static, so invoke gets null as its target; any failure, such as a
               // missing class or method, is swallowed and leaves defaultFactory in place.
               Class factoryClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
               descriptorFactory = (InfoFactory)factoryClass.getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception ignored) {
            }

            // InfoFactoryStub.DEFAULT is listed first, ahead of whichever descriptor factory was
            // chosen above.
            InfoFactory[] factories = new InfoFactory[]{InfoFactoryStub.DEFAULT, descriptorFactory};
            // The factories array is assigned after construction, so the composite has no
            // factories until the next line runs.
            CompositeInfoFactory composite = new CompositeInfoFactory();
            composite.factories = factories;
            this.value = composite;
      }
   }

   /**
    * Returns an error naming the use cases the feature needs when none of the affected configs provides them,
    * or null when the feature is covered.
    */
   public static FeatureSupportError createSupportError(CameraFeature feat, List affectedConfigs) {
      // Four flags, one per use-case group; each is set by its own scan of the same list.
      boolean hasImageFormatConfig = false;
      boolean hasDynamicRangeConfig = false;
      boolean fpsRangeConfig = false;
      boolean hasRecordingConfigs = false;
      // A null list passes this test and reaches the loop, so callers must pass a non-null list;
      // an empty list skips every scan and leaves all four flags false.
      if (affectedConfigs == null || !affectedConfigs.isEmpty()) {
         for (UseCaseSettings config : (List<UseCaseSettings>)affectedConfigs) {
            // Only still-capture settings count toward IMAGE_FORMAT.
            if (config instanceof StillCaptureSettings) {
               hasImageFormatConfig = true;
               break;
            }
         }
      }

      if (affectedConfigs == null || !affectedConfigs.isEmpty()) {
         for (UseCaseSettings config : (List<UseCaseSettings>)affectedConfigs) {
            // Preview or video capture settings count toward DYNAMIC_RANGE.
            if (config instanceof PreviewSettings || VideoUseCases.isVideoCapture(config)) {
               hasDynamicRangeConfig = true;
               break;
            }
         }
      }

      if (affectedConfigs == null || !affectedConfigs.isEmpty()) {
         for (UseCaseSettings config : (List<UseCaseSettings>)affectedConfigs) {
            // Analysis settings are added to the accepted kinds here; this flag covers FPS_RANGE
            // and stabilization in PREVIEW mode.
            if (config instanceof PreviewSettings || config instanceof AnalysisSettings || VideoUseCases.isVideoCapture(config)) {
               fpsRangeConfig = true;
               break;
            }
         }
      }

      if (affectedConfigs == null || !affectedConfigs.isEmpty()) {
         for (UseCaseSettings config : (List<UseCaseSettings>)affectedConfigs) {
            // Only video capture counts, for RECORDING_QUALITY and for stabilization mode ON.
            if (VideoUseCases.isVideoCapture(config)) {
               hasRecordingConfigs = true;
               break;
            }
         }
      }

      // Example: an FPS_RANGE feature with a single still-capture config sets only
      // hasImageFormatConfig, so fpsRangeConfig stays false and the message names preview, video
      // capture and image analysis joined by "or".
      FeatureType type = feat.getType();
      String requiredUseCases = null;
      switch (type) {
         case IMAGE_FORMAT:
            if (!hasImageFormatConfig) {
               requiredUseCases = UseCaseKind.IMAGE_CAPTURE.toString();
            }
            break;
         case DYNAMIC_RANGE:
            if (!hasDynamicRangeConfig) {
               requiredUseCases = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE;
            }
            break;
         case FPS_RANGE:
            if (!fpsRangeConfig) {
               requiredUseCases = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE + " or " + UseCaseKind.IMAGE_ANALYSIS;
            }
            break;
         case VIDEO_STABILIZATION:
            // The cast assumes every VIDEO_STABILIZATION feature is a StabilizationFeature; modes
            // other than PREVIEW and ON need no use case and leave the result null.
            switch (((StabilizationFeature)feat).mode) {
               case PREVIEW:
                  if (!fpsRangeConfig) {
                     requiredUseCases = UseCaseKind.PREVIEW + " or " + UseCaseKind.VIDEO_CAPTURE + " or " + UseCaseKind.IMAGE_ANALYSIS;
                  }
                  break;
               case ON:
                  if (!hasRecordingConfigs) {
                     requiredUseCases = UseCaseKind.VIDEO_CAPTURE.toString();
                  }
                  break;
               default:
                  break;
            }
            break;
         case RECORDING_QUALITY:
            if (!hasRecordingConfigs) {
               requiredUseCases = UseCaseKind.VIDEO_CAPTURE.toString();
            }
            break;
         default:
            // Any other feature type reaches unreachable(); if that call returns, the method
            // reports no error.
            BranchErrors.unreachable();
            return null;
      }

      // A null result means at least one affected config covers the feature.
      return requiredUseCases == null ? null : new FeatureSupportError(requiredUseCases, feat);
   }

   /**
    * Returns null for a null frame. Otherwise it pairs the frame with a Size taken from its width
    * and height and a new FrameInfo that carries only the frame's timestamp, with a null first
    * argument and empty tags.
    */
   public static SizedFrame wrapImage(ImageFrame image) {
      if (image == null) {
         return null;
      } else {
         return new SizedFrame(image, new Size(image.getWidth(), image.getHeight()), new FrameInfoHolder(new FrameInfo(null, FrameTags.EMPTY, image.getInfo().getTimestamp())));
      }
   }

   /**
    * Needs value to be an ArrayList, which tag 17 builds. The isEmpty check runs without the lock
    * as a fast path returning the shared immutable empty list. The copy is taken under the list's
    * own monitor, so writers that lock the same list cannot change it mid-copy, and callers can
    * iterate the copy freely.
    */
   public List snapshotListeners() {
      if (((ArrayList)this.value).isEmpty()) {
         return Collections.emptyList();
      } else {
         synchronized (this.value) {
            return new ArrayList((ArrayList)this.value);
         }
      }
   }

   /**
    * Entries flagged retained are never removed here; others are dropped from the hub's entries
    * list while holding that list's lock.
    */
   public void removeListener(ListenerEntry listener) {
      if (!listener.retained) {
         ListenerHub hub = (ListenerHub)this.value;
         synchronized (hub.entries) {
            hub.entries.remove(listener);
         }
      }
   }

   /**
    * Computes visibility flags: 5894 for an empty list, otherwise 1798, with bits cleared for each
    * listed overlay. Example: [TOP_OVERLAYS] gives 1798 & ~4 = 1794, and [TOP_OVERLAYS,
    * BOTTOM_OVERLAYS] gives 1798 & ~4 & ~0x202 = 1280.
    */
   public void applySystemUiFlags(ArrayList hidden) {
      PlatformUiController controller = (PlatformUiController)this.value;
      // Edge-to-edge mode turned fitsSystemWindows off, so it is turned back on before new flags
      // apply; clearing the flag makes this undo happen only once.
      if (controller.edgeToEdge) {
         controller.edgeToEdge = false;
         WindowInsetsHelper.setFitsSystemWindows(((Activity)controller.activity).getWindow(), true);
      }

      int flags;
      if (hidden.isEmpty()) {
         flags = 5894;
      } else {
         flags = 1798;
      }

      // A repeated overlay is harmless because clearing a bit twice changes nothing; other overlay
      // values leave the flags as they are.
      for (int index = 0; index < hidden.size(); index++) {
         switch ((SystemOverlay)hidden.get(index)) {
            case TOP_OVERLAYS:
               flags &= ~4;
               break;
            case BOTTOM_OVERLAYS:
               flags &= ~0x202;
               break;
            default:
               break;
         }
      }

      controller.systemUiFlags = flags;
      controller.applyFlags();
   }

   /**
    * LEAN_BACK maps to 1798, IMMERSIVE to 3846 and IMMERSIVE_STICKY to 5894, stored on the
    * controller and applied. EDGE_TO_EDGE stores no flags. Any other mode returns without touching
    * flags.
    */
   public void setSystemBarsMode(SystemUiMode mode) {
      PlatformUiController controller = (PlatformUiController)this.value;
      Activity activity = (Activity)controller.activity;
      // Switching from edge-to-edge to any other mode restores fitsSystemWindows first, so the
      // window again lays out inside the system bars.
      if (mode != SystemUiMode.EDGE_TO_EDGE && controller.edgeToEdge) {
         controller.edgeToEdge = false;
         WindowInsetsHelper.setFitsSystemWindows(activity.getWindow(), true);
      }

      int flags;
      if (mode == SystemUiMode.LEAN_BACK) {
         flags = 1798;
      } else if (mode == SystemUiMode.IMMERSIVE) {
         flags = 3846;
      } else {
         if (mode != SystemUiMode.IMMERSIVE_STICKY) {
            // Below API 29 (Q), EDGE_TO_EDGE changes nothing and returns.
            if (mode == SystemUiMode.EDGE_TO_EDGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               controller.edgeToEdge = true;
               // Clears every visibility flag and stops fitting system windows, so content draws
               // behind the bars.
               activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
               WindowInsetsHelper.setFitsSystemWindows(activity.getWindow(), false);
               // Reapplies the last chrome style the controller recorded, if any, once the
               // visibility flags are cleared.
               SystemChromeStyle lastStyle = (SystemChromeStyle)controller.lastStyle;
               if (lastStyle != null) {
                  controller.updateSystemStyle(lastStyle);
               }
            }

            return;
         }

         flags = 5894;
      }

      controller.systemUiFlags = flags;
      controller.applyFlags();
   }

   /**
    * Each type maps to a fixed HapticFeedbackConstants value sent through the window's decor view.
    * The three notification types are sent only on API 30 (R) and later; earlier versions give no
    * feedback for them.
    */
   public void performHaptic(HapticType feedback) {
      PlatformUiController controller = (PlatformUiController)this.value;
      View decorView = ((Activity)controller.activity).getWindow().getDecorView();
      switch (feedback) {
         case STANDARD:
            decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return;
         case LIGHT_IMPACT:
            decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            return;
         case MEDIUM_IMPACT:
            decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            return;
         case HEAVY_IMPACT:
            decorView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
            return;
         case SELECTION_CLICK:
            decorView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            return;
         case SUCCESS_NOTIFICATION:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               decorView.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            }
            break;
         case WARNING_NOTIFICATION:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
               return;
            }
            break;
         case ERROR_NOTIFICATION:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               decorView.performHapticFeedback(HapticFeedbackConstants.REJECT);
               return;
            }
            break;
         default:
            break;
      }
   }

   /**
    * value must be a CodedWriter, as set by the CodedWriter constructor under tag 9.
    */
   public void writeField(int fieldNo, ByteChunk value) throws IOException {
      ((CodedWriter)this.value).writeBytes(fieldNo, value);
   }

   /**
    * Brackets the message between START_GROUP and END_GROUP tags under the same field number. The
    * schema writes the body through writer.wrapper, which the CodedWriter constructor points at
    * its wrapper, so the end tag must follow only after writeTo returns.
    */
   public void writeGroup(int fieldNo, Object value, WireSchema schema) throws IOException {
      CodedWriter writer = (CodedWriter)this.value;
      BaseMessage message = (BaseMessage)value;
      writer.writeTag(fieldNo, WireFormat.WIRETYPE_START_GROUP);
      schema.writeTo(message, writer.wrapper);
      writer.writeTag(fieldNo, WireFormat.WIRETYPE_END_GROUP);
   }

   /**
    * The suspension marker is passed through unchanged so the caller suspends; any other
    * completion value is replaced by Unit.
    */
   @Override
   public Object collect(ValueCollector collector, SuspendContinuation continuation) {
      SharedHolder upstream = (SharedHolder)this.value;
      Object result = upstream.collect(new MappingCollector(collector, 0), continuation);
      return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public ImageFrame acquireLatestImage() {
      // A null image from the reader stays null through wrapImage.
      return wrapImage(((ReaderDelegate)this.value).acquireLatestImage());
   }

   @Override
   public PendingResult apply(Object cameraId) {
      // The function runs on the calling thread, and its return value is wrapped only after it
      // returns.
      return FutureUtils.immediate(((CameraFunction)this.value).applyNow(cameraId));
   }

   @Override
   public int rowStride() {
      // value must be an Image.Plane for this method, pixelStride and getBuffer.
      return ((Image.Plane)this.value).getRowStride();
   }

   /**
    * Tag 23 answers localization lookups through the holder's delegate, and every other tag
    * handles cursor changes through a ValueBox. Both paths return without any reply when their
    * target is null.
    */
   @Override
   public void onMethodCall(CallData methodCall, CallResult result) {
      switch (this.tag) {
         case 23:
            SharedHolder holder = (SharedHolder)this.value;
            if (holder.delegate == null) {
               return;
            }

            // Unlike the default branch, unknown method names here are rejected with
            // notImplemented.
            if (!((String)methodCall.first).equals("Localization.getStringResource")) {
               result.notImplemented();
               return;
            }

            JSONObject arguments = (JSONObject)methodCall.second;

            try {
               String key = arguments.getString("key");
               // locale is optional and passed as null when absent; a missing key throws
               // JSONException, which is reported as an error reply.
               String locale = arguments.has("locale") ? arguments.getString("locale") : null;
               result.success(((ValueBox)holder.delegate).getLocalizedString(key, locale));
            } catch (JSONException e) {
               result.error("error", e.getMessage(), null);
            }
            return;
         default:
            ValueBox box = (ValueBox)this.value;
            if (box.content == null) {
               return;
            }

            String method = (String)methodCall.first;

            // Cursor errors are reported by the inner catch with their own message; anything else
            // thrown, such as a failed cast of the argument map, reaches the outer catch.
            try {
               // Unmatched names get no reply.
               switch (method) {
                  case "activateSystemCursor":
                     // The arguments must be a HashMap; a different type throws ClassCastException
                     // and is reported as an unhandled error.
                     String kind = (String)((HashMap)methodCall.second).get("kind");

                     try {
                        ((TaggedWrapper)box.content).setCursor(kind);
                     } catch (Exception e) {
                        result.error("error", "Error when setting cursors: " + e.getMessage(), null);
                        return;
                     }
                     // Success is sent only after setCursor returns normally.
                     result.success(Boolean.TRUE);
                     break;
                  default:
                     break;
               }
            } catch (Exception e) {
               result.error("error", "Unhandled error: " + e.getMessage(), null);
            }
      }
   }

   /**
    * This and the other ReaderDelegate methods forward straight to the reader and keep no state of
    * their own.
    */
   @Override
   public void close() {
      ((ReaderDelegate)this.value).close();
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.tag) {
         case 20:
            Void done = (Void)result;
            return;
         default:
            Void completed = (Void)result;
      }
   }

   @Override
   public int pixelStride() {
      return ((Image.Plane)this.value).getPixelStride();
   }

   /**
    * Equivalent to addHandler with a null task queue.
    */
   @Override
   public void registerHandler(String channel, IncomingHandler handler) {
      ((MessengerCore)this.value).addHandler(channel, handler, null);
   }

   @Override
   public int getHeight() {
      return ((ReaderDelegate)this.value).getHeight();
   }

   @Override
   public Surface getSurface() {
      return ((ReaderDelegate)this.value).getSurface();
   }

   @Override
   public int getWidth() {
      return ((ReaderDelegate)this.value).getWidth();
   }

   @Override
   public int getCount() {
      return ((ReaderDelegate)this.value).getCount();
   }

   /**
    * A status code of 0 counts as success and calls l with null and the client's w. Any other code
    * goes to onFailed on the target of holder o when o is set, and is dropped otherwise.
    */
   @Override
   public void onResult(ConnectionStatus status) {
      boolean success = status.code == 0;
      com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a)this.value;
      if (success) {
         client.l(null, client.w);
      } else {
         FailureListenerHolder listenerHolder = client.o;
         if (listenerHolder != null) {
            ((FailureListener)listenerHolder.target).onFailed(status);
         }
      }
   }

   @Override
   public ByteBuffer getBuffer() {
      return ((Image.Plane)this.value).getBuffer();
   }

   @Override
   public void shutdown() {
      ((ReaderDelegate)this.value).shutdown();
   }

   /**
    * The listener is not handed to the reader directly; it is wrapped in a TaggedCallback with tag
    * 2 that also references this wrapper.
    */
   @Override
   public void addListener(FrameAvailableListener listener, Executor executor) {
      ((ReaderDelegate)this.value).addListener(new TaggedCallback(2, this, listener), executor);
   }

   /**
    * Equivalent to sendBufferWithCallback with no reply callback.
    */
   @Override
   public void sendBuffer(String channel, ByteBuffer message) {
      ((MessengerCore)this.value).sendBufferWithCallback(channel, message, null);
   }

   @Override
   public void sendBufferWithCallback(String channel, ByteBuffer message, ReplySink callback) {
      ((MessengerCore)this.value).sendBufferWithCallback(channel, message, callback);
   }

   /**
    * getClass() acts as a null check, so a null error throws. Errors arriving after the provider
    * is inactive are ignored; otherwise the error is logged and the refresher, if present, is
    * asked to refresh.
    */
   @Override
   public void onError(Throwable error) {
      error.getClass();
      CameraPresenceProvider provider = (CameraPresenceProvider)this.value;
      if (provider.active.get()) {
         CameraLog.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", error);
         PresenceRefresher updater = provider.refresher;
         if (updater != null) {
            updater.refresh();
         }
      }
   }

   @Override
   public int getMaxImages() {
      return ((ReaderDelegate)this.value).getMaxImages();
   }

   @Override
   public ImageFrame acquireNextImage() {
      return wrapImage(((ReaderDelegate)this.value).acquireNextImage());
   }

   /**
    * Tag 20 closes the wrapped resource. Any other tag treats value as provider state and tears it
    * down in this order: reset on the main thread, drop the provider's presence observers, shut
    * down the runtime, clear the provider's cached state, then reconfigure.
    */
   @Override
   public void onFailure(Throwable t) {
      switch (this.tag) {
         case 20:
            ((ClosableResource)this.value).close();
            return;
         default:
            CameraProviderState provider = (CameraProviderState)this.value;
            TaggedTask resetTask = new TaggedTask(13, provider);
            // On the main thread the reset runs inline; from any other thread it is posted, and
            // this thread blocks for up to 30000 ms.
            if (ThreadUtil.isMainThread()) {
               resetTask.run();
            } else {
               // Run the task on the main thread and wait for it to finish.
               CountDownLatch latch = new CountDownLatch(1);
               // post returns false when the main looper cannot take the message; this is checked
               // so the thread never waits on a latch that nothing will count down.
               boolean posted = new Handler(Looper.getMainLooper()).post(new LatchedTask(2, resetTask, latch));
               Checks.checkState("Unable to post to main thread", posted);

               try {
                  // await returns false when 30 seconds pass without a countdown, and that becomes
                  // an IllegalStateException; an interrupt is rethrown wrapped.
                  if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                     throw new IllegalStateException("Timeout to wait main thread execution");
                  }
               } catch (InterruptedException e) {
                  throw new WaitInterruptedException(e);
               }
            }

            CameraRuntime runtime = provider.cameraRuntime;
            PendingResult shutdownResult;
            if (runtime != null) {
               // These getClass() calls serve only as null checks.
               runtime.getClass();
               CameraPresenceProvider presence = runtime.presence;
               presence.getClass();
               CopyOnWriteArrayList observers = presence.observers;
               observers.getClass();
               // Compact the list in place, dropping the entries owned by this provider.
               int kept = 0;
               // Stable in-place compaction. Example: owners [P, Q, P, R] with this provider P: Q
               // moves to slot 0 and R to slot 1, so kept ends at 2 and the list becomes [Q, R, P,
               // R].
               int last = observers.size() - 1;
               if (last >= 0) {
                  int index = 0;

                  while (true) {
                     Object item = observers.get(index);
                     if (!((ObserverEntry)item).owner.equals(provider)) {
                        if (kept != index) {
                           observers.set(kept, item);
                        }

                        kept++;
                     }

                     if (index == last) {
                        break;
                     }

                     index++;
                  }
               }

               // Slots from kept to the end are removed from the last index downward, so [Q, R, P,
               // R] loses index 3 and then 2; removing from the end avoids shifting the kept
               // entries.
               if (kept < observers.size()) {
                  last = observers.size() - 1;
                  if (kept <= last) {
                     while (true) {
                        observers.remove(last);
                        if (last == kept) {
                           break;
                        }

                        last--;
                     }
                  }
               }

               CameraRuntime current = provider.cameraRuntime;
               current.getClass();
               // Under the runtime lock, callbacks posted with the retry token are removed first
               // so none runs during shutdown. State ordinal 0 goes straight to SHUTDOWN with a
               // null result, and 1 is rejected as still initializing. Ordinals 2 and 3 shut down
               // the executor and create a new shutdown future. Any later ordinal returns the
               // stored future.
               synchronized (current.lock) {
                  current.handler.removeCallbacksAndMessages("retry_token");
                  int state = current.state.ordinal();
                  if (state == 0) {
                     current.state = RuntimeState.SHUTDOWN;
                     shutdownResult = CompletedResult.NULL_RESULT;
                  } else {
                     if (state == 1) {
                        throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                     }

                     if (state == 2 || state == 3) {
                        current.state = RuntimeState.SHUTDOWN;
                        CameraRuntime.shutdownExecutor(current.executor);
                        current.shutdownFuture = FutureBuilder.create(new TaggedResolver(2, current));
                     }

                     shutdownResult = current.shutdownFuture;
                  }
               }
            } else {
               shutdownResult = CompletedResult.NULL_RESULT;
            }

            // Null check on the chosen result before it is stored.
            shutdownResult.getClass();
            // The provider's fields are reset under its own lock only after the runtime lock is
            // released, so this method never holds both at once.
            synchronized (provider.lock) {
               provider.pendingInit = null;
               provider.shutdownResult = shutdownResult;
               provider.cachedInfos.clear();
               provider.bindings.clear();
            }

            // Reconfigured with two null arguments only after the cached infos and bindings are
            // cleared.
            provider.configure(null, null);
      }
   }

   /**
    * Ignored when the provider is inactive or lacks a factory, repository or tracker. Otherwise it
    * checks the proposed removals against usage, updates the factory, and if the compatible list
    * changed it cancels retries. It then announces removals, updates the repository and listeners,
    * commits currentCameras and announces additions. If any step throws, the committed parts are
    * rolled back in reverse.
    */
   @Override
   public void onCamerasUpdated(Object update) {
      Iterable cameras = (List)update;
      if (((CameraPresenceProvider)this.value).active.get()) {
         CameraPresenceProvider provider = (CameraPresenceProvider)this.value;
         DeviceCameraFactory cameraFactory = provider.cameraFactory;
         if (cameraFactory != null) {
            RepositoryAdapter cameraRepository = provider.cameraRepository;
            if (cameraRepository != null) {
               UsageTracker tracker = provider.usageTracker;
               if (tracker != null) {
                  List realCameraInfos;
                  // A null update is treated as an empty camera list.
                  if (cameras != null) {
                     ArrayList infos = new ArrayList(IterableUtils.sizeOrDefault(cameras));
                     realCameraInfos = infos;

                     for (CameraIdentifier camera : (Iterable<CameraIdentifier>)cameras) {
                        infos.add(camera.getId());
                     }
                  } else {
                     realCameraInfos = EmptyItems.INSTANCE;
                  }

                  // Abort when the update would remove cameras that are still in use.
                  try {
                     Iterable simulatedIds;
                     // A shut-down factory yields an empty simulated list, which makes every
                     // current camera a removal candidate.
                     if (cameraFactory.shutDown.get()) {
                        simulatedIds = EmptyItems.INSTANCE;
                     } else {
                        simulatedIds = CollectionOps.toList(cameraFactory.simulateUpdate(realCameraInfos));
                     }

                     ArrayList simulatedFullList = new ArrayList(IterableUtils.sizeOrDefault(simulatedIds));
                     for (String id : (Iterable<String>)simulatedIds) {
                        id.getClass();
                        simulatedFullList.add(CameraIds.create(id, null, null));
                     }

                     // Example: current [0, 1] and simulated [0] give the removal set {1}; if the
                     // tracker reports camera 1 as still in use, the update is aborted.
                     Set toRemoveInfo = SetOps.minus(CollectionOps.toSet(provider.currentCameras), CollectionOps.toSet(simulatedFullList));
                     if (!toRemoveInfo.isEmpty() && tracker.isRemovalBlocked(cameraRepository.getAvailabilityKey(), toRemoveInfo)) {
                        CameraLog.warn("CameraPresencePrvdr", "Camera removal update invalid. Aborting.");
                        return;
                     }
                  } catch (Exception e) {
                     // If the simulation throws, the removal check is skipped and the real update
                     // still proceeds.
                     CameraLog.warnFailure("CameraPresencePrvdr", "Failed to interrogate camera factory. Falling back to full update.", e);
                  }

                  try {
                     // If the factory update fails, processing ends with currentCameras, the
                     // repository and the listeners unchanged.
                     cameraFactory.update(realCameraInfos);
                  } catch (Exception e) {
                     CameraLog.warnFailure("CameraPresencePrvdr", "CameraFactory failed to update. The camera list may be stale until the next update.", e);
                     return;
                  }

                  Iterable availableIds = cameraFactory.getAvailableIds();
                  ArrayList newCompatibleIds = new ArrayList(IterableUtils.sizeOrDefault(availableIds));
                  for (String id : (Iterable<String>)availableIds) {
                     id.getClass();
                     newCompatibleIds.add(CameraIds.create(id, null, null));
                  }

                  // The first test compares against currentCameras as stored; the second compares
                  // against a list copy, because ArrayList.equals only matches other List
                  // instances.
                  if (!newCompatibleIds.equals(provider.currentCameras)) {
                     Iterable oldCompatibleIds = CollectionOps.toList(provider.currentCameras);
                     if (!newCompatibleIds.equals(oldCompatibleIds)) {
                        synchronized (provider.retryLock) {
                           if (provider.retryFuture != null) {
                              CameraLog.debug("CameraPresencePrvdr", "Camera list updated. Cancelling any pending retries.");
                              // cancel(false) lets a retry that has already started finish, but
                              // stops a pending one.
                              provider.retryFuture.cancel(false);
                              provider.retryFuture = null;
                           }
                        }

                        Set oldSet = CollectionOps.toSet(oldCompatibleIds);
                        Set newSet = CollectionOps.toSet(newCompatibleIds);
                        Set addedCacheKeys = SetOps.minus(newSet, oldSet);
                        Set removedCacheKeys = SetOps.minus(oldSet, newSet);
                        ArrayList committedComponents = new ArrayList();
                        ArrayList newCameraIds = new ArrayList(IterableUtils.sizeOrDefault(newCompatibleIds));

                        for (Object key : newCompatibleIds) {
                           newCameraIds.add(((CameraIdentifier)key).getId());
                        }

                        try {
                           // Removals are announced before the repository and listeners see the
                           // new list, and additions only after currentCameras is committed.
                           for (Object key : removedCacheKeys) {
                              provider.onCameraRemoved(((CameraIdentifier)key).getId());
                           }

                           RepositoryAdapter repository = provider.cameraRepository;
                           if (repository != null) {
                              CameraLog.debug("CameraPresencePrvdr", "Updating CameraRepository...");
                              repository.onCamerasChanged(newCameraIds);
                              // Each component that accepted the new list is recorded, starting
                              // with the repository, so a later failure can restore it.
                              committedComponents.add(repository);
                              CameraLog.debug("CameraPresencePrvdr", "CameraRepository updated successfully.");
                           }

                           if (!provider.listeners.isEmpty()) {
                              CameraLog.debug("CameraPresencePrvdr", "Updating " + provider.listeners.size() + " dependent listeners...");

                              for (CameraListListener listener : (CopyOnWriteArrayList<CameraListListener>)provider.listeners) {
                                 listener.onCamerasChanged(newCameraIds);
                                 committedComponents.add(listener);
                              }
                           }

                           // Committed only after the repository and every listener have accepted
                           // the new list.
                           provider.currentCameras = newCompatibleIds;

                           for (Object key : addedCacheKeys) {
                              provider.onCameraAdded(((CameraIdentifier)key).getId());
                           }

                           provider.notifyChanges(addedCacheKeys, removedCacheKeys);
                        } catch (Exception e) {
                           CameraLog.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);
                           ArrayList previousInfos = new ArrayList(IterableUtils.sizeOrDefault(oldCompatibleIds));

                           for (CameraIdentifier key : (Iterable<CameraIdentifier>)oldCompatibleIds) {
                              previousInfos.add(key.getId());
                           }

                           // Roll back the committed components in reverse order.
                           Iterator reversed = new ReversedList(committedComponents).iterator();

                           // Walks backwards with previous(), so the last component updated is
                           // restored first; a component that fails its rollback is logged and the
                           // rest still run.
                           while (true) {
                              ReversedIterator cursor = (ReversedIterator)reversed;
                              if (!cursor.delegate.hasPrevious()) {
                                 break;
                              }

                              CameraListListener listener = (CameraListListener)cursor.delegate.previous();

                              try {
                                 listener.onCamerasChanged(previousInfos);
                              } catch (Exception rollbackError) {
                                 CameraLog.error("CameraPresencePrvdr", "Failed to rollback listener: " + listener, rollbackError);
                              }
                           }

                           // Cache bookkeeping is inverted for rollback: removed cameras are
                           // re-added and added cameras removed again.
                           for (Object key : removedCacheKeys) {
                              provider.onCameraAdded(((CameraIdentifier)key).getId());
                           }

                           for (Object key : addedCacheKeys) {
                              provider.onCameraRemoved(((CameraIdentifier)key).getId());
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public QueueHandle transform(QueueHandle options) {
      return ((MessengerCore)this.value).transform(options);
   }

   @Override
   public String toString() {
      // Tag 0 instances carry their name string as value; other tags fall back to Object's default
      // text.
      switch (this.tag) {
         case 0:
            return (String)this.value;
         default:
            return super.toString();
      }
   }

   @Override
   public void addHandler(String channel, IncomingHandler handler, QueueHandle taskQueue) {
      ((MessengerCore)this.value).addHandler(channel, handler, taskQueue);
   }

   /**
    * Builds the kind-to-icon map on the first call and stores it in a static field of CallData, so
    * every wrapper reuses it. It then sets the matching system pointer icon on the host. Several
    * kinds share one icon; for example, move and allScroll both map to TYPE_ALL_SCROLL.
    */
   public void setCursor(String kind) {
      // value must be CallData whose first element is the cursor host.
      CursorHost host = (CursorHost)((CallData)this.value).first;
      if (CallData.cursorIcons == null) {
         CompactMap icons = new CompactMap(0);
         icons.put("alias", PointerIcon.TYPE_ALIAS);
         icons.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
         icons.put("basic", PointerIcon.TYPE_ARROW);
         icons.put("cell", PointerIcon.TYPE_CELL);
         icons.put("click", PointerIcon.TYPE_HAND);
         icons.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
         icons.put("copy", PointerIcon.TYPE_COPY);
         icons.put("forbidden", PointerIcon.TYPE_NO_DROP);
         icons.put("grab", PointerIcon.TYPE_GRAB);
         icons.put("grabbing", PointerIcon.TYPE_GRABBING);
         icons.put("help", PointerIcon.TYPE_HELP);
         icons.put("move", PointerIcon.TYPE_ALL_SCROLL);
         icons.put("none", PointerIcon.TYPE_NULL);
         icons.put("noDrop", PointerIcon.TYPE_NO_DROP);
         icons.put("precise", PointerIcon.TYPE_CROSSHAIR);
         icons.put("text", PointerIcon.TYPE_TEXT);
         icons.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
         icons.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
         icons.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
         icons.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
         icons.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
         icons.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
         icons.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
         icons.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
         icons.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
         icons.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
         icons.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
         icons.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
         icons.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
         icons.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
         icons.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
         icons.put("wait", PointerIcon.TYPE_WAIT);
         icons.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
         icons.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
         CallData.cursorIcons = icons;
      }

      // Unknown kinds fall back to the arrow, the same icon as basic.
      int iconType = (Integer)CallData.cursorIcons.getOrDefault(kind, PointerIcon.TYPE_ARROW);
      // The host is also cast to RenderView to get its Context, so it must be both a CursorHost
      // and a RenderView.
      host.setPointerIcon(PointerIcon.getSystemIcon(((RenderView)host).getContext(), iconType));
   }

   /**
    * Posts the batch as gzip-compressed JSON and maps the outcome to a SendResponse. Connection
    * failures give 500, and encoding or write failures give 400. Codes 301, 302 and 307 carry the
    * Location URL, and 200 carries the delay parsed from the body. Any other code comes back with
    * no URL and a delay of 0.
    */
   public SendResponse doSend(RequestSpec request) throws IOException {
      TransportBackend backend = (TransportBackend)this.value;
      URL url = request.url;
      TransportLog.debug("CctTransportBackend", "Making request to: %s", url);
      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      // Connect timeout is fixed at 30000 ms; the read timeout comes from the backend.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      // Redirects are not followed automatically, so redirect codes reach the check below and
      // their Location is returned.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = request.apiKey;
      // The API key header is sent only when the request has a key.
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      try {
         OutputStream outputStream = connection.getOutputStream();

         try {
            // The body flows through a BufferedWriter into GZIPOutputStream into the connection
            // stream; closing gzipStream writes the gzip trailer.
            OutputStream gzipStream = new GZIPOutputStream(outputStream);

            try {
               ValueBox encoderHolder = backend.encoderHolder;
               BatchedRequest body = request.body;
               BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
               EncoderConfig config = (EncoderConfig)encoderHolder.content;
               JsonEncoderContext encoder = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
               encoder.encode(body);
               encoder.finish();
               // The writer itself is never closed, so this flush is what moves its buffered
               // characters into the gzip stream before that stream is closed.
               encoder.writer.flush();
            } catch (Throwable e) {
               // Closes the stream while discarding any secondary close error, then rethrows the
               // first failure, like try-with-resources.
               try {
                  gzipStream.close();
               } catch (Throwable ignored) {
               }

               throw e;
            }

            gzipStream.close();
            if (outputStream != null) {
               outputStream.close();
            }
         } catch (Throwable e) {
            if (outputStream != null) {
               try {
                  outputStream.close();
               } catch (Throwable ignored) {
               }
            }

            throw e;
         }
      } catch (ConnectException | UnknownHostException e) {
         // ConnectException and UnknownHostException are IOExceptions, so they must be matched
         // before the broader clause below, which maps every other write failure to 400.
         Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new SendResponse(500, null, 0L);
      } catch (EncodingException | IOException e) {
         Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new SendResponse(400, null, 0L);
      }

      // The response code is read only after the compressed body has been written and closed.
      int responseCode = connection.getResponseCode();
      String statusLine = StringHelpers.withNumber("Status Code: ", responseCode);
      Log.i("TransportRuntime.CctTransportBackend", statusLine);
      String contentTypeLine = "Content-Type: " + connection.getHeaderField("Content-Type");
      Log.i("TransportRuntime.CctTransportBackend", contentTypeLine);
      String contentEncodingLine = "Content-Encoding: " + connection.getHeaderField("Content-Encoding");
      Log.i("TransportRuntime.CctTransportBackend", contentEncodingLine);
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new SendResponse(responseCode, null, 0L);
         } else {
            InputStream inputStream = connection.getInputStream();
            SendResponse response;

            try {
               InputStream bodyStream;
               // The body is unzipped only when the server labels it gzip.
               if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                  bodyStream = new GZIPInputStream(inputStream);
               } else {
                  bodyStream = inputStream;
               }

               try {
                  // Only nextRequestMillis is kept from the parsed response.
                  long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis;
                  response = new SendResponse(responseCode, null, nextRequestMillis);
               } catch (Throwable e) {
                  if (bodyStream != null) {
                     try {
                        bodyStream.close();
                     } catch (Throwable ignored) {
                     }
                  }

                  throw e;
               }

               // The inner stream is closed before the outer one, in reverse order of opening.
               if (bodyStream != null) {
                  bodyStream.close();
               }
            } catch (Throwable e) {
               if (inputStream != null) {
                  try {
                     inputStream.close();
                  } catch (Throwable ignored) {
                  }
               }

               throw e;
            }

            if (inputStream != null) {
               inputStream.close();
            }

            return response;
         }
      } else {
         String location = connection.getHeaderField("Location");
         // The Location header becomes the redirect URL, with a delay of 0.
         return new SendResponse(responseCode, new URL(location), 0L);
      }
   }

   public CharSequence getClipboardText(ClipboardFormat format) {
      Activity activity = (Activity)((PlatformUiController)this.value).activity;
      ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
      boolean hasPrimaryClip = clipboard.hasPrimaryClip();
      CharSequence text = null;

      try {
         if (!hasPrimaryClip) {
            return null;
         }

         ClipData primaryClip = clipboard.getPrimaryClip();
         // A null format is accepted as plain text.
         if (primaryClip == null || format != null && format != ClipboardFormat.PLAIN_TEXT) {
            return null;
         }

         // Only the first item is read; any later items are ignored.
         ClipData.Item item = primaryClip.getItemAt(0);
         text = item.getText();
         if (text != null) {
            return text;
         }

         Uri uri = item.getUri();
         if (uri == null) {
            Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
            return null;
         }

         String scheme = uri.getScheme();
         if (!scheme.equals("content")) {
            Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
            return null;
         }

         // openTypedAssetFileDescriptor throws FileNotFoundException when the provider cannot
         // supply text, and that case is handled below.
         AssetFileDescriptor descriptor = activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
         text = item.coerceToText(activity);
         if (descriptor != null) {
            descriptor.close();
         }

         return text;
      } catch (SecurityException e) {
         // Thrown when reading the clip needs a permission the app lacks; the clip is treated as
         // empty.
         Log.w(
            "PlatformPlugin",
            "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview",
            e
         );
         return null;
      } catch (FileNotFoundException e) {
         Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
         return null;
      } catch (IOException e) {
         // Reached only when closing the descriptor fails; by then text has been coerced, so it is
         // still returned.
         Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
         return text;
      }
   }

   /**
    * Tries feature subsets in priority order: first with the feature at {@code depth} included, then without it.
    */
   public GroupResolution resolveFeatureGroup(FeatureQuery input, ArrayList allFeatures, int depth, List currentPrefix) {
      // Base case, reached once every optional feature is decided. The chosen prefix is merged
      // into the required features, and the group is rejected if two features share a type, any
      // feature is unsupported, or combined verification throws; otherwise it is resolved.
      if (depth >= allFeatures.size()) {
         // The merged set keeps insertion order, required features first, so logs and results list
         // them in a fixed order.
         LinkedHashSet features = SetOps.plus(input.features, currentPrefix);
         StringBuilder message = new StringBuilder("getFeatureListResolvedByPriority: features = ");
         message.append(features);
         message.append(", useCases = ");
         message.append(input.useCases);
         CameraLog.debug("DefaultFeatureGroupResolver", message.toString());
         ArrayList types = new ArrayList(IterableUtils.sizeOrDefault(features));
         Iterator featureIterator = features.iterator();

         while (featureIterator.hasNext()) {
            types.add(((CameraFeature)featureIterator.next()).getType());
         }

         // At most one feature of each type may be selected.
         Iterator typeIterator = CollectionOps.toList(CollectionOps.distinct(types)).iterator();

         // Example: two FPS_RANGE features in the merged set give sameType a size of 2, and the
         // whole group is unresolved.
         while (typeIterator.hasNext()) {
            FeatureType type = (FeatureType)typeIterator.next();
            ArrayList sameType = new ArrayList();
            Iterator candidates = features.iterator();

            while (candidates.hasNext()) {
               CameraFeature candidate = (CameraFeature)candidates.next();
               if (candidate.getType() == type) {
                  sameType.add(candidate);
               }
            }

            if (sameType.size() > 1) {
               return UnresolvedGroup.INSTANCE;
            }
         }

         CameraInfoSource cameraInfo = (CameraInfoSource)this.value;
         // The feature set is boxed so it can be passed to the combined verification below.
         ValueBox featureBox = new ValueBox(1, features);
         Iterator supportIterator = features.iterator();

         while (supportIterator.hasNext()) {
            CameraFeature feature = (CameraFeature)supportIterator.next();
            if (!feature.isSupportedBy(cameraInfo, input)) {
               CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
               return UnresolvedGroup.INSTANCE;
            }
         }

         try {
            FeatureSupportChecker.verify(cameraInfo, input, featureBox);
         } catch (IllegalArgumentException | CameraAccessError e) {
            String logTag = CameraLog.tagFor("CameraInfoInternal");
            if (CameraLog.isLoggable(logTag, Log.DEBUG)) {
               Log.d(logTag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            }

            return UnresolvedGroup.INSTANCE;
         }

         // A fresh ValueBox over the same set is returned, separate from the one handed to verify.
         return new ResolvedGroup(new ValueBox(1, features));
      } else {
         // Include-first recursion tries subsets in priority order. For features [A, B] the order
         // is {A, B}, {A}, {B}, {}, and the first resolved group wins, so n features can mean up
         // to 2^n base cases.
         GroupResolution withFeature = this.resolveFeatureGroup(input, allFeatures, depth + 1, CollectionOps.plus(currentPrefix, allFeatures.get(depth)));
         return withFeature instanceof ResolvedGroup ? withFeature : this.resolveFeatureGroup(input, allFeatures, depth + 1, currentPrefix);
      }
   }

   /**
    * Wraps a CodedWriter under tag 9. The output is checked before the writer's wrapper field is
    * pointed back at this object, which writeGroup relies on when handing nested messages to a
    * schema.
    */
   public TaggedWrapper(CodedWriter output) {
      this.tag = 9;
      ProtoInternal.checkNotNull(output, "output");
      this.value = output;
      output.wrapper = this;
   }

   /**
    * Stores any object under any tag without checks; the caller must pair them so they match the
    * methods that will later be called.
    */
   public TaggedWrapper(int tag, Object value) {
      this.tag = tag;
      this.value = value;
   }
}
