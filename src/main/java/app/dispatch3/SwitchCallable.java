/*
 * Wraps one target object and a kind number into a no-argument Kotlin function. Its invoke picks a
 * branch by kind, casts the target to the type that branch needs and returns the branch's result,
 * or Unit.INSTANCE for branches that only act. The branches cover AndroidX Lifecycle, Room,
 * SavedState, Window and WorkManager operations, an AppearanceModule member and ad SDK calls. Any
 * throwable from a branch, checked or not, leaves invoke unchanged through sneakyThrow, even
 * though Function0.invoke declares none.
 */
package app.dispatch3;

import android.app.ApplicationExitInfo;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.BaseRoomConnectionManager;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.sqlite.SQLiteDriver;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.window.core.Version;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.utils.EnqueueRunnable;

import app.util4.EventHandler;
import app.util4.ProcessEntry;
import app.util.HiddenMembers;

import com.facebook.react.modules.appearance.AppearanceModule;
import com.ironsource.Ld;
import com.ironsource.S2_2;
import com.ironsource.Tc;
import com.ironsource.dc;
import com.ironsource.rc;
import com.ironsource.x6_2;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.datasource.AndroidUnityBootConfigDataSource;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.ads.offerwall.OfferwallEvent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallable implements Function0 {
    /**
     * Selects the branch in invoke; 0 through 28 each have their own case, and any other value,
     * negatives included, takes the default.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a target that does not match its kind fails with
     * ClassCastException, which invoke rethrows.
     */
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Calls an AppearanceModule member looked up by its name through
                    // HiddenMembers, with the target as argument, and returns what that member
                    // returns.
                    return HiddenMembers.call(AppearanceModule.class, "schemeChangeListener$lambda$0", (AppearanceModule) target);
                case 1:
                    // Identity: hands back the target itself.
                    return target;
                case 2:
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
                case 3:
                    // True when the tracker's database is not in compatibility mode, or when it is
                    // but is already open.
                    return Boolean.valueOf(!((InvalidationTracker) this.target).getDatabase$room_runtime().inCompatibilityMode() || ((InvalidationTracker) this.target).getDatabase$room_runtime().isOpenInternal$room_runtime());
                case 4:
                    ((Runnable) this.target).run();
                    // Runnable has no result, so this branch returns Unit.
                    return Unit.INSTANCE;
                case 5:
                    // A checked exception from call reaches the catch and is rethrown as is.
                    return ((Callable) this.target).call();
                case 6:
                    SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.target;
                    // Reads the statement's database field and builds its query through
                    // createQuery, both by name, then compiles that query on the database.
                    return ((RoomDatabase) HiddenMembers.get(SharedSQLiteStatement.class, sharedSQLiteStatement, "database")).compileStatement((String) HiddenMembers.call(SharedSQLiteStatement.class, "createQuery", sharedSQLiteStatement));
                case 7:
                    // ":memory:" opens a SQLite database in memory rather than a file.
                    // BaseRoomConnectionManager.DriverWrapper is protected; its open is SQLiteDriver's.
                    return ((SQLiteDriver) this.target).open(":memory:");
                case 8:
                    PassthroughConnectionPool passthroughConnectionPool = (PassthroughConnectionPool) this.target;
                    // Opens the pool's own driver on the pool's own file name, both read by field
                    // name.
                    return ((SQLiteDriver) HiddenMembers.get(PassthroughConnectionPool.class, passthroughConnectionPool, "driver")).open((String) HiddenMembers.get(PassthroughConnectionPool.class, passthroughConnectionPool, "fileName"));
                case 9:
                    SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) this.target;
                    // Adds a Recreator built on the same owner as an observer of the owner's
                    // lifecycle.
                    savedStateRegistryOwner.getLifecycle().addObserver(new Recreator(savedStateRegistryOwner));
                    return Unit.INSTANCE;
                case 10:
                    Version version = (Version) target;
                    // Packs major, minor and patch into 32 bits each, so 1.2.3 gives 2^64 + 2·2^32
                    // + 3. A negative or wider part spills into the part above.
                    return BigInteger.valueOf(version.getMajor()).shiftLeft(32).or(BigInteger.valueOf(version.getMinor())).shiftLeft(32).or(BigInteger.valueOf(version.getPatch()));
                case 11:
                    WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) this.target;
                    String continuationTag = (String) HiddenMembers.get(WorkContinuationImpl.class, null, "TAG");
                    // Enqueues the whole continuation; the branch itself returns Unit.
                    EnqueueRunnable.enqueue(workContinuationImpl);
                    return Unit.INSTANCE;
                case 12:
                    WorkManagerImpl workManagerImpl = (WorkManagerImpl) target;
                    WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                    // The application context serves both the job scheduler service lookup and the
                    // pending-job query below.
                    Context context = workManagerImpl.getApplicationContext();
                    String str = (String) HiddenMembers.get(SystemJobScheduler.class, null, "TAG");
                    // On API 34 and up, WorkManager's own job scheduler namespace is cleared first,
                    // before the per-job pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        JobSchedulerExtKt.getWmJobScheduler(context).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // A null or empty pending-job list skips the loop, so no job is cancelled one
                    // by one.
                    List jobs = (List) HiddenMembers.call(SystemJobScheduler.class, "getPendingJobs", context, jobScheduler);
                    if (jobs != null && !jobs.isEmpty()) {
                        Iterator it = jobs.iterator();
                        while (it.hasNext()) {
                            // Cancels each pending job by its JobInfo id.
                            HiddenMembers.call(SystemJobScheduler.class, "cancelJobById", jobScheduler, ((JobInfo) it.next()).getId());
                        }
                    }
                    // The DAO reset and Schedulers.schedule run only after every listed job is cancelled.
                    workDatabase.workSpecDao().resetScheduledState();
                    // Reschedules with the configured schedulers only after the scheduled state
                    // was reset.
                    Schedulers.schedule(workManagerImpl.getConfiguration(), workDatabase, workManagerImpl.getSchedulers());
                    return Unit.INSTANCE;
                case 13:
                    ((WorkDatabase) this.target).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast();
                    return Unit.INSTANCE;
                case 14:
                    ProcessEntry eventHandler = (ProcessEntry) target;
                    // Cancels first, then clears the active flag, then disposes, leaving the entry
                    // inactive and disposed.
                    eventHandler.cancel();
                    eventHandler.setActive(false);
                    eventHandler.dispose();
                    return Unit.INSTANCE;
                case 15:
                    // Cases 15 through 28 and the default each pass the target, cast to the
                    // parameter type shown, to one static method of an SDK class and return its
                    // result unchanged.
                    return Ld.d((ApplicationExitInfo) this.target);
                case 16:
                    return S2_2.S((S2_2) this.target);
                case 17:
                    return Tc.c((Tc) target);
                case 18:
                    return dc.W0((dc) this.target);
                case 19:
                    return rc.M((rc) this.target);
                case 20:
                    return x6_2.S((x6_2) this.target);
                case 21:
                    return AndroidFullscreenWebViewAdPlayer.b((AndroidFullscreenWebViewAdPlayer) this.target);
                case 22:
                    return WebViewAdPlayer.j((OfferwallEvent) this.target);
                case 23:
                    return AndroidAdQualityVersionDataSource.a((NoClassDefFoundError) this.target);
                case 24:
                    return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) this.target);
                case 25:
                    return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) this.target);
                case 26:
                    return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) this.target);
                case 27:
                    return AndroidGoogleAppIdDataSource.a((AndroidGoogleAppIdDataSource) this.target);
                case 28:
                    return AndroidUnityBootConfigDataSource.a((AndroidUnityBootConfigDataSource) this.target);
                default:
                    return UniversalRequestDataStoreProvider.a((UniversalRequestDataStoreProvider) this.target);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type lets this line be
            // written as a throw so the compiler sees invoke end here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
