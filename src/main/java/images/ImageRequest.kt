/*
 * failure starts as null and stays null for loads that haven't failed.
 */
package images

/** An image load under its key; failure is set once the load has failed. */
class ImageRequest(val key: String) {
    var failure: Throwable? = null
}
