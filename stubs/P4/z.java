// Stand-in for an obfuscated asynchronous callable (as the app was built against it): call gives the
// future of the work.
package P4;

import com.google.common.util.concurrent.ListenableFuture;

public interface z {
    ListenableFuture<?> call();
}
