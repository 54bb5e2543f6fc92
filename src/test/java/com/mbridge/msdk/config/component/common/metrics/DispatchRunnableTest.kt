/*
 * Checks DispatchRunnable, which applies one value to a Sentry scope observer; the integer chooses
 * the observer call, and run performs it synchronously. The first test uses a real
 * PersistingScopeObserver on a temporary cache directory and reads back the JSON files it writes.
 * The second gives an NdkScopeObserver a reflective proxy of INativeScope that records each method
 * name with its arguments, so both call order and argument values can be asserted.
 */
package com.mbridge.msdk.config.component.common.metrics

import io.sentry.JsonSerializer
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Contexts
import io.sentry.protocol.SentryId
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import app.util.HiddenMembers
import io.sentry.Breadcrumb
import io.sentry.SpanContext
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.ndk.INativeScope
import io.sentry.protocol.User
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue

class DispatchRunnableTest {
    @Test
    fun scopeChangesAreWrittenToTheScopeCache() {
        val options = SentryOptions().apply {
            // A new temp directory keeps files from other runs out of the checks, and the
            // serializer is set because the observer writes through the options' serializer.
            cacheDirPath = Files.createTempDirectory("sentry").toString()
            setSerializer(JsonSerializer(this))
        }
        val observer = PersistingScopeObserver(options)
        val cache = File(options.cacheDirPath, PersistingScopeObserver.SCOPE_CACHE)
        val replayId = SentryId()
        // Codes 19, 20, 21 and 23 reach the replay id, contexts, transaction and level setters,
        // and each file then holds that value's JSON form, with the level written in lowercase.
        DispatchRunnable(observer, 19, replayId).run()
        DispatchRunnable(observer, 20, Contexts().apply { put("plan", mapOf("tier" to "gold")) }).run()
        DispatchRunnable(observer, 21, "checkout").run()
        DispatchRunnable(observer, 23, SentryLevel.WARNING).run()

        assertEquals("\"$replayId\"", File(cache, PersistingScopeObserver.REPLAY_FILENAME).readText())
        assertEquals("{\"plan\":{\"tier\":\"gold\"}}", File(cache, PersistingScopeObserver.CONTEXTS_FILENAME).readText())
        assertEquals("\"checkout\"", File(cache, PersistingScopeObserver.TRANSACTION_FILENAME).readText())
        assertEquals("\"warning\"", File(cache, PersistingScopeObserver.LEVEL_FILENAME).readText())
        // A cleared value removes its file.
        DispatchRunnable(observer, 21, null).run()
        assertFalse(File(cache, PersistingScopeObserver.TRANSACTION_FILENAME).exists())
    }

    @Test
    fun userBreadcrumbAndTraceReachTheNativeScope() {
        // The native scope is the device's part: here it records what it is handed.
        val calls = ArrayList<String>()
        // The handler returns null for every call, which suits INativeScope's void methods; args
        // is null for methods with no parameters, hence orEmpty.
        val native = Proxy.newProxyInstance(INativeScope::class.java.classLoader, arrayOf(INativeScope::class.java)) { _, method, args ->
            calls.add(method.name + args.orEmpty().toList())
            null
        } as INativeScope
        // NdkScopeObserver is built through HiddenMembers with default options and the recording
        // native scope.
        val observer = HiddenMembers.construct(NdkScopeObserver::class.java, SentryOptions(), native)
        // Codes 16, 15 and 14 reach the user, breadcrumb and trace calls; the user's id and email
        // are passed on, and the two remaining user fields arrive as null.
        DispatchRunnable(observer, 16, User().apply { id = "u1"; email = "a@b.c" }).run()
        DispatchRunnable(observer, 15, Breadcrumb("opened").apply { category = "ui" }).run()
        val trace = SpanContext("checkout")
        DispatchRunnable(observer, 14, trace).run()
        assertEquals("setUser[u1, a@b.c, null, null]", calls[0])
        // Only the prefix is pinned: a null first argument, then the message, then the category;
        // the later arguments of the breadcrumb call are not checked.
        assertTrue(calls[1].startsWith("addBreadcrumb[null, opened, ui"))
        assertEquals("setTrace[${trace.traceId}, ${trace.spanId}]", calls[2])
    }
}
