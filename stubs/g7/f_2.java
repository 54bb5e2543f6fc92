// Stand-in for react-native-screens' obfuscated InsetObserverProxy: a lifecycle listener (a) and the
// flag that marks it registered (e).
package g7;

import com.facebook.react.bridge.LifecycleEventListener;

public class f_2 implements LifecycleEventListener {
    public static final f_2 a = new f_2();
    public static boolean e;

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        e = false;
    }
}
