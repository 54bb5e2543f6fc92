// Stand-in for Unity Ads' diagnostic-event worker (ad SDK): with no diagnostics server, nothing is
// left to send.
package com.unity3d.ads.core.domain.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DiagnosticEventJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
