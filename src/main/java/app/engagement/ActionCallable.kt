/*
 * Wraps one handler call as a Callable, so an executor can run it and return its Boolean.
 */
package app.engagement

import app.tasks.ActionHandler
import java.util.concurrent.Callable
import org.json.JSONObject

/** Asks [action] to handle the named action with its arguments. */
class ActionCallable(private val action: ActionHandler, private val name: String, private val args: JSONObject) : Callable<Boolean> {
    override fun call() = action.handle(name, args)
}
