/*
 * Maps G9 enum constants to case numbers for switch statements; each try leaves a constant's slot
 * at 0 if that constant is absent at runtime.
 */
package app.view;

import com.ironsource.G9;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$ironsource$G9;

    static {
        int[] map = new int[G9.values().length];
        try {
            map[G9.DIRECT_INTENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[G9.APP_ACTIVITY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ironsource$G9 = map;
    }
}
