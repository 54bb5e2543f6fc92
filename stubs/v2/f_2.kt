// Stand-in for an obfuscated React Native event base: React Native's own Event for one view of
// one surface.
package v2

import com.facebook.react.uimanager.events.Event

abstract class f_2(surfaceId: Int, viewTag: Int) : Event<f_2>(surfaceId, viewTag)
