// Stand-in for react-native-video's picture-in-picture mode listener (built from its sources by
// React Native's Gradle build, not served for the JVM); there is no player here to tell.
package com.brentvatne.exoplayer

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

class PipModeListener : Consumer<PictureInPictureModeChangedInfo> {
    override fun accept(value: PictureInPictureModeChangedInfo) {
    }
}
