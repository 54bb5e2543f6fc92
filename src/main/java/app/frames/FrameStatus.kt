package app.frames

/**
 * How a drawn frame was had: from the frames rendered ahead, rendered when asked for, or the
 * nearest frame ready when it couldn't be rendered.
 */
enum class FrameStatus { SUCCESS, RENDERED, NEAREST }
