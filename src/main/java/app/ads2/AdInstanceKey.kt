/*
 * Pairs an instance id with an ad id and prints them for logging.
 */
package app.ads2

class AdInstanceKey(val instanceId: String, val adId: String) {
    override fun toString(): String = "[instanceId: '$instanceId', adId: '$adId']"
}
