/*
 * A fun interface, so a lambda taking JobParameters can act as one.
 */
package app.engagement

import android.app.job.JobParameters

/** A job service that is told when a job's work is done. */
fun interface JobFinisher {
    fun finishJob(params: JobParameters)
}
