/*
 * Reaches SuggestedEventsManager's enabled field and initialize method through HiddenMembers,
 * beside its public enable; instance returns the object itself for Java callers.
 */
package suggestions

import app.util.HiddenMembers
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import java.util.concurrent.atomic.AtomicBoolean

/** The Facebook SDK's suggested events: whether they were set up, and their set-up. */
object SuggestionManager {
    @JvmStatic
    val instance: SuggestionManager
        get() = this

    /**
     * Backed by the manager's field named enabled, fetched again on every access.
     */
    @JvmStatic
    val initialized: AtomicBoolean
        get() = HiddenMembers.get(SuggestedEventsManager::class.java, null, "enabled") as AtomicBoolean

    @JvmStatic
    fun enable() = SuggestedEventsManager.enable()

    fun initialize() {
        HiddenMembers.call(SuggestedEventsManager::class.java, "initialize", SuggestedEventsManager)
    }
}
