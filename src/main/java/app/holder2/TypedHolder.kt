// kotlinx.serialization's JSON lexer, its literals and its error steps are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.holder2

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Base64OutputStream
import android.util.Log
import com.facebook.soloader.SoSource
import com.facebook.soloader.recovery.RecoveryStrategy
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.AE
import com.google.android.gms.internal.ads.B_2
import com.google.android.gms.internal.ads.Ft
import com.google.android.gms.internal.ads.II
import com.google.android.gms.internal.ads.T3_2
import com.google.android.gms.internal.ads.UB
import com.google.android.gms.internal.ads.Uo
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.gu
import com.google.android.gms.internal.ads.k4_2
import com.google.android.gms.internal.ads.l6_2
import com.google.android.gms.internal.ads.m6
import com.google.android.gms.internal.ads.mw
import com.google.android.gms.internal.ads.n4_2
import com.google.android.gms.internal.ads.u2_2
import com.google.android.gms.internal.ads.vz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedHashMap
import java.util.Locale
import java.util.PriorityQueue
import java.util.regex.Pattern
import com.facebook.common.internal.Preconditions
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.references.CloseableReference
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.invalidTrailingComma
import kotlinx.serialization.json.internal.tokenDescription

/**
 * Bundles many small helpers into one object whose role is fixed by the constructor used, reusing
 * a kind tag, one untyped data slot and one integer count in each role. Roles include a chain of
 * native-library recovery strategies, a one-frame bitmap cache, a pooled-buffer stream copier, a
 * JSON tree reader over a lexer, a five-slot ring of recorded APK paths, growable char and long
 * buffers, a variable-length integer reader, a lazily loaded codec list and a rolling hash of text
 * lines written out as Base64. Each method casts data to the type its role expects, so only the
 * methods matching the constructor apply. count carries the role's running state: an index, depth,
 * frame number, length or byte total.
 */
class TypedHolder : F0.b_2, RecoveryStrategy, vz, Continuation<Any?, Any?>, II, P4.z {

    /**
     * Role tag set by each constructor; of the methods here only toString reads it, returning the
     * buffered text for kind 16.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific payload, depending on the constructor: a strategies array, bitmap reference,
     * byte pool, lexer, path ring, char or long array, scratch object or codec array.
     */
    @JvmField
    var data: Any? = null

    /**
     * Role-specific counter, for example the next strategy index, the current JSON object nesting
     * depth, the cached frame number, the used length of a buffer, the total of recorded paths or
     * the bytes consumed.
     */
    @JvmField
    var count: Int = 0

    /**
     * General form where count comes from the first argument and data is stored as given, so the
     * caller picks the role.
     */
    constructor(kind1: Int, kind: Int, value: Any?) {
        this.kind = kind
        this.data = value
        this.count = kind1
    }

    /**
     * Only the tag is set; data stays null and count 0. The marker only selects this overload.
     */
    constructor(marker: Short, kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 13 folds the two flags into count: 1 when either is true, 0 when both are false.
     */
    constructor(first: Boolean, second: Boolean) {
        this.kind = 13
        this.count = if (first || second) 1 else 0
    }

    /**
     * The lexer goes into data and count starts at 0 as the object nesting depth that
     * readJsonElement tracks; the configuration is not kept.
     */
    constructor(configuration: JsonConfiguration, lexer: AbstractJsonLexer) {
        this.kind = 17
        this.data = lexer
    }

    /**
     * A count of 0 means recover starts with the first strategy.
     */
    constructor(strategies: Array<RecoveryStrategy>) {
        this.kind = 4
        this.data = strategies
        this.count = 0
    }

    /**
     * initial picks the role: 8 keeps arg in count, 9 allocates a long buffer of capacity arg with
     * count 0 as its used length for get and appendLong, and any other kind gets a byte array of
     * size arg.
     */
    constructor(arg: Int, initial: Int) {
        this.kind = initial
        when(initial){
            8 -> {
                this.data = l6_2(2)
                this.count = arg
            }
            9 -> {
                this.data = LongArray(arg)
            }
            else -> {
                this.data = ByteArray(arg)
                this.count = 0
            }
        }
    }

    /**
     * Kind 7 stores Uo(8), the scratch object readVarLong reads from; every other kind gets a
     * five-slot path ring for recordBaseApkPath with count 0.
     */
    constructor(kind1: Int, marker: Char){
        this.kind = kind1
        when(kind1){
            7 -> this.data = Uo(8)
            else -> {
                this.data = arrayOfNulls<String>(5)
                this.count = 0
            }
        }

    }

    /**
     * count fixes the copy buffer size at 16384 bytes; the pool supplies the buffer on each copy
     * call and takes it back.
     */
    constructor(p: ByteArrayPool) {
        this.kind = 15
        Preconditions.checkArgument(true)
        this.count = 16384
        this.data = p
    }

    constructor(arg: Int, initial: Array<D0.a>) {
        this.kind = 2
        this.count = arg
        this.data = initial
    }

    override fun a(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    /**
     * Same shape as a, but asks whether the codec requires the feature rather than merely supports
     * it.
     */
    override fun f(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    // Tries the recovery strategies in turn, resuming after the last one used.
    override fun recover(error: UnsatisfiedLinkError, sources: Array<SoSource>): Boolean {
        // count persists across calls, so a strategy that has already been tried is never retried.
        while (true) {
            val index = count
            // Once every strategy has failed, the index stays at or past the end and each later
            // call returns false at once.
            val strategies = data as Array<RecoveryStrategy>
            if (index >= strategies.size) {
                return false
            }
            // count is advanced before the strategy runs, so a strategy that throws is also
            // skipped on the next call.
            count = index + 1
            if (strategies[index].recover(error, sources)) {
                return true
            }
        }
    }

    override fun c(frameNumber: Int, bitmapReference: CloseableReference<Bitmap>) {}

    override fun call(): ListenableFuture<*> {
        return (data as O5.b_2).j(count)
    }

    @Synchronized
    override fun clear() {
        releaseLastFrame()
    }

    @Synchronized
    override fun d(): CloseableReference<Bitmap>? {
        // Returns a clone of the cached bitmap whatever its frame number, or null when none is
        // held; the caller owns the clone and must close it.
        return CloseableReference.cloneOrNull(data as CloseableReference<Bitmap>?)
    }

    @Synchronized
    override fun e(): CloseableReference<Bitmap>? {
        try {
            // The clone is taken before the finally block closes the cache's own reference, so the
            // caller's copy stays valid after the release.
            return CloseableReference.cloneOrNull(data as CloseableReference<Bitmap>?)
        } finally {
            releaseLastFrame()
        }
    }

    @Synchronized
    override fun h(frameNumber: Int, bitmapReference: CloseableReference<Bitmap>) {
        // Storing the same underlying bitmap again changes nothing, neither the reference nor the
        // frame number.
        val current = data as CloseableReference<Bitmap>?
        if (current != null && bitmapReference.get() == current.get()) {
            return
        }
        // The old reference is closed before the new clone replaces it, so the cache never holds
        // more than one reference.
        CloseableReference.closeSafely(data as CloseableReference<Bitmap>?)
        data = CloseableReference.cloneOrNull(bitmapReference)
        count = frameNumber
    }

    @Synchronized
    override fun i(frameNumber: Int): Boolean {
        // True only when the frame number matches and the reference is still open; after
        // releaseLastFrame, data is null, so this is false.
        return frameNumber == count && CloseableReference.isValid(data as CloseableReference<Bitmap>?)
    }

    @Synchronized
    fun releaseLastFrame() {
        CloseableReference.closeSafely(data as CloseableReference<Bitmap>?)
        data = null
        // -1 marks an empty cache, so k returns null for any frame number other than -1.
        count = -1
    }

    @Synchronized
    override fun k(frameNumber: Int): CloseableReference<Bitmap>? {
        // Unlike d, this returns a clone only for the requested frame number; other numbers yield
        // null.
        return if (count == frameNumber) CloseableReference.cloneOrNull(data as CloseableReference<Bitmap>?) else null
    }

    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream) {
        val pool = data as ByteArrayPool
        val bufferSize = count
        val buffer = pool.get(bufferSize) as ByteArray
        try {
            while (true) {
                // Reads never exceed bufferSize, whatever length of array the pool hands back.
                val read = input.read(buffer, 0, bufferSize)
                // -1 marks end of input; a read of zero bytes writes nothing and loops again.
                if (read == -1) {
                    return
                }
                output.write(buffer, 0, read)
            }
        } finally {
            // The buffer goes back to the pool even when a read or write throws.
            pool.release(buffer)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task returns false without touching data; a successful one passes its result
        // and the bytes from data to A4.t_2, stamps count into b and calls i before returning
        // true.
        if (task.isSuccessful) {
            val source: AE = data as k4_2
            val result = task.result as mw
            val bytes = (source.b() as n4_2).d()
            val request = A4.t_2(result, bytes)
            request.b = count
            request.i()
            return true
        }
        return false
    }

    override fun zza(error: Throwable) {
        zzv.zzp().h("BufferingUrlPinger.attributionReportingManager", error)
    }

    override fun zzb(obj: Any?) {
        val url = obj as String?
        val source = data as Ft
        val adInfo = source.a
        // When adInfo.i0 is false the URL goes straight to source.c.b; otherwise a T3_2 entry
        // holding the current time, source.b.b, the URL and count is passed to store.a.c wrapped
        // in UB.
        if (!adInfo.i0) {
            source.c.b(url, adInfo.x0, source.e)
            return
        }
        val store = source.d
        val key = source.b.b
        val currentTimeMillis = System.currentTimeMillis()
        val entry = T3_2(currentTimeMillis, key, url, count)
        val worker = store.a
        worker.c(UB(worker, entry, 25, false))
    }

    fun ensureCapacity(i: Int, min: Int) {
        val d = data as CharArray
        // Grows only when size <= i + min, to the larger of double i and i + min; e.g. length 10,
        // adding 3, size 12: 12 <= 13, so the array grows to 20.
        val capacity = i + min
        if(d.size <= capacity){
            data = d.copyOf(if(capacity < i * 2) i * 2 else capacity)
        }
    }

    fun readJsonElement(): JsonElement {
        val lexer = data as AbstractJsonLexer
        // Token codes from the lexer: 1 is a quoted string, 0 a bare literal, 6 opens an object
        // and 8 opens an array.
        val token = lexer.peekNextToken()
        return when (token.toInt()) {
            1 -> {
                readJsonPrimitive(true)
            }
            0 -> {
                readJsonPrimitive(false)
            }
            6 -> {
                // count is the object nesting depth; the object that would bring it to 200
                // switches to DeepRecursiveFunction, and count is lowered again once the object is
                // read.
                val element: JsonElement = if (++count != 200) {
                    var nextToken = lexer.consumeNextToken(6)
                    // 4 is the comma token, so a comma straight after the opening brace is
                    // rejected.
                    if (lexer.peekNextToken().toInt() == 4) {
                        lexer.fail("Unexpected leading comma")
                    }
                    val result = LinkedHashMap<String, JsonElement>()
                    while (lexer.canConsumeValue()) {
                        val key = lexer.consumeString()
                        // Consumes the colon (5) between key and value; each value is read by a
                        // plain recursive call, so the stack deepens one frame per nesting level.
                        lexer.consumeNextToken(5)
                        // LinkedHashMap keeps key order; a duplicate key replaces the earlier
                        // value and keeps its original position.
                        result.put(key, readJsonElement())
                        nextToken = lexer.consumeNextToken()
                        if (nextToken.toInt() == 4) continue
                        if (nextToken.toInt() != 7) {
                            lexer.fail("Expected end of the object or comma")
                        }
                        break
                    }
                    // If nextToken is still 6 the object was empty, as in {}, so a closing brace
                    // (7) must follow; 4 means the last pair was followed by a comma and no
                    // further key.
                    when (nextToken.toInt()) {
                        6 -> lexer.consumeNextToken(7)
                        4 -> lexer.invalidTrailingComma("object")
                    }
                    JsonObject(result)
                } else {
                    // Deeply nested objects are read without growing the call stack.
                    DeepRecursiveFunction<Unit, JsonElement> {
                        // Inside the deep recursion, objects go to decodeMap, whose values come
                        // back here through callRecursive; any other value uses readJsonElement
                        // directly.
                        when (lexer.peekNextToken().toInt()) {
                            6 -> decodeMap()
                            else -> readJsonElement()
                        }
                    }.invoke(Unit)
                }
                count--
                element
            }
            8 -> {
                readJsonArray()
            }
            else -> lexer.fail("Cannot read Json element because of unexpected " + tokenDescription(token))
        }
    }

    /**
     * Same object grammar as the inline branch of readJsonElement, but each value comes from
     * callRecursive, so nesting is kept on the heap instead of the thread stack.
     */
    suspend fun DeepRecursiveScope<Unit, JsonElement>.decodeMap(): JsonObject {
        val lexer = data as AbstractJsonLexer
        var nextToken = lexer.consumeNextToken(6)
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = lexer.consumeString()
            lexer.consumeNextToken(5)
            val element = callRecursive(Unit)
            result.put(key, element)
            nextToken = lexer.consumeNextToken()
            if (nextToken.toInt() != 4) {
                if (nextToken.toInt() != 7) {
                    lexer.fail("Expected end of the object or comma")
                }
                break
            }
        }
        when (nextToken.toInt()) {
            6 -> lexer.consumeNextToken(7)
            4 -> lexer.invalidTrailingComma("object")
        }
        return JsonObject(result)
    }

    fun readJsonArray(): JsonArray {
        val lexer = data as AbstractJsonLexer
        // The first consumed token is the opening bracket (8); it stays in nextToken when the
        // array is empty.
        var nextToken = lexer.consumeNextToken()
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = ArrayList<JsonElement>()
        while (lexer.canConsumeValue()) {
            val element = readJsonElement()
            result.add(element)
            nextToken = lexer.consumeNextToken()
            // After each element a comma continues the loop, a closing bracket (9) ends the array
            // and anything else fails at the current position.
            if (nextToken.toInt() != 4) {
                val isEnd = nextToken.toInt() == 9
                val position = lexer.currentPosition
                if (!isEnd) lexer.fail("Expected end of the array or comma", position)
            }
        }
        // For [] nextToken is still 8, so a closing bracket must follow; for [1,] it is 4, a
        // trailing comma.
        when (nextToken.toInt()) {
            8 -> lexer.consumeNextToken(9)
            4 -> lexer.invalidTrailingComma("array")
        }
        return JsonArray(result)
    }

    fun readJsonPrimitive(isString: Boolean): JsonPrimitive {
        val lexer = data as AbstractJsonLexer
        // Quoted strings are read strictly; bare literals such as numbers, true or null are read
        // leniently as raw text.
        val string = if (isString) lexer.consumeString() else lexer.consumeStringLenient()
        // Only an unquoted null becomes JsonNull. A quoted "null" stays a string.
        if (!isString && string == "null") return JsonNull
        return JsonLiteral(string, isString, null)
    }

    @Synchronized
    fun recordBaseApkPath(apk: String): Boolean {
        // A path already present anywhere in the ring returns false without logging.
        val p = data as Array<String>
        for (path in p) {
            if (apk == path) {
                return false
            }
        }
        val strBuilder = StringBuilder()
        strBuilder.append("Recording new base apk path: ")
        strBuilder.append(apk)
        strBuilder.append("\n")
        // The log lists only the earlier paths, because the new one is stored after logging.
        appendRecordedPaths(strBuilder)
        Log.w("SoLoader", strBuilder.toString())
        // The ring slot is count modulo the ring size; with five slots the sixth path (count 5)
        // overwrites slot 0, while count keeps growing as the total ever recorded.
        val idx = count % (data as Array<String>).size.toLong()
        (data as Array<String>)[idx.toInt()] = apk
        ++count
        return true
    }

    @Synchronized
    fun appendRecordedPaths(builder: StringBuilder) {
        builder.append("Previously recorded ")
        builder.append(count.toLong())
        builder.append(" base apk paths.")
        if (count > 0) {
            builder.append(" Most recent ones:")
        }

        for (i in (data as Array<String>).indices) {
            // Walks newest first: with count 7 and five slots, idx runs 6, 5, 4, 3, 2, which are
            // slots 1, 0, 4, 3, 2; a negative idx means fewer paths than slots and is skipped.
            var idx = count - i - 1
            if (idx >= 0) {
                idx %= (data as Array<String>).size
                val b: String = (data as Array<String>)[idx]
                builder.append("\n")
                builder.append(b)
                builder.append(" (")
                // Each path is checked on disk at the moment of logging.
                if (!File(b).exists()) {
                    builder.append("does not exist")
                } else {
                    builder.append("exists")
                }

                builder.append(")")
            }
        }

    }

    fun appendText(text: String) {
        val strLength = text.length
        // Empty text is skipped; otherwise the buffer grows if needed and the characters are
        // copied in at offset count.
        if (strLength != 0) {
            ensureCapacity(count, strLength)
            text.toCharArray(data as CharArray, count, 0, text.length)
            count += strLength
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only the first count characters are used; the rest of the array is spare capacity.
            16 -> String(data as CharArray, 0, count)
            else -> {
                super.toString()
            }
        }
    }

    operator fun get(index: Int): Long {
        // Bounds are checked against the used length count, not the array capacity.
        if (index < 0 || index >= count) {
            throw IndexOutOfBoundsException(
                "Invalid index " + index + ", size is " + count
            )
        } else {
            return (data as LongArray)[index]
        }
    }

    fun readVarLong(input: B_2): Long {
        val scratch = data as Uo
        // The leading byte at scratch.a_4[0] both starts the value and gives its length; a byte of
        // 0 has no length marker and returns Long.MIN_VALUE.
        input.g(scratch.a_4, 0, 1, false)
        val first = scratch.a_4[0].toInt() and 255
        if (first == 0) {
            return Long.MIN_VALUE
        } else {
            var mask = 128
            var extraLen = 0

            // The position of the highest set bit gives extraLen, the number of bytes that follow:
            // 0x80 means none, 0x40 one, down to 0x01 meaning seven.
            for (i in 0..7) {
                if (first and mask != 0) {
                    extraLen = i
                    break
                }

                mask = mask shr 1
            }

            // The marker bit is cleared and the following bytes are shifted in, most significant
            // first; e.g. 0x41 then 0x02 gives 1 then 2, which is 258.
            var length = (first and mask.inv()).toLong()
            input.g(scratch.a_4, 1, extraLen, false)

            for (i in 1..extraLen) {
                length = length shl 8 or (scratch.a_4[i].toInt() and 255).toLong()
            }

            // count accumulates the total bytes consumed, marker byte included.
            count += extraLen + 1
            return length
        }
    }

    fun appendLong(value: Long) {
        // Doubles the capacity when full; a full 4-slot array grows to 8.
        if (count == (data as LongArray).size) {
            data = (data as LongArray).copyOf(count + count)
        }
        (data as LongArray)[count++] = value
    }

    fun appendLongs(values: LongArray) {
        val addedLength = count + values.size
        // Grows to the larger of double the capacity and the exact need; with capacity 4 and count
        // 3, adding 5 needs 8, so the array grows to 8.
        if (addedLength > (data as LongArray).size) {
            data = (data as LongArray).copyOf(
                maxOf((data as LongArray).size * 2, addedLength)
            )
        }
        System.arraycopy(values, 0, data as LongArray, count, values.size);
        count = addedLength;
    }

    override fun zza_4(): Int {
        // Codec infos are fetched once from MediaCodecList, with count as its kind, and cached in
        // data for zzb.
        if ((data as Array<MediaCodecInfo>?) == null) {
            data = (MediaCodecList(count).codecInfos)
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun zzb(index: Int): MediaCodecInfo {
        // Shares the cache with zza_4; index must be below the size zza_4 reports.
        if ((data as Array<MediaCodecInfo>?) == null) {
            data = (MediaCodecList(count).codecInfos)
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun zze(): Boolean {
        return true
    }

    fun lex(blob: ArrayList<String>): String {
        // Entries are lowercased with Locale.US and joined with newlines, then split back into
        // lines.
        val hashStringBuilder = StringBuilder()
        val sSize = blob.size
        for (i in 0 until sSize) {
            hashStringBuilder.append(
                blob[i].lowercase(
                    Locale.US
                )
            )
            hashStringBuilder.append('\n')
        }
        val realHash = hashStringBuilder.toString()
        val hashLines = Pattern.compile("\n").split(realHash)
        // Pattern.split drops trailing empty strings, so when every entry is empty no lines remain
        // and an empty string is returned.
        if (hashLines.isEmpty()) {
            return ""
        }
        val byteStream = ByteArrayOutputStream(4096)
        val output = Base64OutputStream(byteStream, 10)
        val stx = 2147483647L
        val phi = 1073807359L
        val base = 16785407L
        // Entries made by gu.P collect in this queue, with count as its initial capacity and
        // u2_2(3) as its comparator.
        val priorityQueue = PriorityQueue(
            count,
            u2_2(3)
        )

        // Rolling hash over windows of six words per line.
        for (fileLine in hashLines.indices) {
            val sourceLine = hashLines[fileLine]
            val hash = fu.w(sourceLine, false)
            // Lines for which fu.w returns nothing add no entries.
            if (hash.isNotEmpty()) {
                val hazh = count
                val hashLength = hash.size
                val hashSize = 6
                var runningHash: Long
                // A line with six or more tokens gives one entry per window, hash.size - 5 in all;
                // eight tokens give windows at 0, 1 and 2. A shorter line gets one entry covering
                // all its tokens.
                if (hashLength >= hashSize) {
                    runningHash = gu.R(hashSize, hash)
                    gu.P(
                        hazh,
                        runningHash,
                        gu.A(hash, 0, hashSize),
                        hashSize,
                        priorityQueue
                    )

                    for (j in 1 until hash.size - (hashSize - 1)) {
                        val sw1 = fu.c(hash[j - 1])
                        val sw2 = fu.c(hash[j + (hashSize - 1)])
                        val newRollHash = gu.A(hash, j, hashSize)
                        // Rolling update modulo phi: subtract the outgoing token's term (its fu.c
                        // value plus stx, reduced mod phi, times gu.e(5, base)), adding phi first
                        // to stay non-negative, then multiply by base; the incoming token is added
                        // on the next line.
                        val sub: Long = (
                                runningHash + phi - (sw1 + stx) % phi * gu.e(
                                    hashSize - 1,
                                    base
                                ) % phi) %
                                        phi * base % phi

                        runningHash = ((sw2 + stx) % phi + sub) % phi
                        gu.P(hazh, runningHash, newRollHash, hash.size, priorityQueue)
                    }
                } else {
                    runningHash = gu.R(hash.size, hash)
                    gu.P(hazh, runningHash, gu.A(hash, 0, hash.size), hash.size, priorityQueue)
                }
            }
        }
        // Each entry's b is turned into bytes by data's Y0 and written to the Base64 stream; a
        // write failure logs and stops, keeping what was already written.
        var hashCount = priorityQueue.iterator()

        while (hashCount.hasNext()) {
            val e: m6 = hashCount.next() as m6
            try {
                output.write((data as l6_2).Y0(e.b))
            } catch (ex: IOException) {
                zzo.zzh("Error while writing hash to byteStream", ex)
                break
            }
        }

        var hashResult: String
        try {
            // Closing the Base64 stream flushes its final encoded bytes, so it must happen before
            // byteStream is read.
            output.close()
        } catch (ex: IOException) {
            zzo.zzh("HashManager: Unable to convert to Base64.", ex)
        }

        try {
            byteStream.close()
            // byteStream holds Base64 text, which toString decodes with the platform default
            // charset.
            hashResult = byteStream.toString()
        } catch (ex: IOException) {
            zzo.zzh("HashManager: Unable to convert to Base64.", ex)
            hashResult = ""
        }

        return hashResult
    }

}
