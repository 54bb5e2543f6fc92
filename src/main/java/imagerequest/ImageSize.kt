package imagerequest

/** The size an image is asked for. */
enum class ImageSize { SMALL, DEFAULT, LARGE }
