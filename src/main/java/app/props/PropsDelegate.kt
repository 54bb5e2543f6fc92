/*
 * Holds one untyped value whose meaning depends on which constructor ran, with kind recording that
 * choice. Each method casts value to the type it needs, so a method called on an instance of the
 * wrong kind fails at its cast with ClassCastException. The same object can act as a Kotlin
 * property delegate whose writes go through the abstract afterChange, or as a Facebook callback
 * that settles a stored Promise once and then clears it. It can also fan log messages out to the
 * writers of a LogConfig, flush an app registry's storage, or map React Native prop names onto a
 * wrapped view manager's setters. Subclasses supply afterChange and notifySuccess.
 */
package app.props

import app.engagement.AppComponents
import app.engagement.AppMeasurementContext as AppRegistry
import app.engagement.AppSettings
import app.engagement.StorageComponent
import app.logging.LogConfig
import app.logging.LogSeverity
import logging.Logger
import timing.Timer

import android.content.Context
import android.os.Bundle
import android.view.View

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.AppCall
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ColorPropConverter
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.BaseViewManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.google.android.gms.common.internal.Preconditions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Shared holder: the kind set by the constructor decides what the stored value is.
abstract class PropsDelegate : ReadWriteProperty<Any?, Any?>, FacebookCallback<Any?>, AppComponents, ViewManagerDelegate<View> {
    /**
     * Each constructor sets this: 3 for a registry, 4 for a Bundle, 5 for a view manager, 6 for a
     * LogConfig, or any number the caller passes. In this class only toString reads it.
     */
    val kind: Int
    /**
     * Mutable: setValue replaces it, and onError and onCancel set it to null after settling a
     * Promise.
     */
    var value: Any?

    constructor(value: Any?, kind: Int) {
        // The caller chooses both fields here; kind 0 gives the ObservableProperty form of
        // toString.
        this.kind = kind
        this.value = value
    }

    constructor(registry: AppRegistry) {
        kind = 3
        // A null registry is rejected here before it is stored, so flush always starts from a
        // stored registry.
        Preconditions.checkNotNull(registry)
        value = registry
    }

    constructor(config: LogConfig) {
        kind = 6
        value = config
    }

    constructor(mViewManager: BaseViewManager<*, *>) {
        kind = 5
        value = mViewManager
    }

    constructor() {
        kind = 4
        // Starts with a new empty Bundle; no method in this class reads value as a Bundle.
        value = Bundle()
    }

    /**
     * All five AppComponents getters throw unconditionally, so this class supplies none of those
     * components itself.
     */
    override fun getTimer(): Timer {
        throw NullPointerException()
    }

    override fun getSettings(): AppSettings {
        throw NullPointerException()
    }

    override fun getStorage(): StorageComponent {
        throw NullPointerException()
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    override fun getLogger(): Logger {
        throw NullPointerException()
    }

    // Applies a view prop through the wrapped view manager; unknown props are ignored.
    // React Native 0.86 names the Kotlin form of the delegate's methods apart from the Java form.
    @Suppress("UNCHECKED_CAST", "INAPPLICABLE_JVM_NAME")
    @JvmName("kotlinCompat\$setProperty")
    override fun setProperty(view: View, propName: String, value: Any?) {
        // Unchecked cast: a value that is not a BaseViewManager throws ClassCastException here,
        // before the prop name is checked.
        val viewManager = this.value as BaseViewManager<View, *>
        // A null value falls back per setter type: booleans to false, translate, rotation,
        // elevation and zIndex to 0, scale and opacity to 1, and radii and outline width and
        // offset to NaN. For example, opacity null gives 1.0f and 0.5 gives 0.5f. Numeric props
        // are cast to Double?, so a boxed non-Double number throws ClassCastException. An unknown
        // name reaches the empty else branch and changes nothing.
        when (propName) {
            "mixBlendMode" -> viewManager.setMixBlendMode(view, value as String?)
            "onPointerEnterCapture" -> viewManager.setPointerEnterCapture(view, value as Boolean? ?: false)
            "translateX" -> viewManager.setTranslateX(view, (value as Double?)?.toFloat() ?: 0.0f)
            "translateY" -> viewManager.setTranslateY(view, (value as Double?)?.toFloat() ?: 0.0f)
            "shadowColor" -> {
                val context = view.context
                // Colors pass through ColorPropConverter with the view's context instead of a
                // direct cast, unlike outlineColor, which is cast straight to Int?.
                viewManager.setShadowColor(view, ColorPropConverter.getColor(value, context, 0))
            }
            "outlineColor" -> viewManager.setOutlineColor(view, value as Int?)
            "outlineStyle" -> viewManager.setOutlineStyle(view, value as String?)
            "outlineWidth" -> viewManager.setOutlineWidth(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "onClick" -> viewManager.setClick(view, value as Boolean? ?: false)
            "filter" -> viewManager.setFilter(view, value as ReadableArray?)
            "opacity" -> viewManager.setOpacity(view, (value as Double?)?.toFloat() ?: 1.0f)
            "onPointerOutCapture" -> viewManager.setPointerOutCapture(view, value as Boolean? ?: false)
            "borderTopLeftRadius" -> viewManager.setBorderTopLeftRadius(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "onClickCapture" -> viewManager.setClickCapture(view, value as Boolean? ?: false)
            "onPointerMoveCapture" -> viewManager.setPointerMoveCapture(view, value as Boolean? ?: false)
            "screenReaderFocusable" -> viewManager.setScreenReaderFocusable(view, value as Boolean? ?: false)
            "scaleX" -> viewManager.setScaleX(view, (value as Double?)?.toFloat() ?: 1.0f)
            "scaleY" -> viewManager.setScaleY(view, (value as Double?)?.toFloat() ?: 1.0f)
            "testID" -> viewManager.setTestId(view, value as String?)
            "transformOrigin" -> viewManager.setTransformOrigin(view, value as ReadableArray?)
            "zIndex" -> viewManager.setZIndex(view, (value as Double?)?.toFloat() ?: 0.0f)
            "onPointerLeaveCapture" -> viewManager.setPointerLeaveCapture(view, value as Boolean? ?: false)
            "accessibilityHint" -> viewManager.setAccessibilityHint(view, value as String?)
            "accessibilityRole" -> viewManager.setAccessibilityRole(view, value as String?)
            "renderToHardwareTextureAndroid" -> viewManager.setRenderToHardwareTexture(view, value as Boolean? ?: false)
            "rotation" -> viewManager.setRotation(view, (value as Double?)?.toFloat() ?: 0.0f)
            "elevation" -> viewManager.setElevation(view, (value as Double?)?.toFloat() ?: 0.0f)
            "role" -> viewManager.setRole(view, value as String?)
            "onPointerEnter" -> viewManager.setPointerEnter(view, value as Boolean? ?: false)
            "onPointerLeave" -> viewManager.setPointerLeave(view, value as Boolean? ?: false)
            "accessibilityLiveRegion" -> viewManager.setAccessibilityLiveRegion(view, value as String?)
            "onPointerOverCapture" -> viewManager.setPointerOverCapture(view, value as Boolean? ?: false)
            "onPointerOut" -> viewManager.setPointerOut(view, value as Boolean? ?: false)
            "borderTopRightRadius" -> viewManager.setBorderTopRightRadius(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "borderBottomLeftRadius" -> viewManager.setBorderBottomLeftRadius(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "borderBottomRightRadius" -> viewManager.setBorderBottomRightRadius(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "boxShadow" -> viewManager.setBoxShadow(view, value as ReadableArray?)
            "importantForAccessibility" -> viewManager.setImportantForAccessibility(view, value as String?)
            "transform" -> viewManager.setTransform(view, value as ReadableArray?)
            "accessibilityLabel" -> viewManager.setAccessibilityLabel(view, value as String?)
            "accessibilityState" -> viewManager.setViewState(view, value as ReadableMap?)
            "accessibilityValue" -> viewManager.setAccessibilityValue(view, value as ReadableMap?)
            "onPointerMove" -> viewManager.setPointerMove(view, value as Boolean? ?: false)
            "onPointerOver" -> viewManager.setPointerOver(view, value as Boolean? ?: false)
            "backgroundColor" -> {
                val context = view.context
                viewManager.setBackgroundColor(view, ColorPropConverter.getColor(value, context, 0))
            }
            "borderRadius" -> viewManager.setBorderRadius(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "outlineOffset" -> viewManager.setOutlineOffset(view, (value as Double?)?.toFloat() ?: Float.NaN)
            "accessibilityActions" -> viewManager.setAccessibilityActions(view, value as ReadableArray?)
            "accessibilityCollection" -> viewManager.setAccessibilityCollection(view, value as ReadableMap?)
            "accessibilityLabelledBy" -> viewManager.setAccessibilityLabelledBy(view, DynamicFromObject(value))
            "accessibilityCollectionItem" -> viewManager.setAccessibilityCollectionItem(view, value as ReadableMap?)
            "nativeID" -> viewManager.setNativeId(view, value as String?)
            else -> {
            }
        }
    }

    /**
     * Every command is ignored; args is never read.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("kotlinCompat\$receiveCommand")
    override fun receiveCommand(view: View, commandName: String, args: ReadableArray) {
    }

    /**
     * Returns the stored value whatever the kind, with no cast.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    /**
     * Rejects the stored Promise, then clears value, so a later onError or onCancel finds null and
     * does nothing.
     */
    override fun onError(error: FacebookException) {
        val promise = value as Promise?
        if (promise != null) {
            promise.reject(error)
            value = null
        }
    }

    /**
     * When value is null, nothing is forwarded.
     */
    fun notifyCancel(appCall: AppCall) {
        val v = value as FacebookCallback<*>?
        v?.onCancel()
    }

    /**
     * Forwards the error to the stored callback; when value is null, nothing happens.
     */
    fun notifyError(appCall: AppCall, error: FacebookException) {
        val v = value as FacebookCallback<*>?
        v?.onError(error)
    }

    fun logMessage(tag: String, message: String, throwable: Throwable?, severity: LogSeverity) {
        // Every writer receives the same call, with message before tag, the reverse of this
        // method's parameter order.
        for (writer in (value as LogConfig).writers) {
            writer.log(message, tag, throwable, severity)
        }
    }

    fun flush() {
        val storage = (value as AppRegistry).storage
        // The registry's initialization check runs on the storage before flush is called on it.
        AppRegistry.ensureInitialized(storage)
        storage.flush()
    }

    override fun onCancel() {
        // Cancellation resolves the Promise rather than rejecting it, with a map holding
        // isCancelled = true, then clears value so the Promise is settled only once.
        if (value as Promise? != null) {
            val map = Arguments.createMap()
            map.putBoolean("isCancelled", true)
            (value as Promise).resolve(map)
            value = null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        // The new value is stored before afterChange runs, so the hook already sees it in place
        // and receives the previous value as oldValue.
        this.value = value
        afterChange(oldValue, property, value)
    }

    override fun toString(): String {
        // Only kind 0 gets the ObservableProperty text; every other kind uses the inherited
        // toString.
        return when (kind) {
            0 -> "ObservableProperty(value=$value)"
            else -> super.toString()
        }
    }

    /**
     * Called by setValue after every write, including a write of an unchanged value.
     */
    abstract fun afterChange(oldValue: Any?, property: KProperty<*>, newValue: Any?)

    abstract fun notifySuccess(appCall: AppCall, results: Bundle?)
}
