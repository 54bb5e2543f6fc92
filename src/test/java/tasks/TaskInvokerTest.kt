// kotlinx.serialization's enum serializer is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package tasks

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.ComponentDialog
import callbacks.ResultRelay
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.modal.ReactModalHostView
import events.RegistryEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.ListenerRegistry
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.UserChoiceBillingDetails
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener
import org.robolectric.RuntimeEnvironment

/** TaskInvoker's roles: a modal's back press, registry events, and kotlinx.serialization's descriptor steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalSerializationApi::class)
class TaskInvokerTest {
    /**
     * Used only for an EnumSerializer, whose descriptor must name RED and then GREEN.
     */
    private enum class Color { RED, GREEN }

    @Test
    fun aModalsBackPressAsksItsListenerToClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ReactModalHostView(ThemedReactContext(BridgeReactContext(activity), activity, "EvlaTo", 1))
        val dialog = ComponentDialog(activity)
        // Without an onRequestCloseListener, kind 1 throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaskInvoker(host, 1, dialog).invoke() }

        var closed: DialogInterface? = null
        host.onRequestCloseListener = ReactModalHostView.OnRequestCloseListener { closed = it }
        // With a listener set, the same call hands it the dialog itself, as assertSame checks.
        TaskInvoker(host, 1, dialog).invoke()
        assertSame(dialog, closed)
    }

    @Test
    fun anEventGoesToItsKeysListenersAndAResultToItsRelay() {
        val registry = ListenerRegistry()
        val heard = mutableListOf<String>()
        // Listeners are keyed by event key and then by listener id; "saved" and "closed" get one
        // each.
        registry.listeners["saved"] = mutableMapOf("a" to { e: Any? -> heard += "a:" + (e as RegistryEvent).key })
        registry.listeners["closed"] = mutableMapOf("b" to { e: Any? -> heard += "b:" + (e as RegistryEvent).key })
        // Kind 8 reaches only the listeners under the event's own key: "saved" calls a, "opened"
        // has no listeners, and b under "closed" is never called.
        TaskInvoker(registry, 8, RegistryEvent("saved")).invoke()
        TaskInvoker(registry, 8, RegistryEvent("opened")).invoke()
        assertEquals(listOf("a:saved"), heard)

        var relayed: Any? = null
        // Kind 20 calls the lambda and passes its result, 42, to the relay.
        TaskInvoker(ResultRelay { relayed = it }, 20, { 42 }).invoke()
        assertEquals(42, relayed)
    }

    @Test
    fun descriptorsNameTheirEnumValuesAndRefuseAClashingAlternativeName() {
        // Kind 13 with the serializer and its serial name gives a descriptor whose element names
        // are the enum's constants in declaration order.
        val enumDescriptor = TaskInvoker(EnumSerializer("Color", Color.values()), 13, "Color").invoke() as SerialDescriptor
        assertEquals(listOf("RED", "GREEN"), (0 until enumDescriptor.elementsCount).map(enumDescriptor::getElementName))

        val named = buildClassSerialDescriptor("Player") {
            element<String>("name", listOf(JsonNames("title", "label")))
            element<Int>("score")
        }
        // Kind 15 with Json maps each JsonNames alternative to the index of its element: "title"
        // and "label" both point to element 0, and score, which has no alternatives, adds nothing.
        assertEquals(mapOf("title" to 0, "label" to 0), TaskInvoker(named, 15, Json).invoke())
        // A descriptor with no JsonNames gives an empty map.
        assertTrue((TaskInvoker(buildClassSerialDescriptor("Empty") { element<Int>("n") }, 15, Json).invoke() as Map<*, *>).isEmpty())
        val clashing = buildClassSerialDescriptor("Clash") {
            element<String>("first", listOf(JsonNames("same")))
            element<String>("second", listOf(JsonNames("same")))
        }
        // Two elements sharing the alternative "same" make kind 15 throw SerializationException.
        assertThrows(kotlinx.serialization.SerializationException::class.java) { TaskInvoker(clashing, 15, Json).invoke() }
    }

    @Test
    fun everyUserChoiceListenerOfOpenIapsModuleHearsTheDetailsThoughOneThrows() {
        val module = OpenIapModule(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        // The first listener throws, yet kind 16 must still reach the second listener, which
        // records the token.
        module.addUserChoiceBillingListener(OpenIapUserChoiceBillingListener { throw IllegalStateException("first") })
        module.addUserChoiceBillingListener(OpenIapUserChoiceBillingListener { heard.add(it.externalTransactionToken) })

        TaskInvoker(module, 16, UserChoiceBillingDetails("token", listOf("sku"))).invoke()
        assertEquals(listOf("token"), heard)
    }
}
