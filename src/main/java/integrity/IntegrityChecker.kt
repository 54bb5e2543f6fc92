/*
 * Reads and writes two IntegrityManager fields by name, with no instance, on every access, and
 * treats them as Booleans.
 */
package integrity

import app.util.HiddenMembers
import com.facebook.appevents.integrity.IntegrityManager

/** The Facebook SDK's parameter integrity check: whether it is on, and whether it samples. */
object IntegrityChecker {
    private val manager = IntegrityManager::class.java

    @JvmStatic
    var enabled: Boolean
        get() = HiddenMembers.get(manager, null, "enabled") as Boolean
        set(value) = HiddenMembers.set(manager, null, "enabled", value)

    /**
     * The property name differs from the field name: sampling maps to isSampleEnabled.
     */
    @JvmStatic
    var sampling: Boolean
        get() = HiddenMembers.get(manager, null, "isSampleEnabled") as Boolean
        set(value) = HiddenMembers.set(manager, null, "isSampleEnabled", value)
}
