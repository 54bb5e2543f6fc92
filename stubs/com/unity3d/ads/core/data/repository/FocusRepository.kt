// Stand-in for Unity Ads' focus repository (ad SDK): which activity holds window focus.
package com.unity3d.ads.core.data.repository

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow

fun interface FocusRepository {
    fun getFocusState(): Flow<FocusState>
}

sealed class FocusState {
    class Focused(val activity: WeakReference<Activity>) : FocusState()

    object Unfocused : FocusState()
}
