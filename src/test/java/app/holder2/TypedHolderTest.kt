// kotlinx.serialization's string lexer is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.holder2

import android.app.Application
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.memory.MemoryTrimType
import com.google.android.gms.internal.ads.B_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.StringJsonLexer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import app.anim.StatusHolder
import app.flags2.FlagValueProvider
import app.switches.SwitchedProvider
import com.facebook.soloader.SoSource
import com.facebook.soloader.recovery.RecoveryStrategy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TypedHolder's JSON tree reader and its varint, hash, long-array and buffer-pool roles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedHolderTest {
    /**
     * Builds a reader over the whole text with the default Json configuration and reads one
     * element, so the result can be compared with Json.parseToJsonElement.
     */
    private fun read(text: String) = TypedHolder(Json.configuration, StringJsonLexer(text)).readJsonElement()

    @Test
    fun aJsonTextIsReadIntoTheTreeThatTheLibraryReadsAndMalformedOnesAreRefused() {
        // Mixes arrays, objects and literals with the quoted string "null", which must stay a
        // string and not become JsonNull.
        val text = """{"a": [1, "x", null, true], "b": {"c": "null"}, "d": {}}"""
        assertEquals(Json.parseToJsonElement(text), read(text))
        // From the 200th nested object on, members are read without growing the stack.
        val deep = "{\"a\": ".repeat(200) + "[1, \"x\"]" + "}".repeat(200)
        // Equality with the library's tree shows that the deeper, non-recursive path gives the
        // same result as the shallow one.
        assertEquals(Json.parseToJsonElement(deep), read(deep))
        // Each input breaks one rule: a trailing comma, a leading comma, two values with no comma
        // between, and a key with no colon. Every one must raise SerializationException.
        for (malformed in listOf("""{"a": 1,}""", "[,1]", "[1 2]", """{"a" 1}""")) {
            assertThrows(SerializationException::class.java) { read(malformed) }
        }
    }

    @Test
    fun varintsLongArraysHashesAndPooledCopiesKeepTheirRules() {
        val varints = TypedHolder(7, 'v')
        // 528 is 0x0210. The first byte has one leading zero bit, which calls for one more byte.
        // With that marker bit cleared, 0x42 gives 0x02, which is followed by 0x10.
        assertEquals(528L, varints.readVarLong(B_2(ByteArrayInputStream(byteArrayOf(0x42, 0x10)))))
        // count is 2 after this read: the first byte and the one extra byte.
        assertEquals(2, varints.count)
        // Seven extra bytes carry a length past 32 bits.
        assertEquals(1L shl 32, varints.readVarLong(B_2(ByteArrayInputStream(byteArrayOf(1, 0, 0, 1, 0, 0, 0, 0)))))
        // A first byte with no bit set gives no length, and readVarLong answers Long.MIN_VALUE
        // instead of throwing.
        assertEquals(Long.MIN_VALUE, varints.readVarLong(B_2(ByteArrayInputStream(byteArrayOf(0)))))

        // appendLong and appendLongs both add at the end, so 5, 6 and 7 sit at indexes 0 to 2.
        val longs = TypedHolder(1, 9)
        longs.appendLong(5)
        longs.appendLongs(longArrayOf(6, 7))
        assertEquals(7L, longs[2])
        // Reads are bounded by how many longs were appended, not by any spare capacity.
        assertThrows(IndexOutOfBoundsException::class.java) { longs[3] }

        val hashes = TypedHolder(4, 8)
        // Texts that differ only in letter case give the same result, so lex ignores case.
        assertEquals(hashes.lex(arrayListOf("One two three four five six seven")), hashes.lex(arrayListOf("one TWO three four five six seven")))
        assertNotEquals("", hashes.lex(arrayListOf("one two")))
        // A list made only of empty strings gives the empty string.
        assertEquals("", hashes.lex(arrayListOf("", "")))

        val released = mutableListOf<ByteArray>()
        val pool = object : ByteArrayPool {
            // get hands out an array twice the size asked for, so copy must work with a buffer
            // larger than the one it requested.
            override fun get(size: Int) = ByteArray(size * 2)
            override fun release(value: ByteArray) { released.add(value) }
            override fun trim(trimType: MemoryTrimType) {}
        }
        val data = ByteArray(40000) { it.toByte() }
        val out = ByteArrayOutputStream()
        TypedHolder(pool).copy(ByteArrayInputStream(data), out)
        assertArrayEquals(data, out.toByteArray())
        // A single release shows that one buffer is borrowed for the whole copy and returned once.
        assertEquals(1, released.size)
    }

    @Test
    fun theRecoveryCompositeTriesTheAppsStrategiesInOrderEachOnce() {
        val error = UnsatisfiedLinkError("libx.so")
        var tried = ""
        val strategies = arrayOf<RecoveryStrategy>(
            RecoveryStrategy { e, sources -> tried += "a"; SwitchedProvider(0).recover(e, sources) },
            RecoveryStrategy { e, sources -> tried += "b"; StatusHolder(1, 0).recover(e, sources) },
            RecoveryStrategy { e, sources -> tried += "c"; FlagValueProvider.booleanFlag.recover(e, sources) },
        )
        val composite = TypedHolder(strategies)
        // The app's own strategies: the first two can't mend a plain link error, the third waits
        // for the unpacking sources and lets the load be tried again.
        assertEquals(true, composite.recover(error, emptyArray<SoSource>()))
        // tried stays "abc", so the second call asks no strategy at all. A strategy already asked
        // isn't asked again, and with none left, recover answers false.
        assertEquals(false, composite.recover(error, emptyArray<SoSource>()))
        assertEquals("abc", tried)
    }
}
