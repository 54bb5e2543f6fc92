// Stand-in for react-native-video's player view (built from its sources by React Native's Gradle
// build, not served for the JVM): the source it loaded and its error event. There is no player
// here, so initialising one only takes the source.
package com.brentvatne.exoplayer

import cmcd.model.MediaItem

class VideoPlayerView {
    var isSourceLoaded = false
    var source: MediaItem? = null
    var playerInitFailed = false
    val eventEmitter = EventEmitter()

    fun initializePlayer(item: MediaItem?) {
        source = item
        isSourceLoaded = true
    }

    class EventEmitter {
        var onVideoError: (String, Throwable, String) -> Unit = { _, _, _ -> }
    }
}
