package actions

/** A step to run. */
fun interface Action {
    fun execute()
}
