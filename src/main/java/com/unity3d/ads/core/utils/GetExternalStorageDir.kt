/*
 * Finds the root directory of the device's primary shared storage. It uses the StorageManager
 * volume on Android 11 and later, and the deprecated Environment call on older versions, returning
 * null whenever storage or the service is unavailable.
 */
package com.unity3d.ads.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.io.File

fun getExternalStorageDir(context: Context): File? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        primaryStorageVolumeDir(context)
    } else {
        legacyExternalStorageDir()
    }

fun legacyExternalStorageDir(): File? {
    val mediaState = Environment.getExternalStorageState()
    // Read-only media still counts as available; other states such as removed or unmounted give
    // null.
    return if (mediaState == Environment.MEDIA_MOUNTED || mediaState == Environment.MEDIA_MOUNTED_READ_ONLY) {
        @Suppress("DEPRECATION")
        Environment.getExternalStorageDirectory()
    } else {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun primaryStorageVolumeDir(context: Context): File? {
    val storageManager = context.getSystemService(StorageManager::class.java) ?: return null
    return storageManager.primaryStorageVolume?.directory
}
