/*
 * Scans every billing.properties resource visible to the class loader, in order, and returns the
 * first version that passes validation, or null.
 */
package com.unity3d.services.store.gpbl.bridges.billingclient

import java.util.Properties

/**
 * Reads the version of the integrated billing client library from the billing.properties
 * resource bundled in the integrated library. Self-validates the artifact by requiring
 * client=billing and a numeric version.
 */
internal class BillingLibraryVersionReader(
    private val classLoader: ClassLoader? = BillingLibraryVersionReader::class.java.classLoader,
) {

    fun read(): String? {
        // A missing class loader or a failed resource lookup ends the scan with null.
        val resources = runCatching {
            classLoader?.getResources(BILLING_PROPERTIES)?.toList()
        }.getOrNull() ?: return null

        for (resource in resources) {
            // A resource that cannot be opened or parsed is skipped rather than aborting the loop.
            val version = runCatching { resource.openStream().use { stream ->
                val properties = Properties().also { it.load(stream) }
                val value = properties.getProperty(VERSION_KEY)?.trim()
                val client = properties.getProperty(CLIENT_KEY)?.trim()
                if (value != null && client == BILLING_CLIENT && value.matches(VERSION_PATTERN)) {
                    value
                } else {
                    null
                }
            } }.getOrNull()
            if (version != null) return version
        }
        return null
    }

    companion object {
        private const val BILLING_PROPERTIES = "billing.properties"
        private const val VERSION_KEY = "version"
        private const val CLIENT_KEY = "client"
        private const val BILLING_CLIENT = "billing"
        /**
         * Accepts dot-separated digit groups such as 7.1.1 or 8; a value like 7.0.0-beta fails the
         * whole match.
         */
        private val VERSION_PATTERN = Regex("\\d+(\\.\\d+)*")
    }
}
