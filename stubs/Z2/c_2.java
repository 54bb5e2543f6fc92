// Stand-in for SoLoader's recovery strategy under R8's name, as the app was built against it: b tries
// to recover from a native library that failed to load, over the sources it loads from.
package Z2;

import com.facebook.soloader.A_2;

public interface c_2 {
    boolean b(UnsatisfiedLinkError error, A_2[] sources);
}
