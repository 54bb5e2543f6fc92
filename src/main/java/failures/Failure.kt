package failures

/** An error to publish: OpenIAP's purchase error. */
typealias Failure = dev.hyo.openiap.OpenIapError
