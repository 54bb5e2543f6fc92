package scaling

/** A way of scaling a drawing into its bounds, as a transform. */
interface TransformProvider
