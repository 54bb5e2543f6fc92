package imagetarget

/** What a loaded image is shown in. */
interface ImageTarget
