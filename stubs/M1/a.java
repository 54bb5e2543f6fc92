// Stand-in for an obfuscated name of React Native's ReactModuleInfoProvider, whose one method was
// renamed a(); it hands the real interface's method on to it.
package M1;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Map;

public interface a extends ReactModuleInfoProvider {
    Map<String, ReactModuleInfo> a();

    @Override
    default Map<String, ReactModuleInfo> getReactModuleInfos() {
        return a();
    }
}
