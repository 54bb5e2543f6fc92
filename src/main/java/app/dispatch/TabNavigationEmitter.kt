/*
 * Function object that reports a tab navigation change. Given an observer that must be a TabsHost,
 * it dispatches a NavigationStateChangedEvent addressed by surface id and view tag. The event
 * carries the captured state's selected key and provenance plus the initial-load, focus-change and
 * origin values.
 */
package app.dispatch

import com.facebook.react.uimanager.UIManagerHelper

import events.NavigationStateChangedEvent
import tabs.TabsHost

class TabNavigationEmitter(
     val navState: NavigationState,
     val isInitialLoad: Boolean,
     val isFocusChange: Boolean,
     val actionOrigin: ViewAnimationHelper,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val observer = input as NavigationObserver
        val screenKey = navState.selectedScreenKey
        val screenIndex = navState.provenance
        val emitter = (observer as TabsHost).eventEmitter
        emitter.eventDispatcher.dispatchEvent(
            NavigationStateChangedEvent(
                UIManagerHelper.getSurfaceId(emitter.hostView),
                emitter.viewTag,
                screenKey,
                screenIndex,
                isInitialLoad,
                isFocusChange,
                actionOrigin,
            )
        )
        return Unit
    }
}
