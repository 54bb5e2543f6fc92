package search

import androidx.appcompat.widget.SearchView
import focus.FreeFocusHelper

/** A search bar's panel: the listener told when it closes, and the helper of its free focus. */
class SearchPanel(@JvmField var closeListener: SearchView.OnCloseListener?, @JvmField val focusHelper: FreeFocusHelper)
