// Compose runtime's slot table and composer, WindowManager's reflection checks, kotlinx.serialization's
// enum and name-map internals, OpenIAP's module types and React Native's modal host are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package tasks

import android.graphics.Canvas

import androidx.activity.ComponentDialog
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.traceForGroup
import androidx.room.RoomDatabase
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.reflection.ReflectionUtils
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController

import app.util.HiddenMembers
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.DeveloperProvidedBillingDetailsAndroid
import dev.hyo.openiap.OpenIapLog
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.Purchase
import dev.hyo.openiap.UserChoiceBillingDetails
import dev.hyo.openiap.listener.OpenIapDeveloperProvidedBillingListener
import dev.hyo.openiap.listener.OpenIapUserChoiceBillingListener

import callbacks.ResultRelay

import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.modal.ReactModalHostView
import com.jalderix.nitro.rive.BaseHybridViewModelPropertyImpl
import com.jalderix.nitro.rive.HybridRiveView
import com.jalderix.nitro.rive.HybridViewModelInstanceSpec
import com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader
import com.unity3d.services.core.di.UnityAdsModule
import com.unity3d.services.core.properties.ApplicationContextProvider

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

import events.RegistryEvent

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.UUID


import registry.ListenerRegistry

/**
 * Runs one fixed action, chosen by kind, on receiver and argument, and works as a no-argument
 * function that can be stored and called later. Kinds 0 to 19 each have a branch that casts both
 * values to the types it needs, and every other kind, negatives included, takes the last branch.
 * Nothing is checked at construction, so a wrong type shows up as ClassCastException only when
 * invoke runs.
 */
class TaskInvoker(val receiver: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {

    /**
     * Returns the branch's value. That is Unit for kinds 1, 6, 7, 8, 16, 17 and the last branch, a
     * Boolean for 4, 14 and 19, a built value for 3, 13, 15 and 18, and the forwarded result for
     * 0, 2 and 9 to 12.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The backslashes only escape dollar signs in the Kotlin string, so the member name
            // looked up contains literal $ characters.
            0 -> HiddenMembers.call(ReactImageView::class.java, "onDraw\$lambda\$1", receiver as ReactImageView, argument as Canvas)
            1 -> {
                val hostView = receiver as ReactModalHostView
                val dialog = argument as ComponentDialog
                // When no close listener is set, the branch throws IllegalStateException with this
                // message instead of passing the dialog on.
                val listener = hostView.onRequestCloseListener
                    ?: throw IllegalStateException("onRequestClose callback must be set if back key is expected to close the modal")
                listener.onRequestClose(dialog)
                Unit
            }
            // Forwards the cast values, and the casts are the only checks here.
            2 -> AndroidManifestIntPropertyReader.a(receiver as AndroidManifestIntPropertyReader, argument as String)
            3 -> {
                val context = receiver as CompositionErrorContextImpl
                val target = argument
                // Reads the composer kept by the context and then its slot table, which both the
                // search and the trace below walk.
                val composer: GapComposer = HiddenMembers.get(CompositionErrorContextImpl::class.java, context, "composer") as GapComposer
                val table: SlotTable = HiddenMembers.get(GapComposer::class.java, composer, "slotTable") as SlotTable
                val reader: SlotReader = table.openReader()
                var location: ObjectLocation? = null
                try {
                    // Groups are scanned by index from 0 upward, with a group's key checked before
                    // its slots, so the first match in table order wins.
                    var group = 0
                    // Look for the target among group keys first, then among each group's slots
                    search@ while (group < table.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.groupObjectKey(group)
                            // Matches by identity and also accepts a RememberObserverHolder that
                            // wraps the target. An equal but distinct object is no match, and a
                            // match on the key records a null slot.
                            if (key === target || (key as? RememberObserverHolder)?.wrapped === target) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = HiddenMembers.get(SlotReader::class.java, reader, "groups") as IntArray
                        // The result of dataAnchor is taken as the index in the slot array where
                        // this group's data begins.
                        val dataStart = HiddenMembers.call(Class.forName("androidx.compose.runtime.composer.gapbuffer.SlotTableKt"), "dataAnchor", groups, group) as Int
                        val next = group + 1
                        // A group's slots run up to the next group's data start, read from
                        // groups[next * 5 + 4], or up to slotsSize for the last group. For
                        // example, group 2 with dataStart 10 reads groups[19], and a value of 14
                        // there gives 4 slots.
                        val slotCount = (if (next < HiddenMembers.get(SlotReader::class.java, reader, "groupsSize") as Int) groups[next * 5 + 4]
                            else HiddenMembers.get(SlotReader::class.java, reader, "slotsSize") as Int) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.groupGet(group, slot)
                            if (value === target || (value as? RememberObserverHolder)?.wrapped === target) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally releases the reader after a match, after a full scan, or
                    // when a lookup throws.
                    reader.close()
                }
                val trace = if (location != null) {
                    val foundGroup = location.group
                    val dataOffset = location.dataOffset
                    // A fresh reader is needed because the first one is already closed, and this
                    // one is also closed in finally.
                    val traceReader = table.openReader()
                    val frames = try {
                        traceReader.traceForGroup(foundGroup, dataOffset)
                    } finally {
                        traceReader.close()
                    }
                    // The parent frames come first, then the found group's frames. With no match
                    // the trace is an empty list, not null.
                    composer.parentStackTrace() + frames
                } else {
                    emptyList()
                }
                ComposeStackTrace(trace, composer.sourceMarkersEnabled)
            }
            4 -> {
                val extension = receiver
                val provider = argument as SafeWindowAreaComponentProvider
                var isValid = false
                // Several cases end in exceptions rather than false. getMethod throws
                // NoSuchMethodException when no such public method exists, a null receiver fails
                // at !!, and loadClass throws if the provider's loader lacks the class.
                val method = extension!!.javaClass.getMethod("getWindowAreaComponent")
                if (with(ReflectionUtils) { method.isPublic }) {
                    val componentClass = (HiddenMembers.get(SafeWindowAreaComponentProvider::class.java, provider, "loader") as ClassLoader).loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    if (with(ReflectionUtils) { method.doesReturn(componentClass) }) {
                        isValid = true
                    }
                }
                isValid
            }
            // Always throws, with no message.
            5 -> throw NullPointerException()
            6 -> {
                val controller = receiver as BaseConstraintController<*>
                val listener = argument
                // The listener is detached from the tracker behind the controller, not from the
                // controller itself.
                val tracker = HiddenMembers.get(BaseConstraintController::class.java, controller, "tracker") as ConstraintTracker<Any?>
                // The tracker removes the listener under its lock, and stops tracking when the last
                // listener leaves.
                tracker.removeListener(listener as ConstraintListener<Any?>)
                Unit
            }
            7 -> {
                val workManager = receiver as WorkManagerImpl
                val workId = argument as UUID
                // The cancel runs in one database transaction, so its changes commit or roll back
                // together. Scheduling runs only after the transaction returns, so it sees the
                // cancelled state.
                val database: RoomDatabase = workManager.workDatabase
                database.runInTransaction { HiddenMembers.call(Class.forName("androidx.work.impl.utils.CancelWorkRunnable"), "forId\$lambda\$1\$lambda\$0", workManager, workId) }
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            8 -> {
                val registry = receiver as ListenerRegistry
                val event = argument as RegistryEvent
                // Listeners for the event's key are copied under the registry's lock and called
                // after the lock is released. They never run while the lock is held, and the loop
                // iterates over the copy. A key with no entry gives no calls.
                val listeners = synchronized(registry) {
                    (registry.listeners.get(event.key) as Map<*, *>?)?.values?.toList() ?: emptyList()
                }
                // Listeners run in the map's value order, and an exception from one ends the loop
                // before the later listeners run.
                for (listener in listeners) {
                    (listener as Function1<Any?, Any?>).invoke(event)
                }
                Unit
            }
            // Kinds 9 to 12 only cast and forward, and return the called member's result
            // unchanged.
            9 -> BaseHybridViewModelPropertyImpl.a(receiver as WeakReference<*>, argument as String)
            10 -> HybridRiveView.a(receiver as HybridRiveView, argument as Function1<*, *>)
            11 -> HybridRiveView.i(receiver as HybridViewModelInstanceSpec, argument as HybridRiveView)
            12 -> UnityAdsModule.a(receiver as ApplicationContextProvider, argument as String)
            13 -> {
                val serializer = receiver as EnumSerializer<*>
                val serialName = argument as String
                val values = HiddenMembers.get(EnumSerializer::class.java, serializer, "values") as Array<Enum<*>>
                // The descriptor is sized for the constant count, then given one non-optional
                // element per constant, named by the constant's name, in the order of the values
                // array. For example, constants RED and BLUE become elements RED at 0 and BLUE at
                // 1.
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            14 -> {
                val type = receiver as Class<*>
                val method = argument as Method
                val name = method.name
                val parameterTypes = method.parameterTypes
                // Gives true only when type has a public method with the same name and parameter
                // types whose return type passes doesReturn. When no such method exists, getMethod
                // throws NoSuchMethodException rather than the branch returning false.
                val found = type.getMethod(name, *parameterTypes)
                var matches = false
                if (with(ReflectionUtils) { found.isPublic }) {
                    val returnType = method.returnType
                    if (with(ReflectionUtils) { found.doesReturn(returnType) }) {
                        matches = true
                    }
                }
                matches
            }
            15 -> {
                val descriptor = receiver as SerialDescriptor
                val format = argument as Json
                // Maps each name from JsonNames and from the naming strategy to its element index,
                // in insertion order. An element's plain name is not added on its own.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                val configuration = format.configuration
                val strategy = descriptor.namingStrategy(format)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val nameAnnotations = ArrayList<JsonNames>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            nameAnnotations.add(annotation)
                        }
                    }
                    // Only an element's first JsonNames annotation is read, and any later ones are
                    // ignored.
                    val alternativeNames = nameAnnotations.firstOrNull()
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                                // A name that is already mapped, whether to another element or
                                // earlier to this one, throws JsonException naming both. For
                                // example, element 0 with names a and b, then element 1 with b,
                                // fails on b.
                                if (namesMap.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) +
                                            " is already one of the names for " + entity + " " +
                                            descriptor.getElementName(namesMap.getValue(name)) + " in " + descriptor
                                    )
                                }
                                namesMap[name] = index
                            }
                        }
                    }
                    // With no naming strategy this step adds nothing. A strategy name equal to one
                    // of the element's own alternative names also throws, and that message always
                    // says property.
                    val strategyName = strategy?.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    if (strategyName != null) {
                        if (namesMap.containsKey(strategyName)) {
                            throw JsonException(
                                "The suggested name '" + strategyName + "' for property " + descriptor.getElementName(index) +
                                    " is already one of the names for property " +
                                    descriptor.getElementName(namesMap.getValue(strategyName)) + " in " + descriptor
                            )
                        }
                        namesMap[strategyName] = index
                    }
                }
                // An empty result comes back as the shared empty map, not the LinkedHashMap.
                if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
            16 -> {
                val module = receiver as OpenIapModule
                val details = argument as UserChoiceBillingDetails
                // An Exception from one listener is logged with its message and the loop goes on
                // to the rest. An Error is not caught and stops the loop. Kind 17 below does the
                // same.
                for (listener in HiddenMembers.get(OpenIapModule::class.java, module, "userChoiceBillingListeners") as Set<OpenIapUserChoiceBillingListener>) {
                    try {
                        listener.onUserChoiceBilling(details)
                    } catch (e: Exception) {
                        OpenIapLog.error("UserChoiceBilling listener error: " + e.message, null, "OpenIapModule")
                    }
                }
                Unit
            }
            17 -> {
                val module = receiver as OpenIapModule
                val details = argument as DeveloperProvidedBillingDetailsAndroid
                for (listener in HiddenMembers.get(OpenIapModule::class.java, module, "developerProvidedBillingListeners") as Set<OpenIapDeveloperProvidedBillingListener>) {
                    try {
                        listener.onDeveloperProvidedBilling(details)
                    } catch (e: Exception) {
                        OpenIapLog.error("DeveloperProvidedBilling listener error: " + e.message, null, "OpenIapModule")
                    }
                }
                Unit
            }
            18 -> {
                val pairs = receiver as ArrayList<Pair<Purchase, String>>
                val module = argument as OpenIapModule
                val items = ArrayList<Purchase>()
                // A token counts as delivered as soon as it is checked, even if the caller drops
                // the list. For example, (p1, t) and (p2, t) with t unseen give [p1], and a later
                // call with t gives none.
                for (pair in pairs) {
                    var item: Purchase? = pair.first
                    val id = pair.second
                    // Skip items whose id has already been delivered
                    if (!(HiddenMembers.get(OpenIapModule::class.java, module, "emittedBillingIssueTokens") as MutableSet<String>).add(id)) {
                        item = null
                    }
                    if (item != null) {
                        items.add(item)
                    }
                }
                items
            }
            19 -> {
                val module = receiver as OpenIapModule
                // The cast rejects a null argument, so this branch cannot test for a missing
                // client.
                val state = argument as BillingClient
                // Compares by reference, so an equal but distinct client gives false.
                HiddenMembers.get(OpenIapModule::class.java, module, "billingClient") === state
            }
            else -> {
                val relay = receiver as ResultRelay
                // Kinds outside 0 to 19 land here. The producer runs first and its result goes to
                // relay.onResult, and if the producer throws, onResult is not called.
                val producer = argument as Function0<*>
                relay.onResult.invoke(producer.invoke())
                Unit
            }
        }
    }
}
