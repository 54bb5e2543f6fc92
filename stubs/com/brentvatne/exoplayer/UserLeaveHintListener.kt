// Stand-in for react-native-video's user-leave-hint listener (built from its sources by React
// Native's Gradle build, not served for the JVM); there is no player here to tell.
package com.brentvatne.exoplayer

class UserLeaveHintListener : Runnable {
    override fun run() {
    }
}
