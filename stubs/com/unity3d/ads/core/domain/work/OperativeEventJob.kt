// Stand-in for Unity Ads' operative-event worker (ad SDK): with no ad server, nothing is left to send.
package com.unity3d.ads.core.domain.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class OperativeEventJob(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
