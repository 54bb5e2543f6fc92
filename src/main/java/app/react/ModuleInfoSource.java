package app.react;

import com.facebook.react.module.model.ReactModuleInfo;
import java.util.Map;

/** A module info provider whose infos are read through getModuleInfos(). */
public interface ModuleInfoSource extends M1.a {
    Map getModuleInfos();

    @Override
    @SuppressWarnings("unchecked")
    default Map<String, ReactModuleInfo> a() {
        return getModuleInfos();
    }
}
