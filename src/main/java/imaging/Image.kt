package imaging

/** An image that a view can show. */
interface Image
