/*
 * Checks MultiRoleHolder in the role each constructor picks: an instance creator for Gson type
 * tokens, a first-in-first-out task queue, a serializer cache, a one-shot error publisher and a
 * JSON reply sender. Each role gets its own holder, and the queue and creator roles both use the
 * primary field.
 */
package app.misc

import bridge.MessageBridge
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import dev.hyo.openiap.OpenIapError
import failures.Failure
import java.util.EnumSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import work.QueuedTask

class MultiRoleHolderTest {
    class Plain

    enum class Kind { A, B }

    @Test
    fun createsInstancesThroughItsCreatorRole() {
        val creators = MultiRoleHolder(emptyMap<Any?, Any?>(), 11, emptyList<Any>())
        // A class with a no-argument constructor is created directly.
        assertTrue(creators.createTypeAdapter(TypeToken.get(Plain::class.java), true).create() is Plain)
        // EnumSet needs its element type, which is taken from the parameterized token, and it
        // comes back empty.
        val enums = creators.createTypeAdapter(TypeToken.getParameterized(EnumSet::class.java, Kind::class.java), true).create()
        assertEquals(EnumSet.noneOf(Kind::class.java), enums)
        // An interface has no constructor to call, so create throws JsonIOException with the
        // message checked below.
        val error = assertThrows(JsonIOException::class.java) {
            creators.createTypeAdapter(TypeToken.get(Runnable::class.java), true).create()
        }
        assertTrue(error.message!!.startsWith("Interfaces can't be instantiated!"))
        // A type that the map in primary already covers is refused.
        val covered = MultiRoleHolder(mapOf<Any?, Any?>(Plain::class.java to Any()), 11, emptyList<Any>())
        // The ClassCastException comes from createTypeAdapter itself, before any create, when the
        // entry found for Plain is a plain Any.
        assertThrows(ClassCastException::class.java) { covered.createTypeAdapter(TypeToken.get(Plain::class.java), true) }
    }

    @Test
    fun queuesCachesPublishesAndResponds() {
        val queue = MultiRoleHolder(null, 18, null)
        val first = QueuedTask()
        val second = QueuedTask()
        queue.enqueue(first)
        queue.enqueue(second)
        // Tasks leave in the order they were queued, and an empty queue gives null.
        assertSame(first, queue.dequeue())
        assertSame(second, queue.dequeue())
        assertNull(queue.dequeue())
        queue.primary = QueuedTask()
        // While primary holds a task, enqueue throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { queue.enqueue(QueuedTask()) }

        // Each class's serializer is computed once, in both cache kinds.
        for (kind in listOf(1, 3)) {
            var computed = 0
            // The lambda counts its calls, so computed shows how often the cache fell through to
            // it. Kinds 1 and 3 are the two cache kinds.
            val cache = MultiRoleHolder({ _: Any? -> computed++; String.serializer() } as Function1<*, *>, kind)
            assertSame(String.serializer(), cache.resolveValue(String::class))
            assertSame(String.serializer(), cache.resolveValue(String::class))
            // The second lookup is served from the cache.
            assertEquals(1, computed)
        }

        val published = ArrayList<Failure>()
        val publisher = MultiRoleHolder { error: Failure -> published.add(error) }
        val firstError = OpenIapError.PurchaseFailed("first")
        publisher.publishError(firstError)
        publisher.publishError(OpenIapError.PurchaseFailed("second"))
        // Only the first error is forwarded, and later ones are dropped.
        assertEquals(listOf(firstError), published)

        val sent = ArrayList<String>()
        MultiRoleHolder(MessageBridge { sent.add(it) }, 7).respondWithResult("done")
        // A single message was sent. It is a JSON object carrying version 2, the id 7 given to the
        // constructor, and the result under result.
        val reply = JSONObject(sent.single())
        assertEquals(2, reply.getInt("version"))
        assertEquals(7, reply.getInt("id"))
        assertEquals("done", reply.getString("result"))
    }
}
