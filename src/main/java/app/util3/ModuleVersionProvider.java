/*
 * Two version queries by module name; only the first takes a local flag.
 */
package app.util3;

import android.content.Context;

public interface ModuleVersionProvider {
    int queryModuleVersion(Context context, String name, boolean local);

    int queryLocalVersion(Context context, String name);
}
