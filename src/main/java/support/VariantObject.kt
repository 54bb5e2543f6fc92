package support

/** A value picked by its variant; SessionListenerGroup keeps variant 5 as its factory. */
class VariantObject(val variant: Int)
