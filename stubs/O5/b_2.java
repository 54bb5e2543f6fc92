// Stand-in for an obfuscated player step (as the app was built against it): j starts the work for a
// value and gives its future, already done with that value here.
package O5;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class b_2 {
    public ListenableFuture<?> j(int value) {
        return Futures.immediateFuture(value);
    }
}
