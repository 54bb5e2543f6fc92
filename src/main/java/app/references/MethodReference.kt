package app.references

import app.util.HiddenMembers

/**
 * A reference to [name], a step of [owner] taking [arity] arguments (none here), run on
 * [receiver]; [signature], [flags] and [kind] say which of its forms it is.
 */
class MethodReference<R>(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Function0<R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = HiddenMembers.call(owner, name, receiver) as R
}
