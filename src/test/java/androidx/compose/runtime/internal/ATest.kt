// Compose runtime's slot table and WorkManager's own classes are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)

package androidx.compose.runtime.internal

import android.app.Application
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The runtime's steps in `a`: a work's progress on WorkManager's database, and a stack trace over a slot table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ATest {
    /**
     * Inserts a running and a queued work spec, calls a for each with the same progress, and
     * expects progress stored only for the running one.
     */
    @Test
    fun progressIsKeptOnlyForARunningWork() {
        val app: Application = RuntimeEnvironment.getApplication()
        // A synchronous executor runs WorkManager's background steps on the calling thread, so the
        // reads below see the writes at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val database = WorkManagerImpl.getInstance(app).workDatabase
        val running = WorkSpec(UUID.randomUUID().toString(), "Worker").apply { state = WorkInfo.State.RUNNING }
        // Left in the WorkSpec's default state, not RUNNING.
        val queued = WorkSpec(UUID.randomUUID().toString(), "Worker")
        database.workSpecDao().insertWorkSpec(running)
        database.workSpecDao().insertWorkSpec(queued)
        val updater = WorkProgressUpdater(database, WorkManagerImpl.getInstance(app).workTaskExecutor)
        val progress = Data.Builder().putInt("done", 3).build()

        // The returned object is invoked at once, on the test thread, before anything is checked.
        a(updater, UUID.fromString(running.id), progress, 2).invoke()
        a(updater, UUID.fromString(queued.id), progress, 2).invoke()
        // The running work's progress comes back equal, while the queued one has none stored.
        assertEquals(progress, database.workProgressDao().getProgressForWorkSpecId(running.id))
        assertNull(database.workProgressDao().getProgressForWorkSpecId(queued.id))
    }

    /**
     * Builds a slot table with group 100 holding group 200, then passes an open writer and the
     * error context to a and reads the result as a ComposeStackTrace.
     */
    @Test
    fun aTraceJoinsTheInvalidationFramesAndTheSlotTablesOwn() {
        val table = SlotTable()
        // The insert pass writes both groups, and this writer is closed before a second one is
        // opened below.
        table.openWriter().apply {
            beginInsert()
            startGroup(100)
            startGroup(200)
            endGroup()
            endGroup()
            endInsert()
            close(true)
        }
        val invalidation = listOf(ComposeStackTraceFrame(7, null, null))
        // Claims source information and returns the same one-frame list whatever offset it is
        // asked for.
        val context = object : OperationErrorContext {
            override val sourceInformationEnabled = true
            override fun buildStackTrace(currentOffset: Int?): List<ComposeStackTraceFrame> = invalidation
        }
        val writer = table.openWriter()
        val trace = a(null, writer, context, 5).invoke() as ComposeStackTrace
        writer.close(true)
        assertTrue(trace.hasSourceInformation)
        // The slot table's own frames come first, the invalidation frames after them.
        assertEquals(100, trace.frames.first().groupKey)
        // The last frame is the single invalidation frame, the one with key 7.
        assertEquals(invalidation, trace.frames.takeLast(1))
    }
}
