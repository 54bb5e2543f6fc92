package moduleinfo;

import com.facebook.react.module.model.ReactModuleInfoProvider;

/** The module infos of a Nitro package, given as a lambda. */
public interface ModuleInfoProvider extends ReactModuleInfoProvider {
}
