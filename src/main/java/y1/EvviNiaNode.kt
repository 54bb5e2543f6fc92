package y1

import com.facebook.react.bridge.UIManager

/** A view-tree node backed by a React view: the UI manager that resolves its tag. */
class EvviNiaNode(@JvmField val uiManager: UIManager?, @JvmField val reactTag: Int) : ViewNode()
