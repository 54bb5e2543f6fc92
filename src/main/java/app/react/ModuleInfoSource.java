/*
 * Implementers supply a raw map from getModuleInfos, and the default getReactModuleInfos returns
 * it as is, unchecked, as names mapped to ReactModuleInfo.
 */
package app.react;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Map;

/** A module info provider whose infos are read through getModuleInfos(). */
public interface ModuleInfoSource extends ReactModuleInfoProvider {
    Map getModuleInfos();

    @Override
    @SuppressWarnings("unchecked")
    default Map<String, ReactModuleInfo> getReactModuleInfos() {
        return getModuleInfos();
    }
}
