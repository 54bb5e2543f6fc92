/*
 * Bundles several unrelated interface implementations into one class and chooses between
 * behaviours by the integer `variant` given to the constructor. `readFlag` maps each variant to
 * one measurement flag read, and the event-name getters map variants 0 and 1 to names. `recover`
 * handles SoLoader link errors by forcing unpacking sources to prepare again. `encode`,
 * `finishEncoding`, `encodeChar` and `encodeTriplet` pack text three values into two codewords on
 * a shared `EncoderContext`, and `encode` always ends by calling `finishEncoding`. The companion
 * holds preset instances with variants 8 to 21, plus static text and array helpers.
 */
package app.switches

import android.content.Context
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.barcode.HighLevelEncoder
import app.datamatrix.Encoder
import app.datamatrix.EncoderContext
import app.engagement.FlagSupplier
import app.engagement.MeasurementConfigHolder
import app.engagement.ValueSupplier
import app.executors.ExecutorWrapper
import app.holder.ComponentHolder
import app.inject.InstanceProvider
import com.facebook.soloader.recovery.RecoveryStrategy
import app.recovery.TokenKeysProvider
import com.google.firebase.components.ComponentContainer
import app.text.TextTransform
import app.util3.AdSizeConfig
import app.util3.ModuleLoader
import app.util3.ModuleVersionProvider
import app.util.HiddenMembers
import com.facebook.soloader.DirectorySoSource
import com.facebook.AccessTokenManager
import com.facebook.h
import com.facebook.soloader.SoSource
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.SoLoaderULError
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.l1
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.text.BreakIterator
import java.util.Locale
import java.util.concurrent.Executors

open class SwitchedProvider(@JvmField val variant: Int) :
    TokenKeysProvider,
    Encoder,
    ModuleLoader,
    FlagSupplier,
    ValueSupplier,
    h,
    RecoveryStrategy,
    InstanceProvider {
    /**
     * Each call creates a new single-thread executor and wraps it together with the value 2.
     */
    override fun get(): Any? = ExecutorWrapper(Executors.newSingleThreadExecutor(), 2)


    // Every variant first touches the flag list so its holder class is initialized.
    override fun readFlag(): Any? = when (variant) {
        // Variants 9, 14 and 18 and the else branch read through their own holder types; the other
        // numbered variants go through `j1_2.b` and `l1.a`. The casts throw ClassCastException if
        // a holder yields another type.
        9 -> {
            MeasurementConfigHolder.flags
            w1_2.b.a.a as x1_2
            y1_2.a.get() as String
        }
        10 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            // Returns the stored string for this key, or the given default string when none is
            // set.
            l1.a.h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get() as String
        }
        // Long flags that callers use as Int are narrowed with `toInt`, so a stored value above
        // Int.MAX_VALUE wraps. The default of 5000 comes back as 5000.
        11 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            (l1.a.f(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get() as Long).toInt()
        }
        12 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            // Returned as a Long, with 3600000 when the flag is unset.
            l1.a.f(65, 3600000L, "measurement.upload.interval").get() as Long
        }
        13 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            l1.a.f(77, 1800000L, "measurement.upload.retry_time").get() as Long
        }
        14 -> {
            MeasurementConfigHolder.flags
            V1_2.b.get()
            X1_2.a.h(5, "measurement.test.string_flag", "---").get() as String
        }
        15 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            (l1.a.f(3, 100L, "measurement.max_bundles_per_iteration").get() as Long).toInt()
        }
        16 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            l1.a.f(12, 3600000L, "measurement.session.engagement_interval").get() as Long
        }
        17 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            (l1.a.f(25, 0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get() as Long).toInt()
        }
        18 -> {
            MeasurementConfigHolder.flags
            F1_2.b.a.a as G1_2
            H1_2.a.get() as Boolean
        }
        19 -> {
            MeasurementConfigHolder.flags
            j1_2.b.get()
            (l1.a.f(70, 1000L, "measurement.upload.max_events_per_bundle").get() as Long).toInt()
        }
        else -> {
            // Reached by variants 8, 20 and 21 and by any other unmatched value. For example, the
            // companion's `Uppercase` preset (variant 8) reads a Boolean here.
            MeasurementConfigHolder.flags
            e2_2.b.a.a as f2_2
            g2_2.b.get() as Boolean
        }
    }


    /**
     * Only variant 1 gives a different name. Every other value, including all of the companion
     * presets, falls back to onTabSelected.
     */
    override fun getLifecycleEventName(): String? = when (variant) {
        0 -> "onTabSelected"
        1 -> "onNativeDismissPrevented"
        else -> "onTabSelected"
    }


    /**
     * Mirrors `getLifecycleEventName` variant for variant, so 1 pairs topNativeDismissPrevented
     * with onNativeDismissPrevented.
     */
    override fun getEventName(): String? = when (variant) {

        0 -> "topTabSelected"
        1 -> "topNativeDismissPrevented"
        else -> "topTabSelected"
    }


    // Forces unpacking sources whose extracted libraries are missing on disk to prepare again.
    override fun recover(error: UnsatisfiedLinkError, soSources: Array<SoSource>): Boolean {
        // Any other UnsatisfiedLinkError is declined at once without looking at the sources.
        if (error !is SoLoaderULError) {
            return false
        }
        Log.e("SoLoader", "Checking /data/data missing libraries.")
        var recovered = false
        // `recovered` builds up across sources, so one call can re-prepare several of them.
        for (soSource in soSources) {
            // The BackupSoSource subtype is excluded even though it is also an UnpackingSoSource.
            if (soSource is UnpackingSoSource && soSource !is BackupSoSource) {
                try {
                    // After the first missing library is found, the source is prepared once, and
                    // `break` skips its remaining entries.
                    for (dso in soSource.dsosBaseApk) {
                        // The extraction directory is read from DirectorySoSource's `soDirectory`
                        // member through HiddenMembers. A library counts as missing when its file
                        // does not exist there.
                        val file = File(HiddenMembers.get(DirectorySoSource::class.java, soSource, "soDirectory") as File, dso.name).takeIf { it.exists() }
                        if (file == null) {
                            Log.e("SoLoader", "Missing " + dso.name + " from " + soSource.name + ", will force prepare.")
                            soSource.prepare(2)
                            recovered = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    // An exception from any source ends recovery with false, even if an earlier
                    // source was already prepared.
                    Log.e("SoLoader", "Encountered an exception while recovering from /data/data failure ", e)
                    return false
                }
            }
        }
        if (recovered) {
            Log.e("SoLoader", "Successfully recovered from /data/data disk failure.")
            return true
        }
        Log.e("SoLoader", "No libraries missing from unpacking so paths while recovering /data/data failure")
        return false
    }


    /**
     * Consumes characters into `buffer` until the message ends or the look-ahead picks another
     * mode. The buffered values are then written by `finishEncoding`.
     */
    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        var c: Char
        while (context.hasMoreCharacters()) {
            c = context.getCurrentChar()
            context.pos++
            var newMode = encodeChar(c, buffer)
            // Estimated codeword count: existing codewords plus 2 per full triplet. With 5
            // codewords and 7 buffered values this gives 5 + (2 shl 1) = 9.
            val pos = context.codewords.length + ((buffer.length / 3) shl 1)
            context.updateSymbolInfo(pos)
            val remaining = context.symbolInfo.dataCapacity - pos
            if (!context.hasMoreCharacters()) {
                // Back off characters that cannot be packed into a full triplet
                val removed = StringBuilder()
                // With two values left over and room other than exactly 2, the last character's
                // values are removed and `pos` steps back so the character is left unconsumed.
                // `removed` only collects the re-encoding that sets the new `newMode`.
                if (buffer.length % 3 == 2 && (remaining < 2 || remaining > 2)) {
                    val length = buffer.length
                    buffer.delete(length - newMode, length)
                    context.pos--
                    newMode = encodeChar(context.getCurrentChar(), removed)
                    context.symbolInfo = null
                }
                // Keeps dropping characters while one value is left over, unless a short character
                // (newMode of 3 or less) fits the single remaining codeword. Clearing `symbolInfo`
                // makes the size be chosen again.
                while (buffer.length % 3 == 1 && (newMode <= 3 && remaining != 1 || newMode > 3)) {
                    val length = buffer.length
                    buffer.delete(length - newMode, length)
                    context.pos--
                    newMode = encodeChar(context.getCurrentChar(), removed)
                    context.symbolInfo = null
                }
                break
            }
            // Checked only at a triplet boundary, so no partial triplet is left behind when
            // another mode wins the look-ahead.
            if (buffer.length % 3 == 0 &&
                HighLevelEncoder.lookAheadTest(context.message, context.pos, defaultValue()) != defaultValue()
            ) {
                context.newEncoding = 0
                break
            }
        }
        finishEncoding(context, buffer)
    }

    /**
     * Writes out the buffered values according to how many are left over and how much room the
     * symbol has left. It then resets `newEncoding` to 0.
     */
    open fun finishEncoding(context: EncoderContext, buffer: StringBuilder) {
        val pos: Int = context.codewords.length + ((buffer.length / 3) shl 1)
        context.updateSymbolInfo(pos)
        val remaining: Int = context.symbolInfo.dataCapacity - pos
        when {
            // Two leftover values get a zero pad to make a full triplet. Codeword 254 is written
            // only if input continues.
            buffer.length % 3 == 2 -> {
                buffer.append('\u0000') // Pad with 1 extra "0".
                while (buffer.length >= 3) {
                    encodeTriplet(context, buffer)
                }
                if (context.hasMoreCharacters()) {
                    context.writeCodeword('\u00fe')
                }
            }
            // One leftover value with one codeword of room: full triplets are written, and `pos`
            // moves back so the last character is read again after the mode change.
            remaining == 1 && buffer.length % 3 == 1 -> {
                while (buffer.length >= 3) {
                    encodeTriplet(context, buffer)
                }
                if (context.hasMoreCharacters()) {
                    context.writeCodeword('\u00fe')
                }
                context.pos--
            }
            // Codeword 254 follows whenever symbol room or input remains.
            buffer.length % 3 == 0 -> {
                while (buffer.length >= 3) {
                    encodeTriplet(context, buffer)
                }
                if (remaining > 0 || context.hasMoreCharacters()) {
                    context.writeCodeword('\u00fe')
                }
            }
            else -> {
                // Reached with one leftover value when the remaining room is not exactly 1.
                throw IllegalStateException("Unexpected case. Please report!")
            }
        }
        context.newEncoding = 0
    }

    /**
     * Appends the values for `c` and returns how many were appended, which `encode` uses to trim
     * the buffer.
     */
    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        when {
            c == ' ' -> {
                buffer.append('\u0003')
                return  1
            }
            // '0' (48) becomes 4 and '9' becomes 13.
            c in '0'..'9' -> {
                buffer.append((c - 44))
                return  1
            }
            // 'A' (65) becomes 14 and 'Z' becomes 39.
            c in 'A'..'Z' -> {
                buffer.append((c - 51))
                return  1
            }
            // Control characters are prefixed with 0 and keep their own code.
            c.code < ' '.code -> {
                buffer.append('\u0000')
                buffer.append(c)
                return  2
            }
            // '!' (33) becomes 1, 0.
            c in '!'..'/' -> {
                buffer.append('\u0001')
                buffer.append((c - 33))
                return  2
            }
            // ':' (58) becomes 1, 15.
            c in ':'..'@' -> {
                buffer.append('\u0001')
                buffer.append((c - 43))
                return  2
            }
            // '[' (91) becomes 1, 22.
            c in '['..'_' -> {
                buffer.append('\u0001')
                buffer.append((c - 69))
                return  2
            }
            // '`' (96) becomes 2, 0, and DEL (127) becomes 2, 31.
            c in '`'..'\u007f' -> {
                buffer.append('\u0002')
                buffer.append((c - 96))
                return  2
            }
            else -> {}
        }
        // Upper shift, then encode the character without its high bit
        buffer.append("\u0001\u001e")
        return  encodeChar(
            c - 128,
            buffer
        ) + 2
    }

    /**
     * Mode number compared against the result of `lookAheadTest`; subclasses may override it.
     */
    open fun defaultValue(): Int = 1


    override fun loadModule(context: Context?, moduleName: String?, versionProvider: ModuleVersionProvider): AdSizeConfig {
        val d: AdSizeConfig = AdSizeConfig()
        // A module version of 2 gives height 2 and width 1. A module version of 0 with local
        // version 3 gives type 3 and width -1.
        d.height = versionProvider.queryModuleVersion(context, moduleName, true)
        // A nonzero module version wins and sets width to 1. The local version is queried only
        // when that is 0. When both are 0, width is left untouched.
        if (d.height != 0) {
            d.width = 1
        } else {
            d.type = versionProvider.queryLocalVersion(context, moduleName)
            if (d.type != 0) {
                d.width = -1
            }
        }
        return d
    }

    /**
     * Returns null for every pair of inputs.
     */
    override fun resolveName(s: String?, s1: String?): String? {

        return null
    }

    override fun register(container: ComponentContainer): Any {
        // Calls the registrar's hidden component lambda with the container and returns its result
        // unchanged.
        return HiddenMembers.call(AnalyticsConnectorRegistrar::class.java, "lambda\$getComponents\$0", container)
    }

    /**
     * Returns the shared manager, creating it on first use with the application's
     * [LocalBroadcastManager].
     */
    open fun getLocalManager(): AccessTokenManager = AccessTokenManager.getInstance()

    companion object {
        @JvmStatic
        fun changeCase(text: String, transform: TextTransform?): String = when (transform) {
            // Uses the device's default locale, so results can differ by locale, as with the
            // dotted and dotless i.
            TextTransform.Uppercase -> text.uppercase(Locale.getDefault())
            TextTransform.Lowercase -> text.lowercase(Locale.getDefault())
            // Capitalises the first character of each word-boundary segment. For "hi there", the
            // segments "", "hi", " " and "there" give "Hi There", and the rest of each word is
            // left as is.
            TextTransform.Sentence -> {
                val iter = BreakIterator.getWordInstance()
                iter.setText(text)
                val out: StringBuilder = StringBuilder(text.length)
                var last = 0
                var current = iter.first()
                while (current != BreakIterator.DONE) {
                    // The first boundary from `first()` is 0, so the first segment is empty. Text
                    // after the final boundary is never reached, since the last boundary equals
                    // the text length.
                    val word = text.substring(last, current)
                    out.append(word.replaceFirstChar { it.uppercaseChar() })
                    last = current
                    current = iter.next()
                }
                out.toString()
            }
            else -> text
        }

        @JvmStatic
        @Throws(UnsupportedOperationException::class)
        fun product(ints: IntArray): Int {
            // An empty array throws UnsupportedOperationException; a single element is returned as
            // it is.
            if (ints.isEmpty()) {
                throw UnsupportedOperationException(
                    "Empty array can't be reduced."
                )
            }
            var product: Int = ints[0]
            var i = 1
            val last: Int = ints.size - 1
            while (i <= last) {
                // Int multiplication wraps silently on overflow. [2, 3, 4] gives 24.
                product *= ints[i]
                i++
            }
            return product
        }

        // Packs the first three values of the buffer into two codewords.
        @JvmStatic
        fun encodeTriplet(context: EncoderContext, buffer: StringBuilder) {
            // Needs at least three buffered values; the callers loop while the length is 3 or
            // more.
            val c1: Char = buffer[0]
            val c2: Char = buffer[1]
            val c3: Char = buffer[2]
            // Values 14, 15 and 16 give 22400 + 600 + 16 + 1 = 23017, which splits into codewords
            // 89 and 233.
            val value: Int = c1.code * 1600 + c2.code * 40 + c3.code + 1
            val c0 = (value / 256).toChar()
            val c = (value % 256).toChar()
            context.codewords.append(String(charArrayOf(c0, c)))
            buffer.delete(0, 3)
        }
        // Mutable and starts null.
        @JvmField
        var instance: SwitchedProvider? = null
        // The preset names do not select anything on their own; only the variant number matters.
        // Variant 8 uses the else branch of `readFlag`, and variants 9 to 19 each read their own
        // flag.
        @JvmField
        val Uppercase: SwitchedProvider =  SwitchedProvider(8)
        @JvmField
        val Lowercase: SwitchedProvider = SwitchedProvider(9)
        @JvmField
        val Sentence: SwitchedProvider =  SwitchedProvider(10)


        @JvmField
        val color: SwitchedProvider = SwitchedProvider(11)


        @JvmField
        val size: SwitchedProvider = SwitchedProvider(12)

        @JvmField
        val wide: SwitchedProvider = SwitchedProvider(13)

        @JvmField
        val padding: SwitchedProvider = SwitchedProvider(14)


        @JvmField
        val margin: SwitchedProvider = SwitchedProvider(15)

        @JvmField
        val border: SwitchedProvider = SwitchedProvider(16)

        @JvmField
        val height: SwitchedProvider = SwitchedProvider(17)

        @JvmField
        val CapsCamelCase: SwitchedProvider = SwitchedProvider(18)

        @JvmField
        val CamelCase: SwitchedProvider = SwitchedProvider(19)

        // Variants 20 and 21 also fall into the else branch of `readFlag`.
        @JvmField
        val case_reducerField: SwitchedProvider = SwitchedProvider(20)

        @JvmField
        val repeat: SwitchedProvider = SwitchedProvider(21)
    }
}
