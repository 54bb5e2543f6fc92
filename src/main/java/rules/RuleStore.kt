/*
 * Reads MetadataRule's static rules field through HiddenMembers on each call and casts it to a
 * mutable set.
 */
package rules

import app.util.HiddenMembers
import com.facebook.appevents.aam.MetadataRule

/** The Facebook SDK's automatic advanced matching rules, as the SDK keeps them. */
object RuleStore {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getRules(): MutableSet<Any?> = HiddenMembers.get(MetadataRule::class.java, null, "rules") as MutableSet<Any?>
}
