/*
 * Holds one int, status, whose meaning depends on the method that reads it: a prefetch count in
 * prepareFrames, a modulus in wrapIndex, flag bits in recover, a version in queryLocalVersion and
 * a lookup key in statusToCode. kind selects the branch taken in zza_3 and toString. As an
 * AnimationLoader it only schedules prefetch decode jobs, while its frame, size, release and stop
 * methods do nothing or return null. Apart from the (status, kind) constructor, each secondary
 * constructor sets kind to a fixed value and keeps nothing but a status value.
 */
package app.anim

import android.content.Context
import android.util.Log
import android.util.SparseArray
import app.callables.BitmapReference
import app.holder.ComponentHolder
import app.logging.LogUtil
import com.facebook.soloader.recovery.RecoveryStrategy
import app.util3.ModuleVersionProvider
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.DirectorySoSource
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.facebook.soloader.SoSource
import com.google.android.gms.ads.internal.overlay.zzr
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.ads.HH
import com.google.android.gms.internal.ads.Pk
import com.google.android.gms.internal.ads.fa
import com.google.android.gms.internal.ads.km
import image.pool.AnimationBackend
import image.pool.BitmapFrameCache
import java.io.IOException
import java.util.concurrent.ExecutorService

class StatusHolder(val kind: Int) : AnimationLoader, ModuleVersionProvider, RecoveryStrategy, Pk, km {
    /**
     * Defaults to 0, which makes prepareFrames schedule nothing and makes wrapIndex throw
     * ArithmeticException.
     */
    var status = 0

    constructor(status: Int, kind: Int) : this(kind) {
        this.status = status
    }

    /**
     * Copies only status, and the copy's kind is always 10.
     */
    constructor(other: StatusHolder) : this(10) {
        this.status = other.status
    }

    constructor(gh: GH, status: Int) : this(13) {
        this.status = status
    }

    constructor(gh: GH, status: Int, l: Long) : this(12) {
        this.status = status
    }

    constructor(gh: GH, status: Int, first: fa, second: fa) : this(14) {
        this.status = status
    }

    /**
     * Schedules decode jobs for the status frames that follow the last drawn frame i, wrapping at
     * the frame count. For example, i 8 with status 3 and 10 frames prepares frames 9, 0 and 1.
     */
    override fun prepareFrames(
        bitmapFramePreparer: Provider2,
        bitmapFrameCache: BitmapFrameCache,
        animationBackend: AnimationBackend,
        i: Int,
    ) {
        val b = this.status // prefetchFrameCount
        for (i2 in 1..b) {
            val frameNumberToPrepare =
                (i + i2) % (animationBackend.animationInformation as ComponentHolder).getFrameCount()
            // The log message is built only when verbose logging (level 2) is enabled.
            if (LogUtil.logger.isLoggable(2)) {
                LogUtil.verbose(
                    StatusHolder::class.java, "Preparing frame %d, last drawn: %d",
                    frameNumberToPrepare,
                    i,
                )
            }
            // Key for the pending-jobs table, combining the backend's hash with the frame number,
            // so the same frame of different backends usually gets different keys.
            val jobKey = animationBackend.hashCode() * 31 + frameNumberToPrepare
            val pendingJobs = bitmapFramePreparer.pendingJobs as SparseArray<Any>
            // Checking, creating and registering a job all happen under the pendingJobs lock, so
            // concurrent calls cannot schedule the same key twice while it is registered.
            synchronized(pendingJobs) {
                if (pendingJobs.get(jobKey) != null) {
                    LogUtil.verboseFrame(
                        frameNumberToPrepare,
                        Provider2::class.java,
                        "Already scheduled decode job for frame %d",
                    )
                } else if (!bitmapFrameCache.contains(frameNumberToPrepare)) {
                    // A frame that is neither pending nor already in bitmapFrameCache gets a new
                    // FrameDecodeJob, which is registered before it is handed to the executor.
                    val job = FrameDecodeJob(
                        bitmapFramePreparer,
                        animationBackend,
                        bitmapFrameCache,
                        frameNumberToPrepare,
                        jobKey,
                    )
                    pendingJobs.put(jobKey, job)
                    (bitmapFramePreparer.executor as ExecutorService).execute(job)
                } else {
                    LogUtil.verboseFrame(
                        frameNumberToPrepare,
                        Provider2::class.java,
                        "Frame %d is cached already.",
                    )
                }
            }
        }
    }

    override fun onSizeChanged(i: Int, i2: Int) {
    }

    override fun getFrame(i: Int, i2: Int, i3: Int): BitmapReference? {
        return null
    }

    /**
     * Returns true only when a backup source was prepared again, so the caller can retry the load.
     * Errors that are not SoLoaderULError are never handled.
     */
    override fun recover(
        error: UnsatisfiedLinkError,
        soSources: Array<SoSource>,
    ): Boolean {
        if (error !is SoLoaderULError) {
            return false
        }

        val ule = error
        val libraryName = ule.soName
        val ulemsg = ule.message
        // An error without a library name cannot be matched to any source, so it is logged and not
        // recovered.
        if (libraryName == null) {
            Log.e("SoLoader", "No so name provided in ULE, cannot recover")
            return false
        } else if (ule is SoLoaderDSONotFoundError) {
            // Bit 0 of status enables this recovery path; when it is clear, SoLoaderDSONotFoundErrors
            // are not recovered.
            if ((this.status and 1) == 0) {
                return false
            } else {
                Log.e(
                    "SoLoader",
                    "Reunpacking BackupSoSources due to $ule, retrying for specific library $libraryName",
                )

                // The first BackupSoSource that finds and prepares libraryName ends the search. An
                // IOException from any source reports failure.
                return try {
                    for (soSource in soSources) {
                        if (soSource is BackupSoSource && soSource.peekAndPrepareSoSource(libraryName, 0)) {
                            return true
                        }
                    }
                    false
                } catch (ex: IOException) {
                    Log.e("SoLoader", "Failed to run recovery for backup so source due to: $ex")
                    false
                }
            }
        } else if (ulemsg != null && (ulemsg.contains("/app/") || ulemsg.contains("/mnt/"))) {
            // Other link errors are retried only when the message mentions an /app/ or /mnt/ path.
            // Without any BackupSoSource in soSources, nothing is prepared and recovery reports
            // false.
            Log.e(
                "SoLoader",
                "Reunpacking BackupSoSources due to $ule, retrying for specific library $libraryName",
            )

            for (soSource in soSources) {
                if (soSource is BackupSoSource) {
                    try {
                        Log.e(
                            "SoLoader",
                            "Preparing BackupSoSource for the first time BackupSoSource",
                        )
                        // Only the first BackupSoSource found is prepared. Any exception aborts
                        // the recovery.
                        soSource.prepare(0)
                    } catch (ex: Exception) {
                        Log.e(
                            "SoLoader",
                            "Encountered an exception while reunpacking BackupSoSource BackupSoSource for library " +
                                libraryName + ": ",
                            ex,
                        )
                        return false
                    }
                    // Every DirectorySoSource that is not a BackupSoSource resolves its
                    // dependencies explicitly.
                    for (other in soSources) {
                        if ((other is DirectorySoSource) && other !is BackupSoSource) {
                            other.setExplicitDependencyResolution()
                        }
                    }
                    // Recovery reports success once preparation finishes, without checking that
                    // libraryName is now present.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passes status to the event through a method chosen by kind. Kind 8 casts the event to zzr,
     * while 12, 13 and every other kind cast it to HH, so an event of another type throws
     * ClassCastException.
     */
    override fun zza_3(event: Any) {
        when (this.kind) {
            8 -> {
                (event as zzr).zzds(this.status)
            }
            12 -> {
                (event as HH).k(this.status)
            }
            13 -> {
                (event as HH).e(this.status)
            }
            else -> {
                (event as HH).p(this.status)
            }
        }
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up by status.
     * With status 10, 12 gives 2 and -3 gives 7. status must be nonzero.
     */
    fun wrapIndex(index: Int): Int {
        val backendNAO = this.status
        val rem: Int = index % backendNAO
        if (rem < 0) {
            return rem + backendNAO
        } else {
            return rem
        }
    }

    /**
     * Maps six specific status values to fixed codes; any other status, including 0, gives 0.
     */
    fun statusToCode(): Int {
        when (this.status) {
            2 -> return 10
            5 -> return 11
            29 -> return 12
            42 -> return 16
            22 -> return 1073741824
            23 -> return 15
            else -> return 0
        }
    }

    /**
     * Reports status as the local version for every module name, whereas queryModuleVersion always
     * reports 0.
     */
    override fun queryLocalVersion(context: Context, moduleName: String): Int = this.status

    override fun queryModuleVersion(context: Context, moduleName: String, downloadIfMissing: Boolean): Int =
        0

    /**
     * release and onStop have nothing to free, since this class holds no frames.
     */
    override fun release() {
    }

    override fun onStop() {
    }

    /**
     * Only kind 16 formats its status; every other kind uses the default Object representation.
     */
    override fun toString(): String {
        when (this.kind) {
            16 ->
                return "Status: %d".format(this.status)
            else -> return super.toString()
        }
    }
}
