// Compose runtime's awaiter queue, slot writer and error context, Room's connection manager and
// OpenIAP's module are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ComposeToolingApi::class)

package androidx.compose.runtime.internal

import android.app.Activity

import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.runtime.tooling.buildTrace
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenDelegate
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.execSQL
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater

import com.android.billingclient.api.BillingClient
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.ironsource.x6_2

import java.util.UUID

import app.util.HiddenMembers
import dev.hyo.openiap.OpenIapModule
import kotlin.jvm.internal.Ref

/**
 * Holds three untyped arguments and a selector; each call to invoke casts b, c and d to the types
 * its selected case expects, so a mismatched combination fails with a ClassCastException before
 * any work is done.
 */
class a(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int
) : () -> Any? {

    /**
     * Picks the case from a, reaches hidden library state through HiddenMembers, and returns that
     * case's value: Unit, the opened connection, null, a stack trace, true, or whatever the
     * delegated call returns.
     */
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val awaiter = b as AwaiterQueue.Awaiter
                val owner = c as AwaiterQueue<*>
                val released = d as Ref.IntRef
                // The awaiter is cancelled first, and the shared counter is adjusted afterwards.
                awaiter.cancel()
                val word = HiddenMembers.get(AwaiterQueue::class.java, owner, "pendingAwaitersCountUnlocked") as AtomicInt
                // Decrement only while bits 27-30 still hold the released value.
                while (true) {
                    val previous = word.get()
                    // Shifting right by 27 and masking with 0xF keeps bits 27 to 30 only. For
                    // example, previous = (3 shl 27) or 5 with released.element = 3 gives nextHead
                    // = 3, so next ends in 4. If compareAndSet loses to another thread, the loop
                    // rereads the word and decides again.
                    val nextHead = previous ushr 27 and 0xF
                    val next = if (nextHead != released.element) previous else previous - 1
                    if (word.compareAndSet(previous, next)) break
                }
                Unit
            }
            1 -> {
                val manager = b as RoomConnectionManager
                val wrapper = c as BaseRoomConnectionManager.DriverWrapper
                val db = d as String

                // The flag is set only while the database is configured, so re-entering this open
                // from that call throws here instead of recursing.
                if (HiddenMembers.get(BaseRoomConnectionManager::class.java, manager, "isInitializing") as Boolean) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to" +
                                " use the database instance during initialization? Maybe in" +
                                " one of the callbacks?"
                    )
                }
                // The connection is opened before the configured check, so both branches work on
                // the same new connection, and it is what this case returns.
                val connection = (HiddenMembers.get(BaseRoomConnectionManager.DriverWrapper::class.java, wrapper, "actual") as SQLiteDriver).open(db)
                if (!(HiddenMembers.get(BaseRoomConnectionManager::class.java, manager, "isConfigured") as Boolean)) {
                    try {
                        HiddenMembers.set(BaseRoomConnectionManager::class.java, manager, "isInitializing", true)
                        HiddenMembers.call(BaseRoomConnectionManager::class.java, "configureDatabase", manager, connection)
                    } finally {
                        // Because this runs in finally, the flag is cleared even when
                        // configureDatabase throws, so a later open is not wrongly reported as
                        // recursive.
                        HiddenMembers.set(BaseRoomConnectionManager::class.java, manager, "isInitializing", false)
                    }
                } else {
                    // This branch runs only once the manager counts as configured. Each later
                    // connection gets the busy timeout, a synchronous level and the onOpen
                    // callback.
                    HiddenMembers.call(BaseRoomConnectionManager::class.java, "configureBusyTimeout", manager, connection)
                    // Write-ahead logging gets synchronous NORMAL, and every other journal mode
                    // gets FULL.
                    if ((HiddenMembers.call(RoomConnectionManager::class.java, "getConfiguration", manager) as DatabaseConfiguration).journalMode === RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        connection.execSQL("PRAGMA synchronous = NORMAL")
                    } else {
                        connection.execSQL("PRAGMA synchronous = FULL")
                    }
                    (HiddenMembers.get(RoomConnectionManager::class.java, manager, "openDelegate") as RoomOpenDelegate).onOpen(connection)
                }
                connection
            }
            2 -> {
                val updater = b as WorkProgressUpdater
                val id = c as UUID
                val progress = d as Data
                val idStr = id.toString()
                val logger = Logger.get()
                val tag = HiddenMembers.get(WorkProgressUpdater::class.java, null, "TAG") as String
                val database = HiddenMembers.get(WorkProgressUpdater::class.java, updater, "mWorkDatabase") as WorkDatabase
                logger.debug(tag, "Updating progress for $id ($progress)")
                // The lookup, the insert and the commit flag all sit inside one transaction.
                database.beginTransaction()
                try {
                    // A missing spec throws inside the try. The catch logs and rethrows it, and
                    // endTransaction then runs without setTransactionSuccessful, so nothing is
                    // committed.
                    val currSpec = database.workSpecDao().getWorkSpec(idStr)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a" +
                                    " ListenableWorker signals completion of work by" +
                                    " returning an instance of Result."
                        )
                    // Progress is stored only for a RUNNING spec. In any other state the case only
                    // logs a warning, yet the transaction is still marked successful, because it
                    // has no write to roll back.
                    if (currSpec.state === WorkInfo.State.RUNNING) {
                        val workProgress = WorkProgress(idStr, progress)
                        database.workProgressDao().insert(workProgress)
                    } else {
                        Logger.get().warning(
                            tag, "Ignoring setProgressAsync(...). WorkSpec ($idStr) is not" +
                                    " in a RUNNING state."
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (exception: Throwable) {
                    Logger.get().error(tag, "Error updating Worker progress", exception)
                    throw exception
                } finally {
                    database.endTransaction()
                }
                // The caller gets null on success; failures reach it only as the rethrown
                // exception.
                null
            }
            3 -> {
                // The three arguments go to the hidden static method in the order list, function,
                // dispatcher, and its return value becomes the result of invoke.
                @Suppress("UNCHECKED_CAST")
                HiddenMembers.call(
                    MountItemDispatcher::class.java, "dispatchMountItems\$lambda\$7\$lambda\$6",
                    b as List<Nothing>,
                    c as Function1<*, *>,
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
                // Without an anchor, the slots are read from their current group.
                if (anchor != null) slots.advanceBy(slots.anchorIndex(anchor) - slots.currentGroup)
                val sourceInfoGroups = slots.buildTrace(null, slots.currentGroup, null)
                // The last slot frame's groupOffset becomes the key. If the slots yield no frames,
                // it is null and the invalidation trace is left unchanged.
                val groupKey = sourceInfoGroups.lastOrNull()?.groupOffset

                var invalidationTrace = errorContext.buildStackTrace(groupKey)
                // The first invalidation frame stays first, tagged with the
                // key of the last frame built from the slots.
                if (groupKey != null && invalidationTrace.isNotEmpty()) {
                    val top = invalidationTrace.first()
                    // The new frame copies groupKey and sourceInfo from the first frame and uses
                    // groupKey as its third argument. The frames after it stay as they were.
                    invalidationTrace = listOf(ComposeStackTraceFrame(top.groupKey, top.sourceInfo, groupKey)) +
                            invalidationTrace.drop(1)
                }
                // The slot frames come first, followed by the invalidation frames, and the trace
                // carries the context's sourceInformationEnabled flag.
                ComposeStackTrace(
                    sourceInfoGroups + invalidationTrace,
                    errorContext.sourceInformationEnabled
                )
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val existing = b as Ref.ObjectRef<Any?>
                val handler = c as OpenIapModule
                val client = d as BillingClient
                val pending = HiddenMembers.get(OpenIapModule::class.java, handler, "pendingPurchase")
                // Identity (===), not equality, decides the match. A pending purchase tied to
                // another client, or no pending purchase at all, leaves existing.element null.
                existing.element = if (pending != null && HiddenMembers.get(pending.javaClass, pending, "client") === client) pending else null
                // It returns true in every case, whether or not a pending purchase was kept.
                true
            }
            else -> {
                // Every a outside 0 to 6, negatives included, lands here. c is passed uncast, so
                // it may be null, and the final argument is always false.
                HiddenMembers.call(
                    OpenIapModule::class.java, "finishConnectionAttempt",
                    b as OpenIapModule,
                    c,
                    d as BillingClient,
                    false
                )
                Unit
            }
        }
    }

}
