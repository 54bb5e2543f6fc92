// Stand-in for an obfuscated react-native-reanimated class that the app builds module infos with
// (a module info provider over a map it is given, chosen by kind).
package com.swmansion.reanimated;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Map;

public class f_2 implements ReactModuleInfoProvider {
    public final int kind;
    private final Map<String, ReactModuleInfo> infos;

    public f_2(int kind, Map<String, ReactModuleInfo> infos) {
        this.kind = kind;
        this.infos = infos;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return infos;
    }
}
