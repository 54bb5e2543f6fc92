/*
 * Orders values by swapping the arguments to compareTo, and reversed() returns
 * NaturalOrderComparator.
 */
package util.comparison

object ReverseOrderComparator: Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return (o2 as Comparable<Any>).compareTo(o1 as Comparable<Any>)
    }

    override fun reversed(): Comparator<Any> {
        return NaturalOrderComparator
    }
}
