// Stand-in for an obfuscated class that R8 put in Media3's package: a block-state work's next step,
// which posts the block-state event for the looked-up channel or group (Notifee core's own step).
package androidx.media3.exoplayer.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.util.HiddenMembers;

import n.o.t.i.f.e.e.p;

public final class g implements p.a<Object> {
    private final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;
    private final int type;
    private final boolean blocked;

    public g(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer, int type, boolean blocked) {
        this.completer = completer;
        this.type = type;
        this.blocked = blocked;
    }

    @Override
    public void a(@Nullable Object bundle) {
        HiddenMembers.call(BlockStateBroadcastReceiver.class, "a", completer, type, blocked, (Bundle) bundle);
    }
}
