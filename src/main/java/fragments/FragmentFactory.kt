/*
 * Routes fragment recreation by class name: one package prefix gives a blank Fragment, and every
 * other name gets the default.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as AndroidxFragmentFactory

/**
 * Installed by MainActivity before super.onCreate. Fragments of native screens that Android saved
 * can't be rebuilt without the React views behind them, so they come back as empty fragments;
 * every other fragment is created as usual.
 */
class FragmentFactory : AndroidxFragmentFactory() {
    /**
     * The check is a plain string prefix, so every class under com.swmansion.rnscreens,
     * subpackages included, gets an empty Fragment.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className.startsWith("com.swmansion.rnscreens.")) Fragment()
        else super.instantiate(classLoader, className)
}
