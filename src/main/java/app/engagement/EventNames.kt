/*
 * Two parallel arrays pair each short event name with its full one by index.
 */
package app.engagement

/** The events that the app logs under short names, and their full names. */
object EventNames {
    @JvmField
    val sourceNames = arrayOf("_e", "_cmp")

    @JvmField
    val targetNames = arrayOf("user_engagement", "campaign_details")

    /** The name at [name]'s place in [from], taken from [to]; null when [from] doesn't hold it. */
    @JvmStatic
    fun translate(name: String, from: Array<String>, to: Array<String>): String? {
        // For example, "_cmp" is index 1 in sourceNames, giving "campaign_details"; [to] must be
        // as long as [from].
        val index = from.indexOf(name)
        return if (index < 0) null else to[index]
    }
}
