/*
 * Exercises ActionHandler, whose integer argument selects one of several unrelated cases, by
 * building the real object each case acts on and asserting on that object afterward. Two tests
 * write through Room connections taken with performBlocking, one into WorkManager's tables and one
 * into a named storage database, then read back through the library's DAOs or through another
 * kind. The middle test covers in-memory cases for React event maps, screen removal, toolbar icons
 * and a one-shot guard. Robolectric supplies the Application, and ShadowArguments replaces the
 * instrumented React Arguments class.
 */
package app.dispatch

import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.work.Clock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkSpec
import billing.query.CompletionGuard
import com.evlato.ShadowArguments
import com.facebook.react.bridge.JavaOnlyMap
import icons.IconLoaded
import icons.IconLoadSkipped
import kotlin.jvm.internal.Ref
import menu.ToolbarMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import registry.StorageAccessor
import shared.SharedEntryDao
import storage.StorageEntry
import storage.StorageEntryDao
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import screens.ActivityState
import screens.ScreenHost
import screens.ScreenStack
import screens.ScreenView
import com.swmansion.rnscreens.ScreenFragment
import toolbar.ToolbarHost

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.facebook.react.bridge.Arguments"], shadows = [ShadowArguments::class],
)
class ActionHandlerTest {
    @Test
    fun insertKindsWriteIntoWorkManagersDatabase() {
        // Clock { 0L } pins the time at zero, and Runnable::run executes queued work directly on
        // the calling thread.
        val db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, Clock { 0L }, true)
        // Both specs go in before kind 5 runs, because the Dependency row refers to both work ids.
        db.workSpecDao().insertWorkSpec(WorkSpec("first", "app.Worker"))
        db.workSpecDao().insertWorkSpec(WorkSpec("second", "app.Worker"))
        // performBlocking(db, false, true) hands the block a writable connection inside a
        // transaction, so kinds 5 and 6 insert through that connection and not through the DAOs'
        // own methods.
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            ActionHandler(db.dependencyDao(), 5, Dependency("second", "first")).invoke(connection)
            ActionHandler(db.preferenceDao(), 6, Preference("last_cancel_all_time_ms", 42L)).invoke(connection)
        }
        // Dependency("second", "first") makes second depend on first, so asking for the dependents
        // of first returns second.
        assertEquals(listOf("second"), db.dependencyDao().getDependentWorkIds("first"))
        assertEquals(42L, db.preferenceDao().getLongValue("last_cancel_all_time_ms"))
        db.close()
    }

    @Test
    fun appRulesOnInputOfOurOwn() {
        // An event gets its name and a string map.
        val event = JavaOnlyMap()
        ActionHandler(1, "onChange", mapOf("k" to "v")).invoke(event)
        assertEquals("onChange", event.getString("event"))
        assertEquals("v", event.getMap("data")!!.getString("k"))

        // A screen may go when it is neither the transaction's nor in the stack, or is inactive.
        val context = RuntimeEnvironment.getApplication()
        val stack = ScreenStack(context)
        val inStack = ScreenFragment().apply { screen = ScreenView(context).apply { activityState = ActivityState.ON_TOP } }
        stack.screenFragments.add(inStack)
        // A fresh ObjectRef holds null, so no fragment belongs to the transaction and only stack
        // membership and activity state decide.
        val transaction = Ref.ObjectRef<Any?>()
        // A fragment that was never added to screenFragments may go.
        assertTrue(ActionHandler(transaction, 14, stack).invoke(object : ScreenHost { override fun content() = ScreenFragment() }) as Boolean)
        // In the stack and ON_TOP, the fragment must stay.
        assertFalse(ActionHandler(transaction, 14, stack).invoke(inStack) as Boolean)
        inStack.screen.activityState = ActivityState.INACTIVE
        assertTrue(ActionHandler(transaction, 14, stack).invoke(inStack) as Boolean)

        // A loaded icon is cached and set on its menu item; a skipped load keeps the cached one.
        val host = ToolbarHost(ToolbarMenu(listOf(ToolbarMenu.Item("search", null))))
        val icon = ColorDrawable()
        // Kind 17 finds the menu item by its id "search", and setting the icon refreshes the host
        // exactly once.
        ActionHandler(host, 17, "search").invoke(IconLoaded(icon))
        assertSame(icon, host.toolbarMenu.items.single().icon)
        assertEquals(1, host.refreshCount)
        // refreshCount stays at 1, because a skipped load triggers no refresh.
        ActionHandler(host, 17, "search").invoke(IconLoadSkipped)
        assertEquals(1, host.refreshCount)

        // Only the first completion runs its callback.
        val guard = CompletionGuard()
        var runs = 0
        ActionHandler(guard, 18, { runs++ }).invoke(IllegalStateException())
        ActionHandler(guard, 18, { runs++ }).invoke(IllegalStateException())
        assertEquals(1, runs)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aSharedStoreOpenedByNameTakesEntriesAndGivesThemBack() {
        val context = RuntimeEnvironment.getApplication()
        val accessor = ActionHandler(context, 22, "settings").invoke("settings") as StorageAccessor
        // A store is opened once per name.
        assertSame(accessor.repository, (ActionHandler(context, 22, "settings").invoke("settings") as StorageAccessor).repository)
        val database = accessor.repository.database
        // Room keeps database work off the main thread.
        val worker = java.util.concurrent.Executors.newSingleThreadExecutor()
        // off runs a block on the single worker thread and blocks the test until it returns; a
        // failure comes back wrapped by Future.get.
        fun <T> off(block: () -> T): T = worker.submit<T> { block() }.get()
        off { performBlocking(database, false, true) { connection: SQLiteConnection ->
            ActionHandler(StorageEntryDao(), 19, arrayListOf(StorageEntry("theme", "light"), StorageEntry("lang", null))).invoke(connection)
            ActionHandler(StorageEntryDao(), 19, arrayListOf(StorageEntry("theme", "dark"))).invoke(connection)
            ActionHandler(SharedEntryDao(), 21, listOf(StorageEntry("shared", "yes"))).invoke(connection)
        } }
        val read = off { performBlocking(database, true, false) { connection: SQLiteConnection ->
            ActionHandler(listOf("theme"), 20, "SELECT `key`, `value` FROM `storage` WHERE `key` = ?").invoke(connection)
        } } as List<StorageEntry>
        // single() would throw on two rows, so "theme" was replaced in place rather than stored
        // twice.
        assertEquals("dark", read.single().value)
    }
}
