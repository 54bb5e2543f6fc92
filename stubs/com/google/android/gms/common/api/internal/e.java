// Stand-in for an obfuscated Play services class (the API manager behind Google API clients), as
// the app's sign-in code was built against it: its shared instance s, guarded by r, with a message
// counter and handler. No client connects here, so no instance is made.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import java.util.concurrent.atomic.AtomicInteger;

public class e {
    public static final Object r = new Object();
    public static e s;

    public final AtomicInteger i_2 = new AtomicInteger();
    public Handler n;
}
