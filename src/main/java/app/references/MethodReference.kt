/*
 * A zero-argument function that, when invoked, calls the named method on receiver through
 * HiddenMembers and casts the result to R.
 */
package app.references

import app.util.HiddenMembers

/**
 * A reference to [name], a step of [owner] taking [arity] arguments (none here), run on
 * [receiver]; the signature, flags and kind say which of its forms it is.
 */
class MethodReference<R>(
    arity: Int,
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    signature: String,
    flags: Int,
    kind: Int,
) : Function0<R> {
    /**
     * The cast is unchecked, so a wrong return type only fails later, where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = HiddenMembers.call(owner, name, receiver) as R
}
