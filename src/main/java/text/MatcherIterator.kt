/*
 * The first match is found at construction; each next returns the held match and looks ahead for
 * the following one.
 */
package text

/**
 * The matches of [matcher] in [input], in order; an empty match moves the search on by one
 * character so the iteration ends.
 */
class MatcherIterator(
    val owner: Any?,
    private val matcher: Matcher,
    private val input: CharSequence,
) : Iterator<MatchResult> {
    private var next: MatchResult? = matcher.find(input, 0)

    override fun hasNext(): Boolean = next != null

    override fun next(): MatchResult {
        val current = next ?: throw NoSuchElementException()
        val end = current.range.last + 1
        // For example, an empty match at 3 has range 3..2, so end is 3 and the search resumes at
        // 4.
        val from = if (current.range.isEmpty()) end + 1 else end
        next = if (from > input.length) null else matcher.find(input, from)
        return current
    }
}
