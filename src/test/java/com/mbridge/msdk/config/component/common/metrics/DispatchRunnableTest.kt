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

class DispatchRunnableTest {
    @Test
    fun scopeChangesAreWrittenToTheScopeCache() {
        val options = SentryOptions().apply {
            cacheDirPath = Files.createTempDirectory("sentry").toString()
            setSerializer(JsonSerializer(this))
        }
        val observer = PersistingScopeObserver(options)
        val cache = File(options.cacheDirPath, PersistingScopeObserver.SCOPE_CACHE)
        val replayId = SentryId()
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
}
