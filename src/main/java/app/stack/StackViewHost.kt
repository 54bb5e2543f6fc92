/*
 * Each host owns exactly one StackRoles, which holds two lists of queued commands.
 */
package app.stack

/** The view that hosts a native stack, with the commands its screens' changes queue for it. */
class StackViewHost {
    val roles = StackRoles()
}

/** The commands queued for the stack: screens to bring above (primary) or keep below (secondary). */
class StackRoles {
    val primary = ArrayList<Any>()
    val secondary = ArrayList<Any>()
}
