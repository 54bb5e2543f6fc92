/*
 * openChannel's result is nullable, so callers must handle getting no channel.
 */
package app.io

import java.nio.channels.FileChannel

/** Opens a channel to read from. */
interface ChannelSource {
    fun openChannel(): FileChannel?
}
