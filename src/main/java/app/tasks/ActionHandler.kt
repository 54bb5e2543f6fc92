/*
 * Pairs the executor that handle runs on with a handle call that takes an action name and JSON
 * arguments.
 */
package app.tasks

import java.util.concurrent.Executor
import org.json.JSONObject

/** Handles the actions that a consent form's page sends, on its own executor. */
interface ActionHandler {
    fun executor(): Executor

    /** Whether the action was handled, so that no later handler is asked. */
    fun handle(action: String, args: JSONObject): Boolean
}
