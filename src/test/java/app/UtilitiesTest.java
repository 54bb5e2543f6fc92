/*
 * Calls the app's small helpers the way their callers would and pins down their observable
 * results, including edge cases such as empty pools, unknown names and null configs. Each test
 * builds its own objects. The only shared pieces are the application started in setUp and any
 * static instances the helpers expose, such as the comparator, the executor and the resolver.
 * Robolectric supplies the Android classes, and lazy application loading leaves the application to
 * be started by AppHost in setUp.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import app.autofill.SensitiveFieldDetector;
import com.evlato.AppHost;
import app.bitmap.ByteBufferPoolFactory;
import app.bitmap.OutConfigSizeCalculator;
import app.bitmap.PreferredConfigSizeCalculator;
import app.convert.PlatformAdapter;
import app.geometry.EdgeInsets;
import app.geometry.Rect2;
import app.readonly.ReadOnlyListIterator;
import app.readonly.ReadOnlyMap;
import app.shake.ShakeDetector;
import app.tasks.PoolFactory;
import app.util3.AdSizeConfig;
import app.ui.color.ContrastColorAdjuster;
import androidx.core.util.Pools;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.m;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.protobuf.Internal;
import concurrent.threads.CachedExecutors;
import image.pool.BitmapAllocator;
import image.pool.ImagePoolContext;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.text.DelimitedRangeFinder;
import media.util.MimeTypeResolver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import store.Platform;
import util.comparison.NaturalOrderComparator;

/** The app's utilities, each called as its callers would. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UtilitiesTest {
    /**
     * Set before every test; the colour, field and view tests need it as their context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.start();
    }

    @Test
    public void orderingDelimiterAndLowPriorityExecutor() throws Exception {
        List<Object> values = new ArrayList<>(Arrays.asList(3, 1, 2));
        // The comparator works on plain Objects and orders these integers ascending, 1, 2, 3;
        // reversed() gives 3, 2, 1 from the same instance.
        values.sort(NaturalOrderComparator.INSTANCE);
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(NaturalOrderComparator.INSTANCE.reversed());
        assertEquals(Arrays.asList(3, 2, 1), values);

        DelimitedRangeFinder finder = new DelimitedRangeFinder(new char[] {',', ';'});
        // In "a,b,c;d" the indexes run a=0, ','=1, b=2, ','=3, c=4, ';'=5, d=6. Searching from 4
        // finds ';' at 5 with length 1, giving (5, 1). From 6 no delimiter remains, so the result
        // is null.
        assertEquals(new Pair<>(5, 1), finder.invoke("a,b,c;d", 4));
        assertNull(finder.invoke("a,b,c;d", 6));

        // The task reports the priority of the thread it runs on. The five-second limit on get
        // makes the test fail rather than hang if the executor never runs it.
        int priority = CachedExecutors.executor.submit(() -> Thread.currentThread().getPriority())
                .get(5, TimeUnit.SECONDS);
        assertEquals(Thread.MIN_PRIORITY, priority);
    }

    @Test
    public void mimeTypeFromPath() {
        // Matching on the extension ignores case, so ".MKV" resolves. A path that ends in a dot,
        // or whose extension is unknown, gives null rather than a default type.
        assertEquals("video/x-matroska", MimeTypeResolver.INSTANCE.getMimeTypeFromPath("/movies/Clip.MKV"));
        assertEquals("model/gltf-binary", MimeTypeResolver.INSTANCE.getMimeTypeFromPath("scene.glb"));
        assertNull(MimeTypeResolver.INSTANCE.getMimeTypeFromPath("noextension."));
        assertNull(MimeTypeResolver.INSTANCE.getMimeTypeFromPath("file.unknownext"));
    }

    @Test
    public void bitmapAndBufferPools() {
        BitmapAllocator allocator = new BitmapAllocator();
        // A request of 9 yields a bitmap 5 pixels high in RGB_565. After freeBitmap it is
        // recycled, so a caller must not draw it again.
        Bitmap bitmap = (Bitmap) allocator.get(9);
        assertEquals(5, bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        allocator.freeBitmap(bitmap);
        assertTrue(bitmap.isRecycled());

        // With a config of 2 the pool hands out two 16384-byte buffers and then null, so callers
        // must handle an exhausted pool.
        Pools.Pool<ByteBuffer> buffers = ByteBufferPoolFactory.createBufferPool(
                new PoolFactory(new ImagePoolContext(new ImagePoolContext.Config(2))));
        assertEquals(16384, buffers.acquire().capacity());
        assertEquals(16384, buffers.acquire().capacity());
        assertNull(buffers.acquire());

        BitmapFactory.Options options = new BitmapFactory.Options();
        OutConfigSizeCalculator out = new OutConfigSizeCalculator(allocator, null, null);
        // With no outConfig set the size is counted at 4 bytes per pixel, 10 × 20 × 4 = 800; with
        // RGB_565 it is 2 bytes per pixel, 400.
        assertEquals(10 * 20 * 4, out.getBitmapSize(10, 20, options));
        options.outConfig = Bitmap.Config.RGB_565;
        assertEquals(10 * 20 * 2, out.getBitmapSize(10, 20, options));
        // This calculator reads inPreferredConfig instead: ALPHA_8 gives one byte per pixel, 200,
        // and a null config throws IllegalStateException instead of assuming a size.
        PreferredConfigSizeCalculator preferred = new PreferredConfigSizeCalculator(allocator, null, null);
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        assertEquals(10 * 20, preferred.getBitmapSize(10, 20, options));
        options.inPreferredConfig = null;
        assertThrows(IllegalStateException.class, () -> preferred.getBitmapSize(10, 20, options));
    }

    @Test
    public void elevationOverlayOnlyOnTheSurfaceColour() {
        // The adjuster takes its settings from the app theme, which must leave it enabled for the
        // colour checks below to hold.
        ContrastColorAdjuster adjuster =
                new ContrastColorAdjuster(new ContextThemeWrapper(app, com.evlato.R.style.AppTheme));
        assertTrue(adjuster.enabled);
        // At elevation 4 white darkens to (231, 231, 231), while at elevation 0 it stays white.
        // Red is returned unchanged even at elevation 4, so only the surface colour receives the
        // overlay.
        int raised = adjuster.ensureContrast(4f, Color.WHITE);
        assertEquals(Color.rgb(231, 231, 231), raised);
        assertEquals(Color.WHITE, adjuster.ensureContrast(0f, Color.WHITE));
        assertEquals(Color.RED, adjuster.ensureContrast(4f, Color.RED));
    }

    @Test
    public void geometryValuesCompareAndPrint() {
        EdgeInsets insets = new EdgeInsets(1f, 2f, 3f, 4f);
        // Insets compare and hash by value, and order matters, so the reversed values differ.
        // toString names the fields top, right, bottom and left, in constructor order.
        assertEquals(new EdgeInsets(1f, 2f, 3f, 4f), insets);
        assertEquals(new EdgeInsets(1f, 2f, 3f, 4f).hashCode(), insets.hashCode());
        assertNotEquals(new EdgeInsets(4f, 3f, 2f, 1f), insets);
        assertEquals("EdgeInsets(top=1.0, right=2.0, bottom=3.0, left=4.0)", insets.toString());
        assertEquals(new Rect2(0f, 0f, 5f, 6f), new Rect2(0f, 0f, 5f, 6f));
        assertTrue(new Rect2(0f, 0f, 5f, 6f).toString().startsWith("Rect(x=0.0"));
        // graphics.geometry.EdgeInsets is a separate type, and its ZERO equals a fresh all-zero
        // instance.
        assertEquals(graphics.geometry.EdgeInsets.ZERO, new graphics.geometry.EdgeInsets(0f, 0f, 0f, 0f));
    }

    @Test
    public void shakeIsDetectedAndReported() {
        List<String> calls = new ArrayList<>();
        // The proxy stands in for the dev support manager and records the name of every method the
        // detector calls on it.
        DevSupportManager devSupport = (DevSupportManager) Proxy.newProxyInstance(
                DevSupportManager.class.getClassLoader(), new Class<?>[] {DevSupportManager.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ShakeDetector detector = new ShakeDetector(new m(devSupport), 1);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Starting at one second, eight samples 50 ms apart swing x between +20 and -20 while z
        // carries gravity. That sequence must produce exactly one showDevOptionsDialog call.
        long time = 1_000_000_000L;
        for (int i = 0; i < 8; i++) {
            time += TimeUnit.MILLISECONDS.toNanos(50);
            float x = i % 2 == 0 ? 20f : -20f;
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(time).setValues(new float[] {x, 0f, SensorManager.GRAVITY_EARTH}).build());
        }
        assertEquals(Arrays.asList("showDevOptionsDialog"), calls);

        // Samples closer than the sampling interval, or a still device, count for nothing.
        detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(time + 1).setValues(new float[] {20f, 0f, SensorManager.GRAVITY_EARTH}).build());
        // After a further sample one nanosecond after the last, shakeCount is 0.
        assertEquals(0, detector.shakeCount);
    }

    /**
     * Builds an EditText with the given input type and text, so each case below differs only in
     * those two values.
     */
    private EditText field(int inputType, String text) {
        EditText field = new EditText(app);
        field.setInputType(inputType);
        field.setText(text);
        return field;
    }

    @Test
    public void sensitiveFields() {
        int text = InputType.TYPE_CLASS_TEXT;
        // Each of the input types 128, 96, 112, 3 and 32 is flagged with empty text, so the type
        // alone is enough.
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(128, "")));
        // A card-like number is flagged, but the same number with its last digit changed is not,
        // so the detector checks the digits themselves and not only their layout.
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(text, "4111 1111 1111 1111")));
        assertFalse(SensitiveFieldDetector.isSensitiveField(field(text, "4111 1111 1111 1112")));
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(96, "")));
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(112, "")));
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(3, "")));
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(32, "")));
        // A text field's input type carries the text class beside the variation.
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(text | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, "")));
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(text | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "some")));
        // Removing the transformation shows the text in plain form, yet the field is still flagged
        // because of its input type.
        EditText shownPassword = field(text | InputType.TYPE_TEXT_VARIATION_PASSWORD, "secret");
        shownPassword.setTransformationMethod(null);
        assertTrue(SensitiveFieldDetector.isSensitiveField(shownPassword));
        // Email-shaped text flags a plain text field. Ordinary text does not, and neither does a
        // View that is not an EditText.
        assertTrue(SensitiveFieldDetector.isSensitiveField(field(text, "someone@example.com")));
        assertFalse(SensitiveFieldDetector.isSensitiveField(field(text, "hello")));
        assertFalse(SensitiveFieldDetector.isSensitiveField(new View(app)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void readOnlyViewsRefuseChanges() {
        Map<Object, Object> backing = new HashMap<>();
        backing.put("a", 1);
        // Reads pass through to the backing map. Every write path, including put, an entry's
        // setValue, remove on a key iterator and clear on the values, throws
        // UnsupportedOperationException.
        Map<Object, Object> map = new ReadOnlyMap(backing);
        assertEquals(1, map.get("a"));
        assertThrows(UnsupportedOperationException.class, () -> map.put("b", 2));
        assertThrows(UnsupportedOperationException.class, () -> map.entrySet().iterator().next().setValue(2));
        Iterator<Object> keys = map.keySet().iterator();
        keys.next();
        assertThrows(UnsupportedOperationException.class, keys::remove);
        assertThrows(UnsupportedOperationException.class, () -> map.values().clear());
        // The backing map still holds its single entry, so none of the refused writes reached it.
        assertEquals(1, backing.size());

        // The wrapped list iterator still reads through next, but set throws.
        java.util.ListIterator<Object> iterator =
                new ReadOnlyListIterator(new ArrayList<Object>(Arrays.asList("x")).listIterator());
        assertEquals("x", iterator.next());
        assertThrows(UnsupportedOperationException.class, () -> iterator.set("y"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void platformFromStoreNameAdFormatsAndClock() {
        // Store names match regardless of case, and a name it does not recognise maps to
        // Platform.Unknown instead of failing.
        assertSame(Platform.Amazon, PlatformAdapter.parsePlatform("amazon"));
        assertSame(Platform.Google, PlatformAdapter.parsePlatform("GOOGLE"));
        assertSame(Platform.Unknown, PlatformAdapter.parsePlatform("Steam"));

        // The same class also serves as a protobuf list converter from a number to an ad format: 3
        // gives AD_FORMAT_BANNER, and the unmapped 9 gives UNRECOGNIZED rather than null or an
        // exception.
        Internal.ListAdapter.Converter<Object, Object> formats = new PlatformAdapter();
        assertSame(ads.telemetry.AdFormat.AD_FORMAT_BANNER, formats.convert(3));
        assertSame(ads.telemetry.AdFormat.UNRECOGNIZED, formats.convert(9));

        long before = System.currentTimeMillis();
        // The value is checked between two wall-clock readings, so it must be the current time in
        // milliseconds.
        long now = new PlatformAdapter().currentTimeMillis();
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }

    @Test
    public void adSizeFromRequestConfigInPrecedenceOrder() {
        zzs request = new zzs();
        request.zzf_2 = 320;
        request.zzc_2 = 50;
        AdSizeConfig fixed = AdSizeConfig.fromRequestConfig(request);
        // A width of 320 and a height of 50, with no flag set, give type 1 with those dimensions.
        assertEquals(Arrays.asList(1, 320, 50), Arrays.asList(fixed.type, fixed.width, fixed.height));

        // The request is reused, so earlier flags stay set and each flag set later wins over them.
        // This one gives type 0, the next gives 2, and the last gives type three with width 0.
        request.zzh = true;
        assertEquals(0, AdSizeConfig.fromRequestConfig(request).type);
        request.zzi = true;
        assertEquals(2, AdSizeConfig.fromRequestConfig(request).type);
        request.zzd = true;
        AdSizeConfig first = AdSizeConfig.fromRequestConfig(request);
        assertTrue(first.isTypeThree());
        assertEquals(0, first.width);
    }
}
