/*
 * A mutable result record that a policy fills in; all three fields start at 0.
 */
package modules

/** Both versions found for a module and the pick: -1 the local one, 1 the remote one, 0 none. */
class VersionSelection {
    @JvmField
    var localVersion = 0

    @JvmField
    var remoteVersion = 0

    @JvmField
    var selection = 0
}
