package annotations

/**
 * Marks code that Nitro's code generator wrote from the module specs; kept at run time so that the
 * native side can find it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NitroGenerated
