package lifecycle;

import com.facebook.soloader.A_2;

/**
 * What to do when a native library fails to load from these sources, as SoLoader's recovery
 * strategies do: true to try loading again.
 */
public interface DisposeListener {
    boolean recover(UnsatisfiedLinkError error, A_2[] sources);
}
