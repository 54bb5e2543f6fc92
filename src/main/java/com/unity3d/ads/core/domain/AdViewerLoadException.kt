/*
 * Plain exception type that carries only a message string.
 */
package com.unity3d.ads.core.domain

class AdViewerLoadException(message: String) : Exception(message)
