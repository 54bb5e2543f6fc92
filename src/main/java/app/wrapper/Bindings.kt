package app.wrapper

import app.util.HiddenMembers
import com.google.android.play.integrity.internal.bb
import com.google.android.play.integrity.internal.bd

/** Play Integrity's standard component's own bindings, which it keeps to its package. */
object Bindings {
    /** The root provider of its service parts. */
    val rootProvider: bb
        get() = HiddenMembers.call(HiddenMembers.type("com.google.android.play.core.integrity.bb"), "a") as bb

    /** Its default settings. */
    val defaultSettings: bd
        get() = HiddenMembers.call(HiddenMembers.type("com.google.android.play.core.integrity.n"), "a") as bd
}
