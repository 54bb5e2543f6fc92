/*
 * Exercises one PropsDelegate type in the roles its constructors select. It forwards view props to
 * a ReactViewManager, rejects a Promise from a Facebook error callback, fans a log message out to
 * every LogWriter, flushes measurement storage, and serves as an observable property delegate. The
 * inner Delegate subclass writes each afterChange into the shared changes list, which only the
 * observed-value check reads. Its other overrides are empty, so each test sees only the base
 * class's behaviour.
 */
package app.props

import android.app.Application
import android.os.Bundle
import app.engagement.AppMeasurementContext
import app.engagement.StorageComponent
import app.logging.LogConfig
import app.logging.LogSeverity
import app.logging.LogWriter
import com.facebook.FacebookException
import com.facebook.internal.AppCall
import com.facebook.react.bridge.Promise
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import kotlin.reflect.KProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shared delegate's roles: view props, the Facebook callback's promise, log fan-out, storage flush, observed values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropsDelegateTest {
    /**
     * Filled by Delegate.afterChange as "name: old -> new"; JUnit makes a new test instance per
     * test method, so each test starts with it empty.
     */
    private val changes = mutableListOf<String>()

    /**
     * Inner so that afterChange can write to the enclosing test's changes list; each constructor
     * passes straight to the matching PropsDelegate constructor.
     */
    private inner class Delegate : PropsDelegate {
        constructor(value: Any?, kind: Int) : super(value, kind)
        constructor(viewManager: ReactViewManager) : super(viewManager)
        constructor(config: LogConfig) : super(config)
        constructor(registry: AppMeasurementContext) : super(registry)

        override fun afterChange(oldValue: Any?, property: KProperty<*>, newValue: Any?) {
            changes.add("${property.name}: $oldValue -> $newValue")
        }

        override fun notifySuccess(appCall: AppCall, results: Bundle?) {}

        override fun onSuccess(result: Any?) {}
    }

    @Test
    fun viewPropsGoToTheViewManagerWithTheirDefaults() {
        // React Native's feature flags and display metrics are set up by hand before the manager
        // and view are made.
        ReactNativeFeatureFlagsForTests.setUp()
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(RuntimeEnvironment.getApplication())
        val delegate = Delegate(ReactViewManager())
        val view = ReactViewGroup(RuntimeEnvironment.getApplication())
        // Opacity sets the view's alpha; translateX is accepted alongside it without changing
        // that.
        delegate.setProperty(view, "opacity", 0.5)
        delegate.setProperty(view, "translateX", 12.0)
        assertEquals(0.5f, view.alpha)
        // A null value resets opacity to its default, so alpha is back at 1.0, and an unknown prop
        // name is passed without throwing.
        delegate.setProperty(view, "opacity", null)
        delegate.setProperty(view, "unknownProp", 3.0)
        assertEquals(1.0f, view.alpha)
        // setProperty casts the held value to a view manager, so a delegate made around a String
        // throws ClassCastException.
        assertThrows(ClassCastException::class.java) { Delegate("not a view manager", 1).setProperty(view, "opacity", 1.0) }
    }

    @Test
    fun aFacebookErrorRejectsThePromiseOnce() {
        val promise = Mockito.mock(Promise::class.java)
        val delegate = Delegate(promise, 1)
        val error = FacebookException("denied")
        // Only the first error reaches the promise; the second error and the cancel after it are
        // dropped, which verifyNoMoreInteractions confirms.
        delegate.onError(error)
        delegate.onError(FacebookException("again"))
        delegate.onCancel()
        Mockito.verify(promise).reject(error)
        Mockito.verifyNoMoreInteractions(promise)
    }

    @Test
    fun logsFanOutFlushesNeedInitialisedStorageAndValuesAreObserved() {
        val written = mutableListOf<String>()
        val writers = listOf("a", "b").map { name -> LogWriter { message, tag, _, severity -> written.add("$name $tag $message $severity") } }
        // Each writer receives the message once, in list order, with tag, message and severity
        // unchanged.
        Delegate(LogConfig(writers)).logMessage("Net", "down", null, LogSeverity.ERROR)
        assertEquals(listOf("a Net down ERROR", "b Net down ERROR"), written)

        val context = AppMeasurementContext()
        context.storage = StorageComponent(context)
        val registry = Delegate(context)
        // flush throws IllegalStateException until the storage component is initialised; after
        // initialize the same call completes.
        assertThrows(IllegalStateException::class.java) { registry.flush() }
        context.storage.initialize()
        registry.flush()

        val observed = Delegate("first", 0)
        // Reads and writes of title go through observed, and each write calls afterChange with the
        // property's name and both values.
        var title: Any? by observed
        title = "second"
        assertEquals("second", title)
        assertEquals(listOf("title: first -> second"), changes)
        // toString reports the current value in ObservableProperty's form.
        assertEquals("ObservableProperty(value=second)", observed.toString())
    }
}
