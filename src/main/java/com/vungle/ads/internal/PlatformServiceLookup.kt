package com.vungle.ads.internal

import android.content.Context
import com.vungle.ads.internal.platform.PlatformService

/**
 * Looks up the [PlatformService] from the [ServiceLocator] of [context].
 */
class PlatformServiceLookup(private val context: Context) : Function0<Any?> {
    /**
     * Resolves the service on every call and does not hold on to it.
     */
    override fun invoke(): Any? {
        return ServiceLocator.getInstance(context).getService(PlatformService::class.java)
    }
}
