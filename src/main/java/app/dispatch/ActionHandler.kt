/*
 * Packs many unrelated callbacks into one function type. ActionHandler captures two values when
 * built and, on each invoke, casts them and the call-time input according to caseIndex and runs
 * one branch. The branches dispatch tabs navigation events, fill event maps, resolve and cache
 * Compose typefaces, write WorkManager rows over a SQLiteConnection, query and insert storage
 * entries, update toolbar icons, run a completion callback once, and open or reuse a Room-backed
 * storage repository per name. Each branch depends on the caller pairing caseIndex with values of
 * the expected types, because a mismatch fails at the cast. Most branches return Unit, and a few
 * return a count, boolean, list, typeface result or accessor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(FrameworkAPI::class, UnstableReactNativeAPI::class)

package app.dispatch

import video.VideoTarget

import billing.query.CompletionGuard

import com.brentvatne.react.VideoManagerModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.annotations.FrameworkAPI
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIManagerHelper
import com.swmansion.rnscreens.ScreenFragment

import screens.ActivityState
import screens.ScreenHost
import screens.ScreenStack

import coroutines.CoroutineBuilders
import scheduling.IoScheduler

import events.NavigationPreventedEvent
import handler.HandlerDispatcher
import icons.IconLoadResult
import icons.IconLoadSkipped
import icons.IconLoaded
import menu.ToolbarMenu
import registry.StorageAccessor
import registry.StorageRegistry
import repository.StorageRepository
import shared.DatabaseLocation
import shared.SharedEntryDao
import storage.StorageEntry
import storage.StorageEntryDao
import tabs.TabsHost
import com.facebook.react.runtime.internal.bolts.Task
import toolbar.ToolbarHost

import android.content.Context
import android.content.res.Resources

import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.collection.LruCache
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.room.EntityInsertAdapter
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters

import app.util.HiddenMembers
import kotlin.jvm.internal.Ref

import org.asyncstorage.shared_storage.database.StorageDatabase

/**
 * Each instance is one preconfigured action: the two captured values are cast according to
 * caseIndex on every invoke, together with the argument supplied at call time.
 */
class ActionHandler : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: values 0 through 21 pick a specific action, and any other
     * value falls to the storage-repository branch.
     */
    val caseIndex: Int
    /**
     * Captured operand whose type depends on caseIndex, such as an event name, a typeface request,
     * a database entity, a SQL string or a repository name.
     */
    val primary: Any?
    val secondary: Any?

    constructor(caseIndex: Int, primary: String?, secondary: Any?) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Sets the same three fields as the other constructor with the parameters in a different
     * order; here primary is not restricted to String.
     */
    constructor(secondary: Any?, caseIndex: Int, primary: Any?) {
        this.caseIndex = caseIndex
        this.secondary = secondary
        this.primary = primary
    }

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Emits a navigation-prevented event for a tabs host. The surface id is derived from
            // the emitter's host view, and the event also carries the view tag, the captured
            // navigation state and the event name.
            0 -> {
                val emitter = secondary as NavigationState
                val eventName = primary as String
                val host = input as TabsHost
                val eventEmitter = host.eventEmitter
                val surfaceId = UIManagerHelper.getSurfaceId(eventEmitter.hostView)
                val viewTag = eventEmitter.viewTag
                eventEmitter.eventDispatcher.dispatchEvent(
                    NavigationPreventedEvent(surfaceId, viewTag, emitter, eventName)
                )
                return Unit
            }
            // Fills a caller-supplied event map with an "event" string and a nested "data" map. A
            // null value map still yields an empty "data" entry. Every key must be non-null or the
            // !! throws, and each value must be a String or null.
            1 -> {
                val key = primary as String?
                val value = secondary as Map<*, *>?
                val eventObj = input as WritableMap
                eventObj.putString("event", key)
                val data = Arguments.createMap()
                if (value != null) {
                    for ((entryKey, entryValue) in value) {
                        data.putString((entryKey as String?)!!, entryValue as String?)
                    }
                }
                eventObj.putMap("data", data)
                return Unit
            }
            2 -> return VideoManagerModule.b(secondary as ReadableMap, primary as VideoManagerModule, input as VideoTarget)
            // Resolves a typeface synchronously from the platform typefaces. Null or default
            // families use createDefault, generic families use createNamed, and both results are
            // wrapped as immutable with true. A family outside the handled kinds ends in "Could
            // not load font".
            3 -> {
                val fallbackFontFamilyResolver = secondary as FontFamilyResolverImpl
                val request = primary as TypefaceRequest
                val onAsyncCompletion = input as Function1<Any?, Any?>
                if (request.fontFamily is FontListFontFamily) {
                    throw NullPointerException()
                }
                // The platform typeface resolver is two fields deep, so it is read by field name
                // through HiddenMembers, first from the resolver and then from its adapter.
                val platformTypefaces = HiddenMembers.get(PlatformFontFamilyTypefaceAdapter::class.java,
                    HiddenMembers.get(FontFamilyResolverImpl::class.java, fallbackFontFamilyResolver, "platformFamilyTypefaceAdapter"),
                    "platformTypefaceResolver") as PlatformTypefaces
                val fontFamily = request.fontFamily
                val fontStyle = request.fontStyle
                val fontWeight = request.fontWeight
                val immutable =
                    when {
                        fontFamily == null || fontFamily is DefaultFontFamily ->
                            TypefaceResult.Immutable(platformTypefaces.createDefault(fontWeight, fontStyle), true)
                        fontFamily is GenericFontFamily ->
                            TypefaceResult.Immutable(platformTypefaces.createNamed(fontFamily, fontWeight, fontStyle), true)
                        fontFamily is LoadedFontFamily ->
                            throw NullPointerException(
                                "null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface"
                            )
                        else -> null
                    }
                return immutable ?: throw IllegalStateException("Could not load font")
            }
            // Records a typeface result while holding the request cache's own lock, so this update
            // is serialized with other code taking that lock. Cacheable results are stored under
            // the request; a non-cacheable result evicts any earlier entry, so a later lookup
            // cannot return it.
            4 -> {
                val requestCache = secondary as TypefaceRequestCache
                val request = primary as TypefaceRequest
                val result = input as TypefaceResult
                val resultCache = HiddenMembers.get(TypefaceRequestCache::class.java, requestCache, "resultCache") as LruCache<Any, Any>
                synchronized(HiddenMembers.get(TypefaceRequestCache::class.java, requestCache, "lock")!!) {
                    if (result.cacheable) {
                        resultCache.put(request, result)
                    } else {
                        resultCache.remove(request)
                    }
                }
                return Unit
            }
            // Cases 5 to 9 and 12 share one pattern: the DAO's insert adapter is read by field
            // name, then inserts the captured entity over the given connection.
            5 -> {
                val insertionAdapter = secondary as DependencyDao_Impl
                val entity = primary as Dependency
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(DependencyDao_Impl::class.java, insertionAdapter, "__insertAdapterOfDependency") as EntityInsertAdapter<Dependency>).insert(_connection, entity)
                return Unit
            }
            6 -> {
                val insertionAdapter = secondary as PreferenceDao_Impl
                val entity = primary as Preference
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(PreferenceDao_Impl::class.java, insertionAdapter, "__insertAdapterOfPreference") as EntityInsertAdapter<Preference>).insert(_connection, entity)
                return Unit
            }
            7 -> {
                val insertionAdapter = secondary as SystemIdInfoDao_Impl
                val entity = primary as SystemIdInfo
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(SystemIdInfoDao_Impl::class.java, insertionAdapter, "__insertAdapterOfSystemIdInfo") as EntityInsertAdapter<SystemIdInfo>).insert(_connection, entity)
                return Unit
            }
            8 -> {
                val insertionAdapter = secondary as WorkNameDao_Impl
                val entity = primary as WorkName
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(WorkNameDao_Impl::class.java, insertionAdapter, "__insertAdapterOfWorkName") as EntityInsertAdapter<WorkName>).insert(_connection, entity)
                return Unit
            }
            9 -> {
                val insertionAdapter = secondary as WorkProgressDao_Impl
                val entity = primary as WorkProgress
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(WorkProgressDao_Impl::class.java, insertionAdapter, "__insertAdapterOfWorkProgress") as EntityInsertAdapter<WorkProgress>).insert(_connection, entity)
                return Unit
            }
            // Serializes the output Data to bytes and stores it in workspec.output for the row
            // with the given id. The statement is closed in finally even if binding or stepping
            // throws, and an id with no row updates nothing.
            10 -> {
                val putOutput = secondary as Data
                val id = primary as String
                val _connection = input as SQLiteConnection
                val statement = _connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, Data.Companion.toByteArrayInternalV1(putOutput))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Stores the work state as its integer code and returns how many rows changed. The
            // count is read after the step and before finally closes the statement, so 0 means no
            // row had that id.
            11 -> {
                val setState = secondary as WorkInfo.State
                val id = primary as String
                val _connection = input as SQLiteConnection
                val statement = _connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindInt(1, WorkTypeConverters.stateToInt(setState))
                    statement.bindText(2, id)
                    statement.step()
                    return getTotalChangedRows(_connection)
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val insertionAdapter = secondary as WorkTagDao_Impl
                val entity = primary as WorkTag
                val _connection = input as SQLiteConnection
                (HiddenMembers.get(WorkTagDao_Impl::class.java, insertionAdapter, "__insertAdapterOfWorkTag") as EntityInsertAdapter<WorkTag>).insert(_connection, entity)
                return Unit
            }
            // Removes the captured runnable from the dispatcher's handler so a queued run of it
            // does not happen.
            13 -> {
                val dispatcher = secondary as HandlerDispatcher
                val runnable = primary as androidx.media3.exoplayer.audio.e
                (input as Throwable)
                dispatcher.handler.removeCallbacks(runnable)
                return Unit
            }
            // Returns true when the fragment is neither the transaction's current element nor one
            // of the stack's screen fragments. Otherwise it must be a ScreenFragment, and the
            // result is whether its activity state is INACTIVE; for example, a fragment still in
            // screenFragments with an INACTIVE state yields true.
            14 -> {
                val transaction = secondary as Ref.ObjectRef<*>
                val stack = primary as ScreenStack
                val fragment = input as ScreenHost

                return (fragment !== transaction.element && fragment !in stack.screenFragments) ||
                        (fragment as ScreenFragment).k().activityState === ActivityState.INACTIVE
            }
            // Forwards to the bundle-loading lambda on ReactHostImpl, called by member name with
            // the host, the label "loadBundle()", the loader and the ready instance, and returns
            // that lambda's result unchanged.
            15 -> {
                val reactHost = secondary as ReactHostImpl
                val jsBundleLoader = primary as JSBundleLoader
                return HiddenMembers.call(ReactHostImpl::class.java, "loadBundle\$lambda\$20", reactHost, "loadBundle()", jsBundleLoader, input as ReactInstance)
            }
            // Same forwarding as the branch above, this time to the reload lambda with the
            // captured string and the completed task.
            16 -> return HiddenMembers.call(ReactHostImpl::class.java, "reload\$lambda\$8\$lambda\$6\$lambda\$5", secondary as ReactHostImpl, primary as String, input as Task<*>)
            // Updates a toolbar icon after a load. A skipped load reuses the drawable already
            // stored under the name, or null if there is none; a successful load replaces the map
            // with a copy holding the new drawable.
            17 -> {
                val host = secondary as ToolbarHost
                val iconName = primary as String
                val result = input as IconLoadResult
                val drawable =
                    when (result) {
                        IconLoadSkipped -> host.iconDrawables[iconName]
                        is IconLoaded -> {
                            val newMap =
                                host.iconDrawables + Pair(iconName, result.drawable)
                            host.iconDrawables = newMap
                            result.drawable
                        }
                    }
                // Apply icon update only if it changed
                val currentMenu = host.toolbarMenu
                val currentItems = currentMenu.items
                // withItemIcon's result is compared by identity, so when it hands back the same
                // list the current menu object is kept and nothing below runs.
                val updatedItems = ToolbarMenu.withItemIcon(currentItems, iconName, drawable)
                val newMenu =
                    if (updatedItems === currentItems) currentMenu
                    else ToolbarMenu.withItems(currentMenu, updatedItems)
                if (newMenu !== currentMenu) {
                    host.toolbarMenu = newMenu
                    // When skipToolbarUpdate is set, the new menu is stored but refreshToolbar is
                    // not called.
                    if (!host.skipToolbarUpdate) {
                        host.refreshToolbar()
                    }
                }
                return Unit
            }
            // Runs onComplete at most once per guard. compareAndSet flips completed from false to
            // true only for the first caller. The flag is set even when onComplete is null, so
            // later invocations never run a callback.
            18 -> {
                val launchCompletionState = secondary as CompletionGuard
                val onComplete = primary as Function0<Unit>?
                (input as Throwable)
                if (launchCompletionState.completed.compareAndSet(false, true) && onComplete != null) {
                    onComplete.invoke()
                }
                return Unit
            }
            // Bulk-inserts the captured entry list through the DAO's entry adapter on the given
            // connection.
            19 -> {
                val playlistDao = secondary as StorageEntryDao
                val tracks = primary as java.util.ArrayList<*>
                val _connection = input as SQLiteConnection
                playlistDao.entryAdapter.insert(_connection, tracks)
                return Unit
            }
            // Runs a caller-supplied query and binds its placeholders in order from args as text,
            // starting at index 1; for example, args ["a", "b"] fill placeholders 1 and 2. Every
            // arg must be a String, and the result must have key and value columns or
            // getColumnIndexOrThrow throws.
            20 -> {
                val sql = primary as String
                val args = secondary as List<*>
                val _connection = input as SQLiteConnection
                val statement = _connection.prepare(sql)
                val list: java.util.ArrayList<StorageEntry>
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    val keyIndex = getColumnIndexOrThrow(statement, "key")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    list = java.util.ArrayList()
                    // Each stepped row becomes one entry, so an empty result gives an empty list
                    // rather than null; a SQL NULL value stays null instead of being read as text.
                    while (statement.step()) {
                        val key = statement.getText(keyIndex)
                        val value = if (statement.isNull(valueIndex)) null else statement.getText(valueIndex)
                        list.add(StorageEntry(key, value))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            // Same bulk insert as case 19, for the shared-entry DAO.
            21 -> {
                val reactCallRootViewDao = secondary as SharedEntryDao
                val callRootViewEntities = primary as List<*>
                val _connection = input as SQLiteConnection
                reactCallRootViewDao.entryAdapter.insert(
                    _connection,
                    callRootViewEntities as Iterable<*>,
                )
                return Unit
            }
            else -> {
                // Returns an accessor for the named storage database. The repository is built and
                // registered on first use, and later calls with the same name reuse the registered
                // one.
                val threadName = secondary as Context
                val name = primary as String
                input as String
                val repositories = StorageRegistry.repositories
                var repository: Any? = repositories[name]
                if (repository == null) {
                    // getDatabasePath is used only to locate the app's database directory; the
                    // "temp" file name is dropped by taking parentFile.
                    val parentFile = threadName.getDatabasePath("temp").parentFile!!
                    val absolutePath = parentFile.absolutePath
                    val location = DatabaseLocation(name, absolutePath.removeSuffix("/"))
                    // Single connection for writes, a pool sized like the platform's for reads
                    val writer = IoScheduler.shared.limitedParallelism(1, name + "-writer")
                    // Read parallelism starts at 2 and takes the platform's
                    // db_connection_pool_size when that resource exists, never going below 2. A
                    // value of 4 gives 4 readers, while a value of 1 still gives 2.
                    var poolSize = 2
                    try {
                        val system = Resources.getSystem()
                        val identifier = system.getIdentifier("db_connection_pool_size", "integer", "android")
                        if (identifier != 0) {
                            poolSize = Math.max(2, system.getInteger(identifier))
                        }
                    } catch (e: Exception) {
                    }
                    val reader = IoScheduler.shared.limitedParallelism(poolSize, name + "-reader")
                    // One trailing slash is trimmed from the directory so a single separator joins
                    // it to the database name.
                    val path = location.directoryPath().removeSuffix("/") + "/" + location.databaseName
                    // Queries run on the reader pool and transactions on the single-slot writer,
                    // with write-ahead logging so reads can proceed alongside a write.
                    val database =
                        Room.databaseBuilder<StorageDatabase>(threadName, path)
                            .setDriver(AndroidSQLiteDriver())
                            .setQueryExecutor(CoroutineBuilders.asExecutor(reader))
                            .setTransactionExecutor(CoroutineBuilders.asExecutor(writer))
                            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                            .build()
                    repository = StorageRepository(database, location)
                    // If another repository was stored under this name after the lookup, that one
                    // is kept and the database just built goes unused, so each name resolves to
                    // one stored repository.
                    val existing = repositories.putIfAbsent(name, repository)
                    if (existing != null) {
                        repository = existing
                    }
                }
                return StorageAccessor(repository as StorageRepository, name)
            }
        }
    }
}
