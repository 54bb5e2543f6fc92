package imagerequest

/** A request for an image at one size. */
class ImageRequest(@JvmField val imageSize: ImageSize)
