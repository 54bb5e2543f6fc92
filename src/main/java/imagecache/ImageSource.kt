package imagecache

import android.net.Uri

/** Where an image of one size comes from. */
class ImageSource(@JvmField val uri: Uri)
