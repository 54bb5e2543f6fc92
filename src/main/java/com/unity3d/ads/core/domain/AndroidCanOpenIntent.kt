/*
 * Reports whether some activity can handle a URL by building an intent from the arguments and
 * asking the package manager to resolve it.
 */
package com.unity3d.ads.core.domain

import android.content.pm.PackageManager
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.properties.ApplicationContextProvider

class AndroidCanOpenIntent(
    private val contextProvider: ApplicationContextProvider,
    private val intentCreation: IntentCreation,
    private val logger: Logger,
) : CanOpenIntent {
    override fun invoke(
        url: String, action: String?, intentPackage: String?, data: Map<String, Any>?
    ): Boolean {
        // With no application context, it logs an error and answers false.
        val context = contextProvider.applicationContext ?: run {
            logger.error("AndroidCanOpenIntent: ApplicationContext not initialized")
            return false
        }

        val intent = intentCreation(url, action, intentPackage, data)
        // Only matches in the default category count, and any exception thrown while resolving
        // also answers false.
        return try {
            context.packageManager.resolveActivity(
                intent, PackageManager.MATCH_DEFAULT_ONLY
            ) != null
        } catch (e: Throwable) {
            false
        }
    }

}
