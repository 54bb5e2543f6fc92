/*
 * Sends clicks through ClickDispatcher, whose integer kind picks the handler. Kind 14 turns a
 * click on a React view group into a ViewGroupClickEvent on the context's event dispatcher. Kind 0
 * clears a search field, and kind 2 toggles a password field's masking.
 */
package app.bridge

import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.events.EventDispatcherProvider
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ViewGroupClickEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ClickDispatcher's clicks on React's focusable views and on the app's text field icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickDispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A bridge context that also provides an EventDispatcher, so the view's click event reaches
     * the mock.
     */
    private class Context(base: Application, val dispatcher: EventDispatcher) : BridgeReactContext(base), EventDispatcherProvider {
        override fun getEventDispatcher() = dispatcher
    }

    @Test
    fun aFocusableReactViewsClickIsDispatchedAsAClickEvent() {
        val dispatcher = mock(EventDispatcher::class.java)
        // The view id becomes the event's view tag, which is checked below.
        val view = ReactViewGroup(Context(app, dispatcher)).apply { id = 7 }
        ClickDispatcher(view, 14).onClick(view)
        // The mock recorded exactly one dispatchEvent call, and its first argument is the event.
        val dispatched = mockingDetails(dispatcher).invocations.single { it.method.name == "dispatchEvent" }
        assertEquals(7, (dispatched.arguments[0] as ViewGroupClickEvent).viewTag)
    }

    @Test
    fun theFieldIconsClearTheTextAndToggleThePasswordKeepingTheCursor() {
        val search = SearchTextField(EditText(app).apply { setText("query") }, View(app))
        // Clicking the icon empties the text and hides the icon.
        ClickDispatcher(search, 0).onClick(search.iconView)
        assertEquals("", search.editText!!.text.toString())
        assertEquals(View.GONE, search.iconView.visibility)

        val password = PasswordToggleField(EditText(app).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            // Masked text with the cursor at 3, so the test can see whether the toggle keeps it.
            setSelection(3)
        }, View(app))
        ClickDispatcher(password, 2).onClick(password.iconView)
        // A null transformation method shows the text; the cursor stays at 3 and the icon becomes
        // activated.
        assertNull(password.editText.transformationMethod)
        assertEquals(3, password.editText.selectionEnd)
        assertTrue(password.iconView.isActivated)
    }
}
