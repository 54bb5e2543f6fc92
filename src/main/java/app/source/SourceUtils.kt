/*
 * Provides shared helpers for image, view, media and serialization code: choosing an image source,
 * converting between Kotlin and Java classes, looking up drawables and theme dimensions, filtering
 * view events, and building a MediaItem from a React Native source map. parseSource reads the map
 * one key at a time through MapReader. Absent keys get defaults, and the nested configs (DRM, text
 * tracks, buffer, metadata) are built only when their sub-maps exist. findSerializer tries the
 * SerializerRegistry caches first and builds a serializer only on a cache miss. setProxyRetention
 * checks the prefs from getMessagingPrefs before sending any request.
 */
package app.source

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import bridge.MapReader
import cmcd.model.CMCDProps as CmcdProps
import cmcd.model.ItemList
import cmcd.model.LiveConfig
import cmcd.model.MediaItem
import cmcd.model.PlaybackStats
import cmcd.model.TextTrackConfig
import cmcd.model.TrackConfig
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.d0_2
import com.google.android.gms.internal.auth.l
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import events.ViewEvent
import app.image.ImageSource
import imagecache.ObjectPool
import imagerequest.ImageRequest
import imagerequest.ImageSize
import imagetarget.ImageTarget
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import logging.AppLog
import math.MathUtils
import media.MediaMetadata
import messaging.PlayServicesClient
import messaging.ProxyRequest
import messaging.ProxyRequestManager
import modules.FilterConfig
import serialization.TypeUtils
import serializers.DataModel
import kotlinx.serialization.PolymorphicSerializer
import serializers.SerializerRegistry
import com.google.android.gms.internal.measurement.X7_2
import session.SessionHolder

/**
 * Picks the source for the request's size: Small and Default have one each,
 * any other size gets `null`.
 */
fun selectForSize(
  imageRequest: ImageRequest,
  smallSource: ImageSource?,
  defaultSource: ImageSource?,
  target: ImageTarget?,
): ImageSource? =
  when (imageRequest.imageSize) {
    ImageSize.SMALL -> smallSource
    ImageSize.DEFAULT -> defaultSource
    else -> null
  }

/**
 * Stays null until ensureSharedPool runs.
 */
@JvmField var sharedPool: ObjectPool? = null

fun ensureSharedPool() {
  if (sharedPool == null) {
    // The lock is the ObjectPool class object, so any other code that locks on that class contends
    // with this call.
    synchronized(ObjectPool::class.java) {
      // The pool is created with 29, and a pool already set is never replaced.
      sharedPool = ObjectPool(29)
    }
  }
}

/**
 * The cast requires a KClass backed by ClassBasedDeclarationContainer; any other implementation
 * throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.java: Class<T> get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * The boxed class for primitive types, the class itself otherwise.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.javaObjectType: Class<T> get() {
  // For Int::class the JVM class is the primitive int, named "int", so the result is
  // java.lang.Integer.
  val jClass = (this as ClassBasedDeclarationContainer).jClass
  // Non-primitive classes such as String skip the mapping and are returned unchanged.
  if (jClass.isPrimitive) {
    // In this package `java` names the extension above, so the boxed classes are named by string.
    when (jClass.name) {
      "double" -> return Class.forName("java.lang.Double") as Class<T>
      "int" -> return Class.forName("java.lang.Integer") as Class<T>
      "byte" -> return Class.forName("java.lang.Byte") as Class<T>
      "char" -> return Class.forName("java.lang.Character") as Class<T>
      "long" -> return Class.forName("java.lang.Long") as Class<T>
      "void" -> return Class.forName("java.lang.Void") as Class<T>
      "boolean" -> return Class.forName("java.lang.Boolean") as Class<T>
      "float" -> return Class.forName("java.lang.Float") as Class<T>
      "short" -> return Class.forName("java.lang.Short") as Class<T>
      else -> {}
    }
  }
  // Reached by every non-primitive class and by any primitive name the when does not list.
  return jClass as Class<T>
}

/**
 * This is the reverse of the java extension: Reflection wraps the Java class in a KClass.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> Class<T>.kotlin: KClass<T> get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>

// SharedPreferences for the Firebase Messaging prefs file.
// Resolved from the application context when there is one.
fun getMessagingPrefs(context: Context): SharedPreferences {
  // When applicationContext is null, the given context is used instead.
  val appContext = context.applicationContext ?: context
  return appContext.getSharedPreferences(
    "com.google.firebase.messaging",
    Context.MODE_PRIVATE
  )
}

/**
 * Extract Drawable from string res path
 */
fun resolveDrawable(context: Context, drawableResPath: String?): Drawable? {
  // A null path returns null with no lookup and no log.
  if (drawableResPath == null) return null
  // The app's own package is searched first, so an app drawable wins over a platform drawable with
  // the same name.
  val identifier = context.resources.getIdentifier(drawableResPath, "drawable", context.packageName)
  // getIdentifier returns 0 when nothing matches, so any positive id is a hit.
  if (identifier > 0) {
    val compatResources = AppCompatResources.getDrawable(context, identifier)
    return compatResources
  }

  // The fallback searches the platform's "android" package under the same name.
  val systemIdentifier = context.resources.getIdentifier(drawableResPath, "drawable", "android")
  if (systemIdentifier > 0) {
    val systemResources = AppCompatResources.getDrawable(context, systemIdentifier)
    return systemResources
  }

  // Reached only when neither package has the name; callers get null and this warning.
  Log.w("SystemDrawable", "[RNScreens] Unable to resolve drawable resource with the name $drawableResPath")
  return null
}

/**
 * Whether the event name is one of the pointer up / out / leave events.
 */
fun isPointerEventName(eventName: String?): Boolean =
  when (eventName) {
    "topPointerUp", "topPointerOut", "topPointerLeave" -> true
    else -> false
  }

// Events at these ordinals are always dispatched; the others only when their bit
// is set in the view's listener bitmask tag.
fun shouldDispatchEvent(view: View?, event: ViewEvent): Boolean {
  // With no view there is no bitmask tag to read, so every event is dispatched.
  view ?: return true
  val dispatchAnyway = when (event.ordinal) {
    // These ordinals skip the bitmask check.
    0, 1, 2, 3, 4, 5, 12, 13 -> true
    else -> false
  }
  // Example: an event with ordinal 7 is dispatched only if bit 7 (value 128) is set in the tag. A
  // missing or non-Int tag gives false.
  return dispatchAnyway || (
          view.getTag(com.facebook.react.R.id.event_emitted_listeners_bitmask) as? Int)
    ?.let { (it and (1 shl event.ordinal)) != 0 }
    ?: false
}

fun parseSource(context: Context, source: ReadableMap?): MediaItem {
  // A null source returns this MediaItem with only its constructor defaults.
  val mediaItem = MediaItem()
  if (source != null) {
    val uri: String? = MapReader.getString(source, "uri", null)
    if (uri != null) {
      // A blank uri is handled like an absent one: mediaId and uri stay unset, but the other keys
      // are still read.
      val src: String? = uri.takeIf { !it.isBlank() }
      if (src != null) {
        var uriTemp: Uri? = Uri.parse(src)
        val scheme = uriTemp?.scheme
        // Only these schemes are used as-is, case-insensitively. A bare name with no scheme, such
        // as "intro", is looked up as a bundled resource.
        val analysis = scheme != null && when (scheme.lowercase(Locale.getDefault())) {
          "http", "https", "content", "file", "rtsp", "asset" -> true
          else -> false
        }
        if (!analysis) {
          val resources: Resources = context.resources
          val packageName: String = context.packageName
          // The drawable type is tried first and raw only if no drawable matches.
          var resourceId: Int = resources.getIdentifier(src, "drawable", packageName)
          if (resourceId == 0) {
            resourceId = resources.getIdentifier(src, "raw", packageName)
          }

          // Both lookups returned 0, so the name cannot be resolved.
          if (resourceId <= 0) {
            AppLog.error("Source", "cannot find identifier")
            uriTemp = null
          } else {
            // The resolved resource is addressed by an android.resource URI whose path is the
            // numeric id.
            uriTemp = Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).path(resourceId.toString()).build()
          }
          if (uriTemp == null) {
            // This early return skips every other key in the source, so the caller gets an item
            // with none of them read.
            return mediaItem
          }
        }
        mediaItem.mediaId = src
        mediaItem.uri = uriTemp
      }
    }
    mediaItem.isLive = MapReader.getBoolean(source, "isLocalAssetFile", false)
    mediaItem.isEncrypted = MapReader.getBoolean(source, "isAsset", false)
    // Absent positions and crop points are stored as -1.
    mediaItem.startPosition = MapReader.getInt(-1, "startPosition", source)
    mediaItem.cropStart = MapReader.getInt(-1, "cropStart", source)
    mediaItem.cropEnd = MapReader.getInt(-1, "cropEnd", source)
    mediaItem.contentStartTime = MapReader.getInt(-1, "contentStartTime", source)
    mediaItem.title = MapReader.getString(source, "type", null)
    val drm: ReadableMap? = MapReader.getMap(source, "drm")
    var metaData: TrackConfig? = null
    // A DRM config is kept only when both "type" and "licenseServer" are present; otherwise
    // metadata stays null.
    if (drm != null && drm.hasKey("type")) {
      metaData = TrackConfig()
      // Starts as an empty array, so a DRM config without headers still has non-null codecs.
      metaData.codecs = arrayOf<String>()
      metaData.name = MapReader.getString(drm, "type", null)
      metaData.language = MapReader.getString(drm, "licenseServer", null)
      metaData.default = MapReader.getBoolean(drm, "multiDrm", false)
      val headersArray: ReadableArray? = MapReader.getArray(drm, "headers")
      if ((metaData.name != null) && (metaData.language != null)) {
        if (headersArray != null) {
          val stringList = ArrayList<String?>()
          // Headers are flattened into alternating key and value entries. For example, [{key:"A",
          // value:"1"}] becomes ["A", "1"].
          for (item in 0 until headersArray.size()) {
            val header: ReadableMap? = headersArray.getMap(item)
            stringList.add(MapReader.getString(header, "key", null))
            stringList.add(MapReader.getString(header, "value", null))
          }
          @Suppress("UNCHECKED_CAST")
          metaData.codecs = stringList.toTypedArray() as Array<String>
        }
      } else {
        // Missing required DRM fields (type or license server).
        metaData = null
      }
    }
    mediaItem.metadata = metaData
    val cmcd: ReadableMap? = MapReader.getMap(source, "cmcd")
    // Built only when a "cmcd" map exists, and mode defaults to 1 when absent.
    mediaItem.cmcdProps = if (cmcd == null) null else
      CmcdProps(l.n(cmcd.getArray("object")), l.n(cmcd.getArray("request")), l.n(cmcd.getArray("session")),
        l.n(cmcd.getArray("status")), MapReader.getInt(1, "mode", cmcd))
    // Defaults to true when the key is absent.
    mediaItem.hasSubtitles = MapReader.getBoolean(source, "textTracksAllowChunklessPreparation", true)
    val textTracks: ReadableArray? = MapReader.getArray(source, "textTracks")
    var subtitles: ItemList? = null
    // An absent textTracks leaves itemList null. A present but empty array gives an empty list,
    // and null entries are skipped.
    if (textTracks != null) {
      subtitles = ItemList()
      val tracks = ArrayList<TextTrackConfig>()
      subtitles.items = tracks
      for (item in 0 until textTracks.size()) {
        val textTrack: ReadableMap? = textTracks.getMap(item)
        if (textTrack != null) {
          val textTrackConfig: TextTrackConfig = TextTrackConfig()
          textTrackConfig.uri = Uri.EMPTY
          textTrackConfig.language = MapReader.getString(textTrack, "language", null)
          textTrackConfig.title = MapReader.getString(textTrack, "title", "")
          textTrackConfig.uri =
            Uri.parse(MapReader.getString(textTrack, "uri", ""))
          textTrackConfig.type = MapReader.getString(textTrack, "type", "")
          tracks.add(textTrackConfig)
        }
      }
    }
    mediaItem.itemList = subtitles
    // Defaults to 3 when not given.
    mediaItem.minLoadRetryCount = MapReader.getInt(3, "minLoadRetryCount", source)
    val bufferConfig: ReadableMap? = MapReader.getMap(source, "bufferConfig")
    // PlaybackStats is always attached; without bufferConfig its fields keep their constructor
    // values.
    val playbackStats = PlaybackStats()
    if (bufferConfig != null) {
      playbackStats.videoWidth = MapReader.getInt(-1, "cacheSizeMB", bufferConfig)
      playbackStats.videoHeight = MapReader.getInt(-1, "minBufferMs", bufferConfig)
      playbackStats.bufferLength = MapReader.getInt(-1, "maxBufferMs", bufferConfig)
      playbackStats.droppedFrames = MapReader.getInt(-1, "bufferForPlaybackMs", bufferConfig)
      playbackStats.startupTime = MapReader.getInt(-1, "bufferForPlaybackAfterRebufferMs", bufferConfig)
      playbackStats.averageBitrate = MapReader.getNumber(bufferConfig, "maxHeapAllocationPercent")
      playbackStats.playbackRate = MapReader.getNumber(bufferConfig, "minBackBufferMemoryReservePercent")
      playbackStats.seekTime = MapReader.getNumber(bufferConfig, "minBufferMemoryReservePercent")
      playbackStats.stallCount = MapReader.getInt(-1, "backBufferDurationMs", bufferConfig)
      playbackStats.errorCode = MapReader.getInt(-1, "initialBitrate", bufferConfig)
      val readableMap: ReadableMap? = bufferConfig.getMap("live")
      // A LiveConfig is built whenever bufferConfig exists, even if it has no "live" map.
      val liveConfig = LiveConfig()
      liveConfig.maxPlaybackSpeed = MapReader.getFloat(readableMap, "maxPlaybackSpeed", -1.0f)
      liveConfig.minPlaybackSpeed = MapReader.getFloat(readableMap, "minPlaybackSpeed", -1.0f)
      liveConfig.maxOffsetMs = MapReader.getInt(-1, "maxOffsetMs", readableMap)
      liveConfig.minOffsetMs = MapReader.getInt(-1, "minOffsetMs", readableMap)
      liveConfig.targetOffsetMs = MapReader.getInt(-1, "targetOffsetMs", readableMap)
      playbackStats.extras = liveConfig
    }
    mediaItem.playbackStats = playbackStats
    val headers: ReadableArray? = MapReader.getArray(source, "requestHeaders")
    // Entries missing either key or value are skipped.
    if ((headers != null) && (headers.size() > 0)) {
      for (item in 0 until headers.size()) {
        val headersMap: ReadableMap? = headers.getMap(item)
        val key: String? = headersMap?.getString("key")
        val value: String? = headersMap?.getString("value")
        if (key != null && value != null) {
          mediaItem.requestHeaders.put(key, value)
        }
      }
    }
    val metadata: ReadableMap? = MapReader.getMap(source, "metadata")
    var cast: MediaMetadata? = null
    // Fields not given in metadata are set to null.
    if (metadata != null) {
      cast = MediaMetadata()
      cast.title = MapReader.getString(metadata, "title", null)
      cast.subtitle = MapReader.getString(metadata, "subtitle", null)
      cast.description = MapReader.getString(metadata, "description", null)
      cast.artist = MapReader.getString(metadata, "artist", null)
      val imageUri = MapReader.getString(metadata, "imageUri", null)
      // A parse failure is only logged and leaves artworkUri unset.
      try {
        cast.artworkUri = Uri.parse(imageUri)
      } catch (ex: Exception) {
        AppLog.warning("Source", "Could not parse imageUri in metadata")
      }
    }
    mediaItem.drmConfig = cast
    return mediaItem
  }
  // Reached only for a null source.
  return mediaItem
}

fun safeDivide(value: Float, divisor: Float): Float {
  // A zero or negative divisor is never divided by; the value goes through MathUtils.convert
  // instead. Example: 30f / 2f gives 15f.
  return if (divisor > 0.0f) value / divisor else MathUtils.convert(value)
}

/**
 * Example: 48 px at density 3.0 gives 16 dp.
 */
fun View.pxToDp(px: Float): Float = safeDivide(px, this.resources.displayMetrics.density)

/**
 * Extracts given dimension from the theme
 */
fun getThemeDimensionPx(themeAttributeId: Int, context: Context): Int {
    val typedValue = TypedValue()
    val theme: Resources.Theme = context.theme
    // Passing true resolves references, so typedValue holds the final value and not an attribute
    // reference.
    val success: Boolean = theme.resolveAttribute(themeAttributeId, typedValue, true)

    if (!success) {
        // An attribute missing from the theme throws instead of returning a default size.
        throw IllegalArgumentException(
            "[RNScreens] Unable to resolve Material theme dimension."
        )
    } else {
        // data holds a packed dimension with its unit; for example, 56dp at density 2.0 gives 112
        // px.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    }
}

fun findSerializer(filterConfig: FilterConfig, type: KType, isNullable: Boolean): DataModel? {
    val cls = TypeUtils.classOf(type)
    val isMarkedNullable = type.isMarkedNullable
    // A star projection has a null type and makes the whole lookup throw.
    val destination: List<KType> = type.arguments.map { item ->
        item.type
            ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${item.type}")
    }
    val cached: DataModel? = if (destination.isEmpty()) {
        // An interface with a contextual serializer skips the cache, so construction below picks
        // the contextual one.
        if (TypeUtils.isInterface(cls) && filterConfig.findContextual(cls, emptyList()) != null) {
            null
        } else if (isMarkedNullable) {
            SerializerRegistry.nullableCache.resolveValue(cls)
        } else {
            SerializerRegistry.cache.resolveValue(cls)
        }
    } else if (!filterConfig.typeArgsSupported) {
        (if (isMarkedNullable) {
            SerializerRegistry.nullableParametrizedCache.resolveWithTypes(cls, ArrayList(destination))
        } else {
            SerializerRegistry.parametrizedCache.resolveWithTypes(cls, ArrayList(destination))
        }).let { outcome -> runCatching { X7_2.r(outcome); outcome as DataModel? } }.getOrNull()
    } else {
        null
    }
    if (cached != null) {
        return cached
    }
    // For a class without type arguments, the order is l.y, then a contextual lookup, then a
    // PolymorphicSerializer for interfaces.
    val dataModel: DataModel = (if (destination.isEmpty()) {
        l.y(cls)
            ?: filterConfig.findContextual(cls, emptyList())
            ?: if (TypeUtils.isInterface(cls)) PolymorphicSerializer(cls) else null
    } else {
        // If l.z returns null, the whole lookup returns null before the class itself is tried.
        val argumentSerializers = l.z(filterConfig, destination, isNullable) ?: return null
        l.l(cls, argumentSerializers, d0_2(destination, 2))
            ?: filterConfig.findContextual(cls, argumentSerializers)
            ?: if (TypeUtils.isInterface(cls)) PolymorphicSerializer(cls) else null
    }) ?: return null
    // Only a built serializer is wrapped here; a cached one was already returned as it is.
    return if (isMarkedNullable) {
        AppLog.makeNullable(dataModel)
    } else {
        dataModel
    }
}

/**
 * Setting up the proxy retention for Firebase Messaging (API 29 and above).
 * 1. Check if prefs already exist regardless of the value.
 * 2. Check if the proxy retention value is the same as the one we want to set, bail if so
 * 3. Set the proxy retention
 */
fun setProxyRetention(context: Context, sessionHolder: SessionHolder, enabled: Boolean) {
  // Below Android Q this returns without reading prefs or sending anything.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
  val prefs: SharedPreferences = getMessagingPrefs(context)
  // Returns early only when a stored value equals enabled. With no stored key, it goes on even
  // when enabled is false.
  if (prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == enabled) return
  // The cast throws if the session's client is not a PlayServicesClient.
  val client = sessionHolder.client as PlayServicesClient
  // A client reporting API version below 241100000 gets an already failed task, so the success
  // listener never runs.
  val promise: Task<*> = if (client.versionInfo.getApiVersion() >= 241100000) {
    val bundle = Bundle()
    bundle.putBoolean("proxy_retention", enabled)
    val requestManager = ProxyRequestManager.getInstance(client.appContext)
    // The counter lives on the shared manager, and the lock keeps two callers from taking the same
    // id.
    val requestId = synchronized(requestManager) {
      requestManager.nextRequestId++
    }
    requestManager.submitRequest(ProxyRequest(requestId, 4, bundle, 0))
  } else {
    Tasks.forException<Any>(IOException("SERVICE_NOT_AVAILABLE"))
  }
  // Only a success listener is attached; a failed task, such as the SERVICE_NOT_AVAILABLE one,
  // ends without any callback here.
  promise.addOnSuccessListener(
    androidx.arch.core.executor.a(1),
    androidx.media3.exoplayer.analytics.a(context, enabled, 4)
  )
}

/** The Java class of a Kotlin class, as the serializer caches key it. */
object SourceUtils {
    /**
     * JvmStatic lets Java callers call this as a static method on SourceUtils.
     */
    @JvmStatic
    fun toJavaClass(key: kotlin.reflect.KClass<*>): Class<*> = key.java
}
