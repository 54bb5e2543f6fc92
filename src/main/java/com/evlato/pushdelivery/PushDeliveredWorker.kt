/*
 * Sends one queued delivery report as an HTTP POST and maps the outcome onto WorkManager results.
 * doWork takes the JSON string the receiver stored under "body" and passes it to postDelivery,
 * which returns the raw status code.
 */
package com.evlato.pushdelivery

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PushDeliveredWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val body = inputData.getString("body") ?: return Result.failure()

        return try {
            val code = postDelivery(body)

            // Example: 200 succeeds, 429 or 503 retry, and 404 fails at once, as does the -1
            // HttpURLConnection gives for a reply that is not valid HTTP.
            when (code) {
                in 200..299 -> Result.success()
                // runAttemptCount starts at 0, so retries are allowed on runs 0 to 3 and the fifth
                // run fails. That gives at most five sends, spaced by the receiver's 30-second
                // exponential backoff.
                429, in 500..Int.MAX_VALUE ->
                    if (runAttemptCount < 4) Result.retry()
                    else Result.failure()

                else -> Result.failure()
            }
        } catch (e: IOException) {
            if (runAttemptCount < 4) Result.retry()
            else Result.failure()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun postDelivery(body: String): Int {
            // The system property "evlato.pushservice.url" points the app at another push service.
            val url = URL(
                System.getProperty(
                    "evlato.pushservice.url",
                    "https://pushservice.example/service/notifications/push/delivered"
                )
            )
            val connection = url.openConnection() as HttpURLConnection

            try {
                connection.apply {
                    requestMethod = "POST"
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                }

                connection.outputStream.use { os ->
                    os.write(body.toByteArray(Charsets.UTF_8))
                }

                val code = connection.responseCode
                return code
            } finally {
                // disconnect runs even when writing or reading throws, so the connection is
                // released before the IOException reaches doWork.
                connection.disconnect()
            }
        }
    }
}
