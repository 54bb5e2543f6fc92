/*
 * Runs one of two deferred jobs, chosen by kind. For 0 it decodes the payload bytes into the
 * image, font or audio of the FileAsset in target, then passes Unit to the callback's S and
 * returns what S returns. For any other kind it repoints the React host's packager settings and
 * bundle name, then reloads the host. Each field is untyped, so each branch casts it, and a value
 * of the wrong type throws ClassCastException.
 */
package com.jalderix.nitro.rive

import a9.q_2
import app.rive.runtime.kotlin.core.AudioAsset
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.core.FontAsset
import app.rive.runtime.kotlin.core.ImageAsset
import app.rive.runtime.kotlin.core.RiveAudio
import app.rive.runtime.kotlin.core.RiveFont
import app.rive.runtime.kotlin.core.RiveRenderImage

import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.runtime.ReactHostImpl

class RiveSuspendTask(
  val kind: Int,
  val owner: Any?,
  val payload: Any?,
  val target: Any?,
  val callback: Any?,
) {
  suspend fun run(): Any? {
    when (kind) {
      0 -> { // ASSET_LOAD
        @Suppress("UNCHECKED_CAST")
        val bytes = payload as ByteArray
        val asset = target as FileAsset
        // An asset that is not an image, font or audio throws here, so the callback is never
        // signalled.
        when (asset) {
          is ImageAsset -> asset.image = RiveRenderImage.fromEncoded(bytes)
          is FontAsset -> asset.font = RiveFont.make(bytes)
          is AudioAsset -> asset.audio = RiveAudio.make(bytes)
          else -> throw NoWhenBranchMatchedException()
        }
        @Suppress("UNCHECKED_CAST")
        val signal = callback as q_2<Unit>
        return signal.S(Unit)
      }
      else -> { // RELOAD_RUNTIME
        val host = owner as ReactHostImpl
        val devSupportManager = host.devSupportManager as DevSupportManagerBase
        // The connection is closed before the settings and bundle name change, and the reload
        // comes last, after everything is set.
        devSupportManager.devServerHelper.closePackagerConnection()
        val packagerConnectionSettings =
          (host.devSupportManager as DevSupportManagerBase).devSettings.packagerConnectionSettings
        // The packager query mapper, kept by PackagerConnectionSettings for every connection
        @Suppress("UNCHECKED_CAST")
        packagerConnectionSettings.setPackagerOptionsUpdater(payload as (Map<String, String>) -> Map<String, String>)
        // The packager host override; an empty host clears it
        val rawHost = target as String
        if (rawHost.isEmpty()) {
          packagerConnectionSettings.resetDebugServerHost()
        } else {
          packagerConnectionSettings.debugServerHost = rawHost
        }
        // In this branch, callback carries the bundle name as a String, not a function.
        val jsAppBundleName = callback as String
        (host.devSupportManager as DevSupportManagerBase).jsAppBundleName = jsAppBundleName
        host.reload("Changed bundle source")
        return Unit
      }
    }
  }
}
