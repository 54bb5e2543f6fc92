package app.ads2

import com.ironsource.Sc
import com.ironsource.pa

internal class AdSession(val instanceId: String, val adId: String) {
    /**
     * Built from instanceId alone; adId does not reach the handle.
     */
    val sessionHandle: Sc = Sc(instanceId)

    // Unique id generated for each session.
    val uniqueInstanceId: String = pa.generateMultipleUniqueInstanceId()
}
