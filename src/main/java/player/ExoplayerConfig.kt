package player

import com.facebook.react.bridge.ReactApplicationContext

/** The player settings that the video view manager builds its players with, for one React context. */
class ExoplayerConfig(val reactContext: ReactApplicationContext)
