package imaging

/** An image that is backed by a drawable. */
interface DrawableImage : Image
