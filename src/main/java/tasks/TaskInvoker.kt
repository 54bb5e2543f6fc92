package tasks

import android.graphics.Canvas

import androidx.activity.ComponentDialog
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.c
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.c
import androidx.room.RoomDatabase
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.reflection.ReflectionUtils
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController

import billing.BillingItem
import billing.BillingLog
import billing.BillingModule
import billing.BillingState
import billing.DeveloperBillingDetails
import billing.UserChoiceBillingDetails

import callbacks.ResultRelay

import com.facebook.react.uimanager.M_2
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.modal.ReactModalHostManager
import com.jalderix.nitro.rive.BaseHybridViewModelPropertyImpl
import com.jalderix.nitro.rive.HybridRiveView
import com.jalderix.nitro.rive.HybridViewModelInstanceSpec
import com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader
import com.unity3d.services.core.di.UnityAdsModule
import com.unity3d.services.core.properties.ApplicationContextProvider

import descriptors.DescriptorKind
import descriptors.ElementDescriptor

import enumsupport.EnumValuesDescriptor
import enumsupport.EnumValuesSerializer
import enumsupport.GeneratedDescriptor

import errors.NameConflictException

import events.RegistryEvent

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.UUID

import jsonformat.AlternativeNames
import jsonformat.JsonFormat

import jsonnaming.NamingSupport

import modal.ModalHostView
import modal.RequestCloseHandler

import registry.ListenerRegistry

/**
 * Runs one of several fixed actions picked by kind, casting receiver and argument to the types
 * that branch expects; a wrong pairing fails with ClassCastException when invoked.
 */
class TaskInvoker(val receiver: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> CanvasRenderer.render(receiver as CanvasRenderer, argument as Canvas)
            1 -> {
                val hostView = receiver as ModalHostView
                val dialog = argument as ComponentDialog
                // Throws if no close listener is registered, so a back press cannot silently leave
                // the modal open.
                val listener = hostView.onRequestCloseListener
                    ?: throw IllegalStateException("onRequestClose callback must be set if back key is expected to close the modal")
                val handler = listener as RequestCloseHandler
                ReactModalHostManager.b(
                    handler.eventDispatcher as EventDispatcher,
                    handler.reactContext as M_2,
                    handler.hostView as ModalHostView,
                    dialog
                )
                Unit
            }
            2 -> AndroidManifestIntPropertyReader.a(receiver as AndroidManifestIntPropertyReader, argument as String)
            3 -> {
                val context = receiver as CompositionErrorContextImpl
                val target = argument
                val composer: GapComposer = context.a
                val table: SlotTable = composer.c
                // The reader is closed in finally, so the slot table is released even if the
                // search throws.
                val reader: SlotReader = table.openReader()
                var location: ObjectLocation? = null
                try {
                    var group = 0
                    // Look for the target among group keys first, then among each group's slots
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            // Matches by identity, also unwrapping remember holders, so a value
                            // that is only equal to the target is not treated as a match.
                            if (key === target || (key as? RememberObserverHolder)?.a() === target) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val dataStart = c(group, groups)
                        val next = group + 1
                        // A group's slot count runs up to the next group's data start, or up to
                        // the reader's end for the last group.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? RememberObserverHolder)?.a() === target) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                val trace = if (location != null) {
                    val foundGroup = location.a
                    val dataOffset = location.b
                    val traceReader = table.openReader()
                    val frames = try {
                        c(traceReader, foundGroup, dataOffset)
                    } finally {
                        traceReader.close()
                    }
                    // If nothing is found, the trace is empty and gets no prefix from the
                    // composer.
                    composer.h0() + frames
                } else {
                    emptyList()
                }
                ComposeStackTrace(trace, composer.C)
            }
            4 -> {
                val extension = receiver
                val provider = argument as SafeWindowAreaComponentProvider
                var isValid = false
                // Throws NoSuchMethodException if the extension has no such method, instead of
                // returning false.
                val method = extension!!.javaClass.getMethod("getWindowAreaComponent")
                if (ReflectionUtils.c(method)) {
                    val componentClass = provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    if (ReflectionUtils.a(method, componentClass)) {
                        isValid = true
                    }
                }
                isValid
            }
            5 -> throw NullPointerException()
            6 -> {
                val controller = receiver as BaseConstraintController<*>
                val listener = argument
                val tracker = controller.a
                // Holds the tracker lock so that removing a listener and stopping the tracker
                // happen as one step; stopping runs only when the last listener leaves.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                Unit
            }
            7 -> {
                val workManager = receiver as WorkManagerImpl
                val workId = argument as UUID
                val database: RoomDatabase = workManager.workDatabase
                database.runInTransaction(androidx.media3.exoplayer.audio.e(workManager, 8, workId))
                // Scheduling runs after the transaction has committed, so schedulers see the
                // updated work state.
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            8 -> {
                val registry = receiver as ListenerRegistry
                val event = argument as RegistryEvent
                // Copies the listeners while holding the lock and calls them outside it, so a
                // listener can change the registry without deadlocking or hitting a
                // concurrent-modification error.
                val listeners = synchronized(registry) {
                    (registry.listeners.get(event.key) as Map<*, *>?)?.values?.toList() ?: emptyList()
                }
                for (listener in listeners) {
                    (listener as Function1<Any?, Any?>).invoke(event)
                }
                Unit
            }
            9 -> BaseHybridViewModelPropertyImpl.a(receiver as WeakReference<*>, argument as String)
            10 -> HybridRiveView.a(receiver as HybridRiveView, argument as Function1<*, *>)
            11 -> HybridRiveView.i(receiver as HybridViewModelInstanceSpec, argument as HybridRiveView)
            12 -> UnityAdsModule.a(receiver as ApplicationContextProvider, argument as String)
            13 -> {
                val serializer = receiver as EnumValuesSerializer
                val serialName = argument as String
                val values = serializer.values
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(serialName, values.size)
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
                val found = type.getMethod(name, *parameterTypes)
                var matches = false
                if (ReflectionUtils.c(found)) {
                    val returnType = method.returnType
                    if (ReflectionUtils.a(found, returnType)) {
                        matches = true
                    }
                }
                matches
            }
            15 -> {
                val descriptor = receiver as ElementDescriptor
                val format = argument as JsonFormat
                // LinkedHashMap keeps insertion order, so the returned map lists names in element
                // order.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                val configuration = format.configuration
                NamingSupport.validateNaming(descriptor, format)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val nameAnnotations = ArrayList<AlternativeNames>()
                    for (annotation in descriptor.elementAnnotations(index)) {
                        if (annotation is AlternativeNames) {
                            nameAnnotations.add(annotation)
                        }
                    }
                    // Only the first AlternativeNames annotation on each element is used.
                    val alternativeNames = nameAnnotations.firstOrNull()
                    if (alternativeNames != null) {
                        val names = alternativeNames.names()
                        if (names != null) {
                            for (name in names) {
                                val entity = if (descriptor.kind() == DescriptorKind.ENUM) "enum value" else "property"
                                // A name that was already claimed, even by the same element,
                                // throws instead of being overwritten.
                                if (namesMap.containsKey(name)) {
                                    throw NameConflictException(
                                        "The suggested name '" + name + "' for " + entity + " " + descriptor.elementName(index) +
                                            " is already one of the names for " + entity + " " +
                                            descriptor.elementName(namesMap.getValue(name)) + " in " + descriptor
                                    )
                                }
                                namesMap[name] = index
                            }
                        }
                    }
                }
                // When there are no alternative names, returns the shared empty map rather than
                // the mutable one.
                if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
            16 -> {
                val module = receiver as BillingModule
                val details = argument as UserChoiceBillingDetails
                for (listener in module.userChoiceListeners) {
                    // Each listener's exception is logged and swallowed, so one failing listener
                    // does not stop the rest from being called.
                    try {
                        listener.onUserChoiceBilling(details)
                    } catch (e: Exception) {
                        BillingLog.logError("UserChoiceBilling listener error: " + e.message, "OpenIapModule")
                    }
                }
                Unit
            }
            17 -> {
                val module = receiver as BillingModule
                val details = argument as DeveloperBillingDetails
                for (listener in module.developerBillingListeners) {
                    try {
                        listener.onDeveloperProvidedBilling(details)
                    } catch (e: Exception) {
                        BillingLog.logError("DeveloperProvidedBilling listener error: " + e.message, "OpenIapModule")
                    }
                }
                Unit
            }
            18 -> {
                val pairs = receiver as ArrayList<Pair<BillingItem, String>>
                val module = argument as BillingModule
                val items = ArrayList<BillingItem>()
                for (pair in pairs) {
                    var item: BillingItem? = pair.first
                    val id = pair.second
                    // Skip items whose id has already been delivered
                    if (!module.deliveredIds.add(id)) {
                        item = null
                    }
                    if (item != null) {
                        items.add(item)
                    }
                }
                items
            }
            19 -> {
                val module = receiver as BillingModule
                val state = argument as BillingState
                // Compares by reference, so an equal but distinct state object gives false.
                module.state === state
            }
            else -> {
                val relay = receiver as ResultRelay
                val producer = argument as Function0<*>
                // The producer runs on the caller's thread, and its result goes straight to the
                // relay; if it throws, the relay is never called.
                relay.onResult.invoke(producer.invoke())
                Unit
            }
        }
    }
}
