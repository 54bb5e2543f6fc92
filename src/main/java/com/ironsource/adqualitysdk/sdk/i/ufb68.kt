package com.ironsource.adqualitysdk.sdk.i

import com.ironsource.Ib
import com.ironsource.mediationsdk.logger.IronLog
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

// Removes the LevelPlay impression data listener passed as the first argument
class ufb68(@JvmField val ﾒ: ufb3a) : u3ef {
    override fun ﾒ(list: ArrayList<*>, ue: ue32): Any? {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        val listenerToRemove = list[0] as LevelPlayImpressionDataListener
        IronLog.API.info("removing listener: " + listenerToRemove.javaClass.simpleName)
        Ib.a_4.b(listenerToRemove)
        return null
    }
}
