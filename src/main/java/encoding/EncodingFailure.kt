package encoding

/** An object that its encoders couldn't encode. */
typealias EncodingFailure = com.google.firebase.encoders.EncodingException
