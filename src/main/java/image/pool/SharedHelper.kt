/*
 * A single Int id, fixed at construction, picks what get(), getLifecycleEventName and getEventName
 * return, and the companion keeps one preset instance per measurement flag id, plus lazily created
 * default and extra instances. The other methods do not read the id: they free bitmaps, pad views
 * by system window insets, recover SoLoader link errors by reunpacking, pick module versions, pack
 * a Data Matrix message four characters to three codewords, parse Content-Range headers, collect
 * codeless view parameters and search APK zips for native libraries under lib/<abi>/. The shared
 * state is the CodelessMatcher singleton, which is read and written only when CrashReporter does
 * not report that class as crashing, and the two lazily created companion instances.
 */
package image.pool

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy
import androidx.core.view.WindowInsetsCompat
import app.autofill.EventBinding
import app.engagement.MeasurementConfigHolder
import app.engagement.ValueSupplier
import app.parcel.CodelessMatcher
import app.switches.SwitchedProvider
import app.util3.AdSizeConfig
import app.util3.ModuleLoader
import app.util3.ModuleVersionProvider
import app.util4.HandlerUtils
import callbacks.CallbackSource
import com.facebook.soloader.SoSource
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.l1
import com.google.android.gms.internal.measurement.p1_2
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.internal.measurement.r2_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.s2_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.y1_2
import app.crash.CrashReporter
import com.facebook.soloader.recovery.RecoveryStrategy
import app.datamatrix.Encoder
import app.datamatrix.EncoderContext
import app.barcode.HighLevelEncoder
import app.value.ValueHolder
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import loading.Loader
import logging.LogHelper
import range.ByteRange
import com.facebook.imagepipeline.request.ImageRequest
import tasks.Continuation2
import auth.TokenKeysProvider

class SharedHelper : Encoder, OnApplyWindowInsetsListener, ModuleLoader, ValueReleaser, Loader, Continuation2, com.facebook.h, RecoveryStrategy, ValueSupplier, TokenKeysProvider {
    /**
     * The id selects what get(), getLifecycleEventName and getEventName return, and it is fixed once
     * constructed.
     */
    constructor(i: Int) {
        // No range check is made here. Any id without its own branch in get() falls to the else
        // branch, and any id other than 1 gets the tab-selection-prevented event names.
        this._typeId_do_not_use = i
    }

    /**
     * Neither argument is kept. The instance behaves as id 2, so get() takes the else branch and
     * the event-name methods return the non-1 names.
     */
    constructor(source: CallbackSource, continuation: Continuation2) : this(2)

    /**
     * Anything that is not a Bitmap throws ClassCastException. After recycle the bitmap's pixels
     * are released and it must not be drawn again.
     */
    override fun freeBitmap(o: Any): Unit = (o as Bitmap).recycle()

    // Returns the shared matcher, creating it on first use.
    @Synchronized
    fun getCodelessMatcher(): CodelessMatcher {
        var matcher: CodelessMatcher? = null
        val current: CodelessMatcher?
        if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
            current = try {
                CodelessMatcher.instance
            } catch (ex: Throwable) {
                CrashReporter.report(CodelessMatcher::class.java, ex)
                null
            }
        } else {
            current = null
        }
        // A matcher is created only when the read above gave nothing. @Synchronized locks this
        // SharedHelper, so callers sharing one instance cannot both create and store a matcher.
        if (current == null) {
            val created = CodelessMatcher()
            if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
                try {
                    CodelessMatcher.instance = created
                } catch (ex: Throwable) {
                    CrashReporter.report(CodelessMatcher::class.java, ex)
                }
            }
        }
        // The instance is read again instead of returning the created object directly, so the
        // caller gets whatever is actually stored.
        if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
            try {
                matcher = CodelessMatcher.instance
            } catch (ex: Throwable) {
                CrashReporter.report(CodelessMatcher::class.java, ex)
            }
        }
        return matcher as CodelessMatcher
    }

    /**
     * Each call builds a new SwitchedProvider with id 2; nothing is cached.
     */
    @Override
    override fun create(): Any = SwitchedProvider(2)

    // Reads the measurement flag selected by this instance's type.
    override fun get(): Any? {
        // Ids map to result types as follows: 8, 18, 19 and else (which covers 20, and also 0, 2
        // and 21) give Boolean; 9, 10, 14 and 16 give String; 11, 13 and 17 give Int; 12 and 15
        // give Long. The companion's preset fields use exactly these ids.
        return when (_typeId_do_not_use) {
            8 -> {
                // The cast's result is discarded, so this line only checks the type; a mismatch
                // throws ClassCastException before the flag is read.
                p1_2.b.a.a as q1_2
                s1_2.a.get() as Boolean
            }
            9 -> {
                val configs = MeasurementConfigHolder.configs
                w1_2.b.a.a as x1_2
                y1_2.b.get() as String
            }
            10 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                // The flag is looked up by its key string, and the result is cast to String.
                l1.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get() as String
            }
            11 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                (l1.a.f(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get() as Long).toInt()
            }
            12 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                l1.a.f(33, 10000L, "measurement.upload.realtime_upload_interval").get() as Long
            }
            13 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                (l1.a.f(76, 6L, "measurement.upload.retry_count").get() as Long).toInt()
            }
            14 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                l1.a.h(7, "measurement.config.url_authority", "app-measurement.com").get() as String
            }
            15 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                l1.a.f(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get() as Long
            }
            16 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                l1.a.h(32, "measurement.rb.attribution.app_allowlist", "").get() as String
            }
            17 -> {
                val configs = MeasurementConfigHolder.configs
                j1_2.b.get()
                (l1.a.f(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get() as Long).toInt()
            }
            18 -> {
                val configs = MeasurementConfigHolder.configs
                F1_2.b.a.a as G1_2
                H1_2.c.get() as Boolean
            }
            19 -> {
                val configs = MeasurementConfigHolder.configs
                q2_2.b.a.a as r2_2
                s2_2.a.get() as Boolean
            }
            else -> {
                val configs = MeasurementConfigHolder.configs
                e2_2.b.a.a as f2_2
                g2_2.a.get() as Boolean
            }
        }
    }

    @Override
    override fun getAccessTokenKey(): String {
        return "oauth/access_token"
    }

    @Override
    override fun getRefreshTokenKey(): String {
        return "fb_extend_sso_token"
    }

    override fun getLifecycleEventName(): String? {
        // Only id 1 gives the will-appear name; this and getEventName always return a matching
        // pair for the same id.
        return when (_typeId_do_not_use) {
            1 -> "onWillAppear"
            else -> "onTabSelectionPrevented"
        }
    }

    override fun getEventName(): String? {
        return when (_typeId_do_not_use) {
            1 -> "topWillAppear"
            else -> "topTabSelectionPrevented"
        }
    }

    // SoLoader: recover from UnsatisfiedLinkError by reextracting NonApk-backed libs.
    @Override
    override fun recover(err: UnsatisfiedLinkError, sos: Array<SoSource>): Boolean {
        // Only SoLoaderULErrors that are not also SoLoaderDSONotFoundErrors are handled; false means
        // no reunpacking was done.
        if (err !is SoLoaderULError || err is SoLoaderDSONotFoundError) {
            // Returning false reports that nothing was reunpacked.
            return false
        }
        val soLoaderError: SoLoaderULError = err
        // soName may be null, in which case the log omits the specific library.
        val unsatisfiedLibrary = soLoaderError.soName
        Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to " + err +
                (if (unsatisfiedLibrary == null) ""
                else ", retrying for specific library $unsatisfiedLibrary"))
        // Sources that are not UnpackingSoSource are skipped without logging.
        for (sso in sos) {
            if (sso is UnpackingSoSource) {
                val unpacking: UnpackingSoSource = sso
                // BackupSoSources are not reunpacked; every other UnpackingSoSource is.
                if (unpacking is BackupSoSource) {
                    continue
                }
                try {
                    Log.e("SoLoader", "Runpacking " + unpacking.name)
                    // The first source whose prepare throws ends recovery with false, so sources
                    // after it in the array are not reunpacked.
                    unpacking.prepare(2)
                } catch (ioEx: Exception) {
                    Log.e("SoLoader", "Encountered an exception while reunpacking " + unpacking.name + " for library " + unsatisfiedLibrary + ": ", ioEx)
                    return false
                }
            }
        }
        // True is returned even when the array held no reunpackable source.
        return true
    }

    @Override
    override fun loadModule(context: Context, name: String, info: ModuleVersionProvider): AdSizeConfig {
        // The local version is checked first. If it is nonzero, width is set to -1 and the module
        // version is never queried. Otherwise height takes the module version, and width becomes 1
        // only when that is nonzero. Example: local 0 and module 7 give type 0, height 7, width 1.
        val result = AdSizeConfig()
        result.type = info.queryLocalVersion(context, name)
        if (result.type != 0) {
            result.width = -1
            return result
        }
        result.height = info.queryModuleVersion(context, name, true)
        if (result.height != 0) {
            result.width = 1
        }
        return result
    }

    // Packs the message four characters at a time into three codewords.
    override fun encode(input: EncoderContext) {
        // The marker value 31 fits in 6 bits, like the mapped characters.
        val closeChar = '\u001f'
        val serialized = input.message
        val buffer = input.codewords
        val builder = StringBuilder()
        var backtrack = true
        while (input.hasMoreCharacters()) {
            val clippedChar = input.currentChar()
            // Characters 32..63 are kept, and 64..94 are shifted down into 0..30, so every value
            // fits in 6 bits; for example 'A' (65) becomes 1.
            if (clippedChar >= 32 && clippedChar <= 63) {
                builder.append(clippedChar.toChar())
            } else if (clippedChar >= 64 && clippedChar <= 94) {
                builder.append((clippedChar - 64).toChar())
            } else {
                HighLevelEncoder.illegalCharacter(clippedChar.toChar())
                // If illegalCharacter returns, this throw still stops encoding at the illegal
                // character.
                throw NullPointerException()
            }
            input.position += 1

            // Each full group of four values is written as three codewords and removed. When
            // lookAheadTest does not answer 4, the mode switches to 0 and the loop ends with the
            // builder empty.
            if (builder.length >= 4) {
                buffer.append(decodeChunk(builder))
                builder.delete(0, 4)
                if (HighLevelEncoder.lookAheadTest(serialized, input.position, 4) != 4) {
                    input.newEncoding = 0
                    break
                }
            }
        }
        // After the loop the builder holds zero to three leftover values, followed by this marker.
        builder.append(closeChar)
        try {
            val length = builder.length
            if (length == 0) {
                return
            }
            // Only the marker is left here. If the characters still unread do not fit the symbol's
            // spare capacity, the symbol is sized for one more codeword. The method returns
            // without writing anything when the unread characters fit and at most two codewords
            // are spare.
            if (length == 1) {
                input.updateSymbolInfo(buffer.length)
                var available = input.symbolInfo.dataCapacity - buffer.length
                val remaining = serialized.length - input.skipAtEnd - input.position
                if (remaining > available) {
                    input.updateSymbolInfo(buffer.length + 1)
                    available = input.symbolInfo.dataCapacity - buffer.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            // This guards the invariant that at most three values plus the marker remain.
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // count excludes the marker. decodeChunk gives one character for a builder length of
            // 1, two for length 2 and three for length 3 or 4, so count 1 yields a two-codeword
            // segment.
            val count = length - 1
            val segment = decodeChunk(builder)
            // backtrack stays true only when the input is used up and at most two values are left
            // over.
            if (input.hasMoreCharacters() || count > 2) {
                backtrack = false
            }
            // With one or two leftovers, the segment is kept only if resizing leaves at least
            // three spare codewords; the symbol is then resized again for the segment's full
            // length.
            if (count <= 2) {
                input.updateSymbolInfo(buffer.length + count)
                if (input.symbolInfo.dataCapacity - buffer.length >= 3) {
                    input.updateSymbolInfo(buffer.length + segment.length)
                    backtrack = false
                }
            }
            // Backtracking drops the chosen symbol and moves position back by count, so those
            // leftover characters count as unread and are not written by this step.
            if (backtrack) {
                input.symbolInfo = null
                input.position -= count
            } else {
                buffer.append(segment)
            }
        } finally {
            // Because it runs in finally, newEncoding is 0 on every exit, including the early
            // returns and the thrown exceptions.
            input.newEncoding = 0
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat, padding: RelativePadding): WindowInsetsCompat {
        // Insets are added to the passed padding object, which is changed in place; the top
        // padding is never touched.
        padding.bottom += compat.getSystemWindowInsetBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = compat.getSystemWindowInsetLeft()
        val right = compat.getSystemWindowInsetRight()
        // In right-to-left layouts start is the right side. Example: left 10 and right 30 under
        // RTL add 30 to start and 10 to end.
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        // The insets are returned as they came in, not consumed.
        return compat
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (exception: IOException) {
                    // Ignore
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): SharedHelper {
            // The lock on the companion makes sure only one id-0 instance is ever created through
            // this method.
            if (defaultInstance == null) {
                defaultInstance = SharedHelper(0)
            }
            return defaultInstance as SharedHelper
        }

        @JvmStatic
        fun getExtraInstance(): SharedHelper {
            // The extra instance has id 21, which has no branch of its own in get() or the
            // event-name methods.
            if (extraInstance == null) {
                extraInstance = SharedHelper(21)
            }
            return extraInstance as SharedHelper
        }

        // Packs up to four 6-bit values into up to three characters.
        @JvmStatic
        fun decodeChunk(input: StringBuilder): String {
            // Worked example: values 1,2,3,4 give (1 shl 18)+(2 shl 12)+(3 shl 6)+4 = 270532. Its
            // bytes 4, 32 and 196 become the three characters. With fewer values, missing slots
            // count as 0 and fewer characters are emitted.
            val length = input.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val codePoint =
                (input[0].code shl 18) +
                    ((if (length >= 2) input[1].code else 0) shl 12) +
                    ((if (length >= 3) input[2].code else 0)  shl 6) +
                    ((if (length >= 4) input[3].code else 0))
            val codeChar = ((codePoint shr 16) and 255).toChar()
            val codeChar2 = ((codePoint shr 8) and 255).toChar()
            val codeChar3 = (codePoint and 255).toChar()
            val builder = StringBuilder(3)
            builder.append(codeChar)
            if (length >= 2) {
                builder.append(codeChar2)
            }
            if (length >= 3) {
                builder.append(codeChar3)
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseContentRange(contentRangeHeader: String?): ByteRange? {
            // A null header gives null rather than an error.
            if (contentRangeHeader == null) {
                return null
            } else {
                try {
                    val segments = (ByteRange.rangePattern.value as Pattern).split(contentRangeHeader, 0)
                    // All these checks throw IllegalArgumentException, and so does toInt on a
                    // non-number, since NumberFormatException is a subclass. Every failure is
                    // therefore rethrown below with the header text.
                    require(segments.size == 4)
                    require(segments[0] == "bytes")
                    val rangeStart = segments[1].toInt()
                    val rangeEnd = segments[2].toInt()
                    val total = segments[3].toInt()
                    // The end must be strictly greater than the start, so a range whose end equals
                    // its start is rejected.
                    require(!(rangeEnd <= rangeStart))
                    require(total > rangeEnd)
                    // When the range reaches the last byte, the end is stored as Int.MAX_VALUE to
                    // mark it open. Example: parts bytes, 0, 199, 200 give ByteRange(0,
                    // Int.MAX_VALUE), while a total of 500 gives ByteRange(0, 199).
                    if (rangeEnd < total - 1) {
                        return ByteRange(rangeStart, rangeEnd)
                    }
                    return ByteRange(rangeStart, Int.MAX_VALUE)
                } catch (exception: IllegalArgumentException) {
                    throw IllegalArgumentException(String.format(null, "Invalid Content-Range header value: \"%s\"", contentRangeHeader), exception)
                }
            }
        }

        @JvmStatic
        fun intToStringOrEmpty(i: Int): String {
            val pattern = ByteRange.rangePattern
            // Int.MAX_VALUE is the open-end value used by parseContentRange, so it turns into an
            // empty string.
            return if (i == Int.MAX_VALUE) {
                ""
            } else {
                i.toString()
            }
        }

        @JvmStatic
        fun parseIndexFromPath(d1: ImageRequest): Int {
            // A path of "/5" loses its first character and yields 5. A null path throws
            // IllegalStateException, and a non-numeric rest throws NumberFormatException.
            val path = d1.sourceUri.path ?: throw (IllegalStateException("Required value was null."))
            val s1 = path.substring(1)
            return s1.toInt()
        }

        // Bundle view params from a codeless UI spec. Extract component text per view path.
        @JvmStatic
        fun collectViewParameters(viewParams: EventBinding, rootView: View, hostView: View): Bundle {
            // A non-empty literal value wins over path lookup. A parameter with neither a value
            // nor a path, or with no matched view that has text, is left out. A later parameter
            // with the same name overwrites an earlier one.
            val result = Bundle()
            for (param in Collections.unmodifiableList(viewParams.parameters)) {
                val paramName = param.name
                if (param.value != null && param.value.isNotEmpty()) {
                    result.putString(paramName, param.value)
                } else if (param.path.size > 0) {
                    // Paths of type "relative" are searched from hostView, and every other type
                    // from rootView.
                    val required = param.pathType == "relative"
                    val viewMatchers =
                        if (required) HandlerUtils.findViewsByPath(hostView, param.path, 0, -1, hostView.javaClass.simpleName)
                        else HandlerUtils.findViewsByPath(rootView, param.path, 0, -1, rootView.javaClass.simpleName)
                    for (viewMatcher in viewMatchers) {
                        if (viewMatcher.view == null) {
                            continue
                        }

                        // The first matched view with non-empty text supplies the value, and the
                        // rest are not examined.
                        val text = ViewHierarchy.getTextOfView(viewMatcher.view)
                        if (text.isNotEmpty()) {
                            result.putString(paramName, text)
                            break
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun listLibraryAbis(context: Context, fileName: String): Array<String> {
            val sep = File.separatorChar
            // Group 1 captures the single path segment between lib and fileName, which is the ABI
            // directory name.
            var pattern: Pattern = Pattern.compile("lib" + sep + "([^\\" + sep + "]*)" + sep + fileName)
            var result: MutableSet<String> = HashSet()
            // APKs that fail to open are skipped. The set removes ABIs repeated across the base
            // and split APKs, and its iteration order is unspecified.
            for (apkPath in getApkPaths(context)) {
                val zip = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                try {
                    val entries = zip.entries()
                    while (entries.hasMoreElements()) {
                        val entry: ZipEntry? = entries.nextElement()
                        var abiMatcher: Matcher = pattern.matcher(entry?.name)
                        if (abiMatcher.matches()) {
                            result.add(abiMatcher.group(1))
                        }
                    }
                } finally {
                    // The zip is closed in finally even if reading its entries throws.
                    closeQuietly(zip)
                }
            }
            return result.toTypedArray<String>()
        }

        @JvmStatic
        fun findLibraryInApk(context: Context, abis: Array<String>, fileName: String): ValueHolder? {
            val separatorChar = java.io.File.separatorChar

            // e.g. lib/<abi>/<fileName>
            for (apkPath in getApkPaths(context)) {
                var zipFile: ZipFile? = null
                // Opening is tried up to five times, with IOExceptions ignored; if every try
                // fails, this APK is skipped.
                for (fileOpenTry in 0 until 5) {
                    try {
                        zipFile = ZipFile(java.io.File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (ex: IOException) {
                    }
                }

                if (zipFile == null) {
                    continue
                }

                for (fileReadTry in 0 until 5) {
                    // ABIs are tried in the order given, and APKs in getApkPaths order, so the
                    // first APK containing an entry for the earliest ABI wins.
                    for (abi in abis) {
                        val searchName = "lib$separatorChar$abi$separatorChar$fileName"
                        LogHelper.debug("Looking for %s in APK %s...", searchName, apkPath)
                        val zipEntry = zipFile.getEntry(searchName)
                        if (zipEntry != null) {
                            // The returned holder keeps the ZipFile open, so closing it becomes
                            // the caller's job; the zip is closed here only when no entry matched.
                            return ValueHolder(3, false).apply {
                                first = zipFile
                                second = zipEntry
                            }
                        }
                    }
                }

                try {
                    zipFile.close()
                } catch (ex: IOException) {
                }
            }

            // Null means no APK had the library under any of the given ABIs.
            return null
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // The base APK always comes first. The splits follow in their given order, and a null
            // or empty split list gives only the base path.
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                val apkPaths = arrayOfNulls<String?>(1 + splitSourceDirs.size)
                apkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
                return apkPaths as Array<String>
            }
            return arrayOf(applicationInfo.sourceDir)
        }

        /**
         * Stays null until getExtraInstance first runs.
         */
        @JvmField
        var extraInstance: SharedHelper? = null

        /**
         * Preset flag readers are built when the companion initializes, one per id. Id 20 has no
         * branch of its own and is read through get()'s else branch.
         */
        @JvmField
        val flagBooleanB: SharedHelper = SharedHelper(18)

        @JvmField
        val flagBooleanC: SharedHelper = SharedHelper(19)

        @JvmField
        val flagBooleanD: SharedHelper = SharedHelper(20)

        /**
         * Set only by getDefaultInstance, under the companion lock.
         */
        @JvmField
        var defaultInstance: SharedHelper? = null

        @JvmField
        val flagBoolean: SharedHelper = SharedHelper(8)

        @JvmField
        val flagStringSgtm: SharedHelper = SharedHelper(9)

        @JvmField
        val flagStringUploadApps: SharedHelper = SharedHelper(10)

        @JvmField
        val flagIntBatchLimit: SharedHelper = SharedHelper(11)

        @JvmField
        val flagLongUploadInterval: SharedHelper = SharedHelper(12)

        @JvmField
        val flagIntRetryCount: SharedHelper = SharedHelper(13)

        @JvmField
        val flagStringConfigUrl: SharedHelper = SharedHelper(14)

        @JvmField
        val flagLongAttributionTtl: SharedHelper = SharedHelper(15)

        @JvmField
        val flagStringAllowlist: SharedHelper = SharedHelper(16)

        @JvmField
        val flagIntMaxTriggers: SharedHelper = SharedHelper(17)
    }

    /**
     * This is a public val, so other code can read the id, but it cannot change after
     * construction.
     */
    @JvmField
    val _typeId_do_not_use: Int
}
