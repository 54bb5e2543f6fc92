/*
 * Acts as several factories at once, with the instance's fixed kind choosing what each method
 * builds and every call returning a new object. As a Provider, get() returns a React Native view
 * manager, and as a Factory, create() returns an empty collection. The two methods read kind over
 * different ranges: get() matches 0 to 6 and create() matches 8 to 15. Any other value falls
 * through to that method's default branch, so a kind meant for one method still yields an object
 * from the other.
 */
package app.evvinia;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.p;
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.text.PreparedLayoutTextViewManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.text.SelectableTextViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;
import com.facebook.react.views.virtual.view.ReactVirtualViewManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.inject.Provider;

import com.google.gson.internal.LinkedTreeMap;
import app.collections.Factory;

import app.config.Defaults;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;

public final class ViewManagerFactory implements Provider, Factory, ActivityResultCallback {
    /**
     * Set once in the constructor, so a given instance always picks the same branch in get() and
     * the same branch in create().
     */
    public final int kind;

    public ViewManagerFactory(int kind) {
       this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                return new ReactTextInputManager();
            }
            case 1: {
                // The feature flag is read on every call, so a flag change affects only managers
                // created after it.
                return ReactNativeFeatureFlags.enablePreparedTextLayout() ? new PreparedLayoutTextViewManager() : new ReactTextViewManager();
            }
            case 2: {
                return new SelectableTextViewManager();
            }
            case 3: {
                return new ReactViewManager();
            }
            case 4: {
                return new ReactVirtualViewManager();
            }
            case 5: {
                return new ReactUnimplementedViewManager();
            }
            case 6: {
                return new ReactHorizontalScrollViewManager();
            }
            default: {
                // Reached for kind 7 and for every value outside 0 to 6, including the 8 to 15
                // range used by create().
                return new ReactHorizontalScrollContainerViewManager();
            }
        }
    }

    @Override
    public Object create() {
        // Cases start at 8. For example, kind 3, which gives a ReactViewManager from get(), gives
        // a TreeMap here.
        switch (kind) {
            case 8: {
                return new ArrayList();
            }
            case 9: {
                return new ConcurrentHashMap();
            }
            case 10: {
                return new ConcurrentSkipListMap();
            }
            case 11: {
                return new LinkedHashSet();
            }
            case 12: {
                return new TreeSet();
            }
            case 13: {
                return new ArrayDeque();
            }
            case 14: {
                return new LinkedTreeMap(true);
            }
            case 15: {
                return new LinkedHashMap();
            }
            default: {
                // Covers every kind outside 8 to 15, including 0 to 7 and anything from 16 up.
                return new TreeMap();
            }
        }
    }

    @Override
    public void onActivityResult(Object object) {
        p result = (p) object;
        int value = Defaults.defaultValue.value;
    }
}
