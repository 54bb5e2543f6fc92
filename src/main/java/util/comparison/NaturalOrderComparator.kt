/*
 * Compares any two values with their own compareTo, and reversed() returns ReverseOrderComparator.
 */
package util.comparison

object NaturalOrderComparator: Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return (o1 as Comparable<Any>).compareTo(o2 as Comparable<Any>)
    }

    override fun reversed(): Comparator<Any> {
        return ReverseOrderComparator
    }
}
