/*
 * Pairs the executor that runs FrameDecodeJobs with a SparseArray of their pending jobs, which
 * FrameDecodeJob locks on while removing its key.
 */
package app.anim

import android.util.SparseArray
import java.util.concurrent.ExecutorService

/** Decodes frames ahead of drawing on its executor; the jobs not yet done are kept by key. */
class Provider2(val executor: ExecutorService) {
    val pendingJobs = SparseArray<FrameDecodeJob>()
}
