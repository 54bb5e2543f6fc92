package androidx.compose.runtime.internal

import android.app.Activity

import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLite
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater

import com.android.billingclient.api.BillingClient
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.ironsource.x6_2

import java.util.UUID

import app.dispatch.MountItemConsumer
import kotlin.jvm.internal.Ref

import billing.PurchaseFlowState
import billing.PurchaseFlowHandler

/**
 * Selects the body by a; b, c and d are cast to the types that body expects, so a mismatch throws
 * ClassCastException. Any a other than 0 to 6 runs the final branch.
 */
class a(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val awaiter = b as AwaiterQueue.Awaiter
                val owner = c as AwaiterQueue
                val released = d as Ref.IntRef
                awaiter.a()
                val word = owner.c
                // Decrement only while bits 27-30 still hold the released value.
                while (true) {
                    val previous = word.get()
                    val nextHead = previous ushr 27 and 0xF
                    // When the head differs, the same word is written back, so the loop still
                    // ends. For example, 0x18000005 has head 3; with released 3 it becomes
                    // 0x18000004.
                    val next = if (nextHead != released.element) previous else previous - 1
                    // Retries if another thread changed the word between get and compareAndSet.
                    if (word.compareAndSet(previous, next)) break
                }
                Unit
            }
            1 -> {
                val manager = b as RoomConnectionManager
                val wrapper = c as BaseRoomConnectionManager.DriverWrapper
                val db = d as String

                // The flag is set only while BaseRoomConnectionManager.a runs, so re-entering this
                // open from that call throws here instead of recursing.
                if (manager.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to" +
                                " use the database instance during initialization? Maybe in" +
                                " one of the callbacks?"
                    )
                }
                val connection = wrapper.a.open(db)
                if (!manager.a) {
                    try {
                        manager.b = true
                        BaseRoomConnectionManager.a(manager, connection)
                    } finally {
                        // Cleared in finally so a failed first open does not block later opens.
                        manager.b = false
                    }
                } else {
                    BaseRoomConnectionManager.b(connection)
                    // Write-ahead logging gets NORMAL; every other journal mode gets FULL.
                    if (manager.d().g === RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SQLite.a(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SQLite.a(connection, "PRAGMA synchronous = FULL")
                    }
                    manager.d.d(connection)
                }
                connection
            }
            2 -> {
                val updater = b as WorkProgressUpdater
                val id = c as UUID
                val progress = d as Data
                val idStr = id.toString()
                val logger = Logger.e()
                val tag = WorkProgressUpdater.c
                logger.a(tag, "Updating progress for $id ($progress)")
                updater.a.beginTransaction()
                try {
                    // A missing spec throws inside the transaction. The catch logs and rethrows,
                    // and endTransaction then runs without a success mark.
                    val currSpec = updater.a.workSpecDao().l(idStr)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a" +
                                    " ListenableWorker signals completion of work by" +
                                    " returning an instance of Result."
                        )
                    if (currSpec.b === WorkInfo.State.RUNNING) {
                        val workProgress = WorkProgress(idStr, progress)
                        updater.a.workProgressDao().c(workProgress)
                    } else {
                        Logger.e().h(
                            tag, "Ignoring setProgressAsync(...). WorkSpec ($idStr) is not" +
                                    " in a RUNNING state."
                        )
                    }
                    // Also reached when the spec is not RUNNING, so the transaction commits even
                    // when progress is ignored.
                    updater.a.setTransactionSuccessful()
                } catch (exception: Throwable) {
                    Logger.e().d(tag, "Error updating Worker progress", exception)
                    throw exception
                } finally {
                    updater.a.endTransaction()
                }
                null
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                MountItemDispatcher.a(
                    b as List<Nothing>,
                    c as MountItemConsumer,
                    d as MountItemDispatcher
                )
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                x6_2.M(b as x6_2, c as Activity, d as Ref.ObjectRef<Any?>)
            }
            5 -> {
                val anchor = b as GapAnchor?
                val slots = c as SlotWriter
                val errorContext = d as OperationErrorContext
                // Without an anchor, the slots are read from their current position t.
                if (anchor != null) slots.a(slots.c(anchor) - slots.t)
                val sourceInfoGroups = androidx.compose.runtime.tooling.a(slots, null, slots.t, null)
                val groupKey = sourceInfoGroups.lastOrNull()?.c

                var invalidationTrace = errorContext.b(groupKey)
                // Move the first invalidation frame to the end, tagged with the
                // key of the last frame built from the slots.
                if (groupKey != null && invalidationTrace.isNotEmpty()) {
                    val top = invalidationTrace.first()
                    invalidationTrace = invalidationTrace.drop(1) +
                            listOf(
                                ComposeStackTraceFrame(top.a, top.b, groupKey)
                            )
                }
                ComposeStackTrace(
                    invalidationTrace + sourceInfoGroups,
                    errorContext.c()
                )
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val existing = b as Ref.ObjectRef<Any?>
                val handler = c as PurchaseFlowHandler
                val client = d as BillingClient
                val pending = handler.clientRef
                // The pending value is kept only if it holds this exact client instance; otherwise
                // the ref is cleared. The branch always returns true.
                existing.element = if (pending?.client === client) pending else null
                true
            }
            else -> {
                PurchaseFlowHandler.processState(
                    b as PurchaseFlowHandler,
                    c as PurchaseFlowState,
                    d as BillingClient,
                    false
                )
                Unit
            }
        }
    }

}
