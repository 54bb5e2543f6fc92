package transport

/** One upload: the address to post to, the API key that goes with it (or none) and the body. */
class RequestHolder(@JvmField val url: Any?, @JvmField val apiKey: Any?, @JvmField val body: Any?)
