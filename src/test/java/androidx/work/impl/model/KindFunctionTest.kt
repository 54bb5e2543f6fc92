/*
 * Exercises KindFunction, whose constructor argument selects the step that invoke performs,
 * against real library state rather than mocks. The first test fills a WorkManager database and
 * reads it back through a raw Room connection. The second prunes a Preferences DataStore from
 * inside an edit block, where every change is committed when the block returns. The third feeds
 * small gesture, React Native and screen objects to single steps and checks only each step's
 * return value.
 */
package androidx.work.impl.model

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.work.Clock
import androidx.work.Constraints
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import app.util4.ProcessEntry
import com.swmansion.rnscreens.ScreenFragment
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ExpiryKeys
import screens.ActivityState
import screens.ScreenView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KindFunctionTest {
    @Test
    fun readsTheRunningWorkOfWorkManagersDatabase() {
        // The fixed clock makes every stored timestamp 0, and Runnable::run runs the database's
        // executor work on the calling thread, so the inserts below are complete before the read
        // starts.
        val db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, Clock { 0L }, true)
        val running = WorkSpec("running", "app.Worker").apply {
            state = WorkInfo.State.RUNNING
            constraints = Constraints.Builder().setRequiresCharging(true).build()
            traceTag = "sync"
        }
        db.workSpecDao().insertWorkSpec(running)
        db.workSpecDao().insertWorkSpec(WorkSpec("queued", "app.Worker"))
        // The block gets a read-only connection outside a transaction. Only the RUNNING spec
        // should come back, with its charging constraint and trace tag rebuilt from the row, while
        // the queued spec is skipped.
        val read = performBlocking(db, true, false) { connection: SQLiteConnection ->
            KindFunction(0).invoke(connection)
        } as List<*>
        // The database is closed before the assertions, so the returned list must be fully built
        // and no longer depend on the connection.
        db.close()
        val spec = read.single() as WorkSpec
        assertEquals("running", spec.id)
        assertTrue(spec.constraints.requiresCharging())
        assertEquals("sync", spec.traceTag)
    }

    @Test
    fun prunesSetsThatLackTodaysKeyFromADataStore() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "expiry.preferences_pb")
        val store = PreferenceDataStoreFactory.create(produceFile = { file })
        // today is the key for the current time. After pruning, the set that holds it keeps only
        // that entry, the set without it is removed, and ExpiryKeys.countKey reads 1 where 3 was
        // written.
        val today = ExpiryKeys.timeKey(System.currentTimeMillis())
        val current = stringSetPreferencesKey("current")
        val stale = stringSetPreferencesKey("stale")
        store.edit {
            it[current] = setOf(today, "2001-01-01")
            it[stale] = setOf("2001-01-01")
            it[longPreferencesKey("count")] = 3L
        }
        // The step runs on the mutable preferences of the edit, so its removals and the count are
        // written back together.
        store.edit { KindFunction(ExpiryKeys).invoke(it) }
        val prefs = store.data.first()
        assertEquals(setOf(today), prefs[current])
        assertFalse(prefs.contains(stale))
        assertEquals(1L, prefs[ExpiryKeys.countKey])

        // With no set holding today's key, the count goes too.
        store.edit { it[current] = setOf("2001-01-01") }
        // Every set now lacks today's key, so after this edit the whole store is empty.
        store.edit { KindFunction(ExpiryKeys).invoke(it) }
        assertTrue(store.data.first().asMap().isEmpty())
    }

    @Test
    fun libraryStepsAndRules() {
        // Only a finished gesture handler that no other awaits is cleaned up.
        val handler = ProcessEntry(1).apply { state = 5 }
        // Each case differs from the one before in a single field: state 5 and not awaiting gives
        // true, awaiting gives false, and state 4 gives false again.
        assertEquals(true, KindFunction(1).invoke(handler))
        handler.isAwaiting = true
        assertEquals(false, KindFunction(1).invoke(handler))
        handler.apply { isAwaiting = false; state = 4 }
        assertEquals(false, KindFunction(1).invoke(handler))

        // React Native's own destroy and bundle-source steps; WorkManager's availability check.
        assertEquals(Unit, KindFunction(2).invoke(true))
        val headers = mapOf("a" to "b")
        assertEquals(headers, KindFunction(3).invoke(headers))
        // Only the result type is checked, because the answer depends on the environment the test
        // runs in.
        assertTrue(KindFunction(23).invoke(RuntimeEnvironment.getApplication()) is Boolean)

        // A screen's fragment is its content; an inactive screen's fragment is found as such.
        val fragment = ScreenFragment().apply { screen = ScreenView(RuntimeEnvironment.getApplication()) }
        // Kind 26 returns the very fragment it is given, and kind 28 answers true once the
        // fragment's screen is INACTIVE.
        assertEquals(fragment, KindFunction(26).invoke(fragment))
        fragment.screen.activityState = ActivityState.INACTIVE
        assertEquals(true, KindFunction(28).invoke(fragment))
        // Kind 99 with the argument 7 returns 0.0f.
        assertEquals(0.0f, KindFunction(99).invoke(7))
    }
}
