package screens

import androidx.fragment.app.Fragment

/** What shows a screen in a stack: a fragment over its screen. */
interface ScreenHost {
    /** The fragment that shows the screen. */
    fun content(): Fragment
}
