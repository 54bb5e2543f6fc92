package image.size

/** A width and a height. */
data class AudioSampleBuffer(val width: Int, val height: Int)
