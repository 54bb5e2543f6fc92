/*
 * When run, calls the repository's method d through HiddenMembers with the stored id and returns
 * its result unchanged.
 */
package tasks

import app.util.HiddenMembers
import java.util.concurrent.Callable
import app.notifee.core.database.a as WorkDataRepository

/** Kind 10: reads the stored work of one id from Notifee's work data repository. */
class RepositoryCall(private val repository: WorkDataRepository, private val kind: Int, private val id: String?) : Callable<Any?> {
    override fun call(): Any? = HiddenMembers.call(WorkDataRepository::class.java, "d", repository, id)
}
