/*
 * Pins what TaggedWrapper holds for each constructor tag: composed info factories in a fixed
 * order, a zeroed counter, a default value, a registry, an empty list, an access-ordered map and a
 * quirk value that depends on the display. It also pins the names that the posture constants
 * print.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Postures, message-info factories, holders by tag, device quirk. */
@RunWith(RobolectricTestRunner.class)
public class HoldersTest {
   @Test
   public void posturesPrintTheirNames() {
      assertEquals("FLAT", TaggedWrapper.FLAT.toString());
      assertEquals("HALF_OPENED", TaggedWrapper.HALF_OPENED.toString());
   }

   @Test
   public void infoFactoriesAreComposed() {
      CompositeInfoFactory composite = (CompositeInfoFactory)new TaggedWrapper(1).value;
      // Order is fixed: the stub default comes before defaultFactory.
      assertArrayEquals(new Object[]{InfoFactoryStub.DEFAULT, TaggedWrapper.defaultFactory}, composite.factories);
      TaggedComposite lite = (TaggedComposite)new TaggedWrapper(2).value;
      // Lite factories come wrapped in a tag-24 composite that holds an array, with the generated
      // factory first.
      assertEquals(24, lite.tag);
      assertArrayEquals(new Object[]{QueueHandle.GENERATED_INFO_FACTORY, TaggedWrapper.defaultLiteFactory}, (Object[])lite.value);
   }

   @Test
   public void holdersByTag() {
      assertEquals(0, ((AtomicInteger)new TaggedWrapper(4).value).get());
      assertSame(DefaultValue.INSTANCE, new TaggedWrapper(6).value);
      assertTrue(new TaggedWrapper(10).value instanceof SimpleRegistry);
      assertTrue(((ArrayList)new TaggedWrapper(17).value).isEmpty());
      LinkedHashMap map = (LinkedHashMap)new TaggedWrapper(24).value;
      map.put("a", 1);
      map.put("b", 2);
      // Reading a moves it behind b, so the map is in access order: [b, a].
      map.get("a");
      assertEquals("[b, a]", map.keySet().toString());
   }

   @Test
   @Config(qualifiers = "w320dp-h470dp-mdpi")
   public void smallDisplayHasTheQuirk() {
      // Reset so that the value reflects this test's display qualifiers.
      DeviceQuirkRegistry.quirks = null;
      // A 320x470 dp display yields a quirk value; the 600x960 dp test below yields null.
      assertNotNull(new TaggedWrapper(15).value);
   }

   @Test
   @Config(qualifiers = "w600dp-h960dp-mdpi")
   public void largeDisplayHasNoQuirk() {
      DeviceQuirkRegistry.quirks = null;
      assertNull(new TaggedWrapper(15).value);
   }
}
