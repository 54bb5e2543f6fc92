package kotlin.text

import kotlin.jvm.functions.Function2

// Finds the next delimiter at or after startIndex and returns its index with a length of 1.
class DelimitedRangeFinder(
    @JvmField val delimiters: CharArray,
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(
        sequence: CharSequence,
        startIndex: Int,
    ): Pair<Int, Int>? {
        // Matching is case-sensitive, and a startIndex at or past the end simply finds nothing.
        val index = sequence.indexOfAny(delimiters, startIndex, ignoreCase = false)
        if (index < 0) return null
        // The pair is the delimiter's index and its length, which is always one character.
        return Pair(index, 1)
    }
}
