/*
 * A single-method contract: load a named module, consulting a version provider, and return an
 * AdSizeConfig.
 */
package app.util3;

import android.content.Context;

public interface ModuleLoader {
    AdSizeConfig loadModule(Context context, String name, ModuleVersionProvider versionProvider);
}
