package handle

import app.tasks.TaskNode

/** A handle on one task node, of the given kind. */
class NodeHandle(@JvmField val node: TaskNode, @JvmField val kind: Int)
