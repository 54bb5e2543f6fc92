// Stand-in for Unity Ads' time and id helpers (ad SDK).
package com.unity3d.ads.core.extensions

import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.TimeMark

/** Milliseconds since the mark, with their fraction. */
fun TimeMark.elapsedMillis(): Double = elapsedNow().toDouble(DurationUnit.MILLISECONDS)

/** The UUID whose 16 bytes these are. */
fun ByteString.toUUID(): UUID {
    val buffer = ByteBuffer.wrap(toByteArray())
    return UUID(buffer.long, buffer.long)
}
