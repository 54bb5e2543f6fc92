package text

/** A pattern whose matches are found one after another in a text. */
class Matcher(val pattern: Regex) {
    /** The first match at or after [startIndex], or null. */
    fun find(input: CharSequence, startIndex: Int): MatchResult? = pattern.find(input, startIndex)
}
