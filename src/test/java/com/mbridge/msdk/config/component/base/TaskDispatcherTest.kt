package com.mbridge.msdk.config.component.base

import android.app.Application
import app.util.HiddenMembers
import backend.UploadBackend
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.sun.net.httpserver.HttpServer
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import json.JsonEncoderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.RequestHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskDispatcherTest {
    @Test
    fun setsAndRestartsTheScopesTraceThroughSentrysOwnSteps() {
        val scope = Scope(SentryOptions())
        val trace = PropagationContext()
        TaskDispatcher(trace, 15).run(scope)
        val header = SentryTraceHeader(scope.propagationContext.traceId, scope.propagationContext.spanId, null)
        assertEquals(trace.traceId.toString() + "-" + trace.spanId, header.value)
        // A new trace replaces it.
        TaskDispatcher(scope, 0).accept(scope.propagationContext)
        assertNotEquals(trace.traceId, scope.propagationContext.traceId)
    }

    class Plain {
        var made = false

        init {
            made = true
        }
    }

    @Test
    fun createsInstancesByConstructorOrWithoutOne() {
        assertTrue((TaskDispatcher(Plain::class.java.getDeclaredConstructor(), 28).create() as Plain).made)
        assertEquals(false, (TaskDispatcher(Plain::class.java, 29).create() as Plain).made)
        val failing = IllegalStateException("no")
        val error = runCatching { TaskDispatcher(Failing::class.java.getDeclaredConstructor(), 28).create() }.exceptionOrNull()!!
        assertTrue(error.message!!.contains("with no args"))
        assertEquals(failing.message, error.cause!!.message)
    }

    class Failing {
        init {
            throw IllegalStateException("no")
        }
    }

    @Test
    fun postsAGzippedBatchAndReadsTheAnswer() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var received = ""
        server.createContext("/log") { exchange ->
            received = GZIPInputStream(exchange.requestBody).readBytes().decodeToString()
            val answer = "{\"nextRequestWaitMillis\":\"1500\"}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "http://127.0.0.1/log")
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.start()
        try {
            val builder = JsonDataEncoderBuilder().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true)
            val config = JsonEncoderConfig(
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "objectEncoders") as Map<Class<*>, com.google.firebase.encoders.ObjectEncoder<*>>,
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "valueEncoders") as Map<Class<*>, com.google.firebase.encoders.ValueEncoder<*>>,
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "fallbackEncoder") as com.google.firebase.encoders.ObjectEncoder<Any?>,
                true,
            )
            val uploader = TaskDispatcher(UploadBackend(5000, UploadBackend.DataEncoder(config)), 0)
            val base = "http://127.0.0.1:" + server.address.port
            val ok = uploader.postRequest(RequestHolder(URL("$base/log"), "key", BatchedLogRequest.create(emptyList())))
            assertEquals(200, ok.a)
            assertEquals(1500L, ok.c)
            assertEquals("{\"logRequest\":[]}", received)
            val moved = uploader.postRequest(RequestHolder(URL("$base/moved"), null, BatchedLogRequest.create(emptyList())))
            assertEquals(302, moved.a)
            assertEquals(URL("http://127.0.0.1/log"), moved.b)
        } finally {
            server.stop(0)
        }
        // Nothing listens on a port that was just released: the upload answers 500.
        val port = ServerSocket(0).use { it.localPort }
        val down = TaskDispatcher(UploadBackend(5000, UploadBackend.DataEncoder(null)), 0)
            .postRequest(RequestHolder(URL("http://127.0.0.1:$port/log"), null, null))
        assertEquals(500, down.a)
        assertNull(down.b)
    }
}
