/*
 * Exposes the MetadataIndexer object, and reads or writes its static enabled field through
 * HiddenMembers on every access, keeping no copy of the value.
 */
package rules

import app.util.HiddenMembers
import com.facebook.appevents.aam.MetadataIndexer

/** The Facebook SDK's metadata indexer: its instance, and whether it is on. */
object RuleIndexer {
    @JvmStatic
    val instance: Any
        get() = MetadataIndexer

    @JvmStatic
    var enabled: Boolean
        get() = HiddenMembers.get(MetadataIndexer::class.java, null, "enabled") as Boolean
        set(value) = HiddenMembers.set(MetadataIndexer::class.java, null, "enabled", value)
}
