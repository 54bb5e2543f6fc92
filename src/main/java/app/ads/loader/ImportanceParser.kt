package app.ads.loader

/** Reads a number that JavaScript sent (a double or an int) as an int, such as an importance. */
object ImportanceParser {
    @JvmStatic
    fun parse(value: Any?): Int = (value as Number).toInt()
}
