/*
 * Checks which use cases each feature type needs, through createSupportError. It also checks how
 * resolveFeatureGroup builds a feature set from a required set and optional candidates, given a
 * support predicate. The helpers strip error messages down to the needed use cases and unwrap
 * resolved sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.StabilizationFeature.Mode;

/** Use-case coverage, feature-group resolution. */
@RunWith(RobolectricTestRunner.class)
public class FeatureGroupTest {
   static final UseCaseSettings ST = new StillCaptureSettings(), PR = new PreviewSettings(),
      AN = new AnalysisSettings(), VI = new UseCaseSettings(UseCaseKind.VIDEO_CAPTURE);
   static final CameraFeature IMG = new CameraFeature(FeatureType.IMAGE_FORMAT),
      DYN = new CameraFeature(FeatureType.DYNAMIC_RANGE), FPS = new CameraFeature(FeatureType.FPS_RANGE),
      REC = new CameraFeature(FeatureType.RECORDING_QUALITY), ON = new StabilizationFeature(Mode.ON),
      PV = new StabilizationFeature(Mode.PREVIEW), OFF = new StabilizationFeature(Mode.OFF);
   static final String ANY = "PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS";

   /**
    * Keeps only the needed use cases, for example "PREVIEW or VIDEO_CAPTURE" for DYN with ST and
    * AN; null means the given use cases cover the feature.
    */
   static String err(CameraFeature f, UseCaseSettings... c) {
      FeatureSupportError e = TaggedWrapper.createSupportError(f, List.of(c));
      return e == null ? null : e.getMessage().replace(" is required for " + f.getType(), "");
   }

   /**
    * Resolves with q as the required set and the features in all as optional candidates from index
    * 0; a ResolvedGroup is unwrapped to its feature set, and anything else is returned as is.
    */
   static Object res(CameraInfoSource c, Set q, List u, CameraFeature... all) {
      GroupResolution g = new TaggedWrapper(0, c).resolveFeatureGroup(new FeatureQuery(q, u), new ArrayList(List.of(all)), 0, List.of());
      return g instanceof ResolvedGroup ? ((ResolvedGroup)g).features.content : g;
   }

   @Test
   public void supportErrorNamesNeededUseCases() {
      assertNull(TaggedWrapper.createSupportError(IMG, List.of(ST)));
      assertEquals("IMAGE_CAPTURE is required for IMAGE_FORMAT", TaggedWrapper.createSupportError(IMG, List.of(PR)).getMessage());
   }

   @Test
   public void resolvesFirstSupportedSet() {
      // With every feature supported, the result is the required IMG plus both optional features.
      assertEquals(Set.of(IMG, FPS, DYN), res(f -> true, Set.of(IMG), List.of(ST, PR), FPS, DYN));
   }

   @Test
   public void coverageByType() {
      assertEquals("PREVIEW or VIDEO_CAPTURE", err(DYN, ST, AN));
      assertNull(err(DYN, PR));
      assertNull(err(DYN, VI));
      assertEquals(ANY, err(FPS, ST));
      assertNull(err(FPS, AN));
      assertEquals("VIDEO_CAPTURE", err(REC, PR));
      assertNull(err(REC, VI));
      // Stabilization depends on mode: PREVIEW needs any non-still use case, ON needs
      // VIDEO_CAPTURE, and OFF needs nothing.
      assertEquals(ANY, err(PV, ST));
      assertNull(err(PV, AN));
      assertEquals("VIDEO_CAPTURE", err(ON, PR, AN));
      assertNull(err(ON, VI));
      assertNull(err(OFF));
      // Even with no use cases, IMAGE_FORMAT names IMAGE_CAPTURE.
      assertEquals("IMAGE_CAPTURE", err(IMG));
   }

   @Test
   public void resolutionDropsWhatFails() {
      // An optional feature the source rejects is dropped, and the rest are kept.
      assertEquals(Set.of(IMG, DYN), res(f -> f != FPS, Set.of(IMG), List.of(ST, PR), FPS, DYN));
      // Of two stabilization features only ON remains, although VIDEO_CAPTURE would cover PREVIEW
      // mode as well.
      assertEquals(Set.of(ON), res(f -> true, Set.of(), List.of(VI), ON, PV));
      // Optional FPS with still capture alone is not covered, so it is dropped.
      assertEquals(Set.of(IMG), res(f -> true, Set.of(IMG), List.of(ST), FPS));
      // A required feature that cannot be covered leaves the whole group unresolved.
      assertSame(UnresolvedGroup.INSTANCE, res(f -> true, Set.of(FPS), List.of(ST)));
   }
}
