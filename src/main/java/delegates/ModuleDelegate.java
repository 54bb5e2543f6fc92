/*
 * Sets an int module id and a boolean flag on the given view.
 */
package delegates;

import android.view.View;

/** A view manager's props and commands, as PropDispatcher hands them on. */
public interface ModuleDelegate {
    void setModuleId(View view, int value);
    void setUnstable_forceActive(View view, boolean value);
}
