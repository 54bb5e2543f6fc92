/*
 * Checks three helpers. parseSource turns a bridge map into a media item, resolveDrawable looks up
 * a drawable name, and findSerializer returns cached kotlinx serializers. The media test fills
 * every source key and pins which item field each key lands in. For example, drm lands in
 * metadata, bufferConfig in playbackStats and metadata in drmConfig, so any change to that mapping
 * shows up here.
 */
package app.source

import android.app.Application
import android.net.Uri
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import modules.FilterConfig
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceUtilsTest {
    /**
     * A getter, so each use reads the Robolectric application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun videoSourceBecomesItsMediaItem() {
        val source = JavaOnlyMap.of(
            "uri", "https://video.example/a.m3u8",
            "startPosition", 5, "minLoadRetryCount", 7,
            "drm", JavaOnlyMap.of(
                "type", "widevine", "licenseServer", "https://license.example",
                "headers", JavaOnlyArray.of(JavaOnlyMap.of("key", "k", "value", "v")),
            ),
            "cmcd", JavaOnlyMap.of("object", JavaOnlyArray.of("br"), "mode", 2),
            "textTracks", JavaOnlyArray.of(JavaOnlyMap.of("language", "en", "uri", "https://video.example/en.vtt", "type", "text/vtt")),
            "bufferConfig", JavaOnlyMap.of("minBufferMs", 2500, "maxHeapAllocationPercent", 0.5, "live", JavaOnlyMap.of("maxOffsetMs", 900)),
            "requestHeaders", JavaOnlyArray.of(JavaOnlyMap.of("key", "Authorization", "value", "t"), JavaOnlyMap.of("key", "x")),
            "metadata", JavaOnlyMap.of("title", "Clip", "imageUri", "https://video.example/a.png"),
        )
        val item = parseSource(context, source)
        assertEquals(Uri.parse("https://video.example/a.m3u8"), item.uri)
        // No cropStart key is given, and the item reports -1 for it.
        assertEquals(listOf(5, -1, 7), listOf(item.startPosition, item.cropStart, item.minLoadRetryCount))
        // DRM headers are flattened into key, value entries.
        assertEquals(listOf("widevine", "https://license.example", "k", "v"),
            listOf(item.metadata!!.name, item.metadata!!.language) + item.metadata!!.codecs!!.toList())
        // An absent request list comes back empty, and mode keeps the number 2.
        assertEquals(listOf(listOf("br"), emptyList<Any>(), 2), listOf(item.cmcdProps!!.cmcdObject, item.cmcdProps!!.cmcdRequest, item.cmcdProps!!.mode))
        // The single text track becomes a TextTrackConfig that carries its language.
        assertEquals("en", (item.itemList!!.items!!.single() as cmcd.model.TextTrackConfig).language)
        // minBufferMs, maxHeapAllocationPercent and the nested live.maxOffsetMs land in
        // videoHeight, averageBitrate and extras.maxOffsetMs.
        assertEquals(listOf(2500, 0.5, 900), listOf(item.playbackStats.videoHeight, item.playbackStats.averageBitrate, item.playbackStats.extras.maxOffsetMs))
        // A header without a value is skipped.
        assertEquals(mapOf("Authorization" to "t"), item.requestHeaders)
        // The metadata title reaches drmConfig.title.
        assertEquals("Clip", item.drmConfig!!.title)

        // A bare name is looked up as a resource; one that matches none ends parsing.
        val missing = parseSource(context, JavaOnlyMap.of("uri", "no_such_video", "startPosition", 5))
        // Parsing stops before startPosition is read, so it stays -1 although 5 was given, and uri
        // is null.
        assertEquals(listOf(null, -1), listOf(missing.uri, missing.startPosition))
    }

    @Test
    fun drawableNameResolvesInTheAppThenTheSystem() {
        // btn_default is not an app drawable, so it is found among the platform's; an unknown or
        // null name gives null.
        assertNotNull(resolveDrawable(context, "btn_default"))
        assertNull(resolveDrawable(context, "no_such_drawable"))
        assertNull(resolveDrawable(context, null))
    }

    @Test
    fun serializersAreFoundThroughTheCachesOverKotlinxSerialization() {
        val text = findSerializer(FilterConfig.EMPTY, typeOf<String>(), false)
        // The first lookup returns the library's own String serializer; the second returns that
        // same instance from the cache.
        assertSame(String.serializer(), text)
        assertSame(text, findSerializer(FilterConfig.EMPTY, typeOf<String>(), false))
        // A nullable type gets a serializer whose descriptor is nullable.
        assertTrue(findSerializer(FilterConfig.EMPTY, typeOf<Int?>(), false)!!.descriptor.isNullable)
        val list = findSerializer(FilterConfig.EMPTY, typeOf<List<String>>(), false)!!
        // Decoding a JSON array shows that the serializer for List<String> handles its elements
        // too.
        assertEquals(listOf("a", "b"), Json.decodeFromString(list as KSerializer<List<String>>, "[\"a\",\"b\"]"))
        // An interface that nothing registers is written by the value's own class.
        assertTrue(findSerializer(FilterConfig.EMPTY, typeOf<Runnable>(), false) is PolymorphicSerializer<*>)
    }
}
