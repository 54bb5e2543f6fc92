package com.ironsource.adqualitysdk.sdk.i

import com.ironsource.Ib
import com.ironsource.mediationsdk.logger.IronLog
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

// Adds the LevelPlay impression data listener passed as the first argument
class ufba2(@JvmField val ﾒ: ufb3a) : u3ef {
    override fun ﾒ(list: ArrayList<*>, ue: ue32): Any? {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        val listenerToAdd = list[0] as LevelPlayImpressionDataListener
        IronLog.API.info("adding listener: " + listenerToAdd.javaClass.simpleName)
        Ib.a_4.a(listenerToAdd)
        return null
    }
}
