// Stand-in for an obfuscated Fresco controller listener, as the app's code was built against it:
// it hands Fresco's BaseControllerListener calls on to l (submitted) and j (final image set).
package x0

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener

open class g : BaseControllerListener<Any>() {
    open fun l(data: Any?, id: String) {
    }

    open fun j(id: String, info: Any?, animatable: Animatable?) {
    }

    override fun onSubmit(id: String, callerContext: Any?) = l(callerContext, id)

    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) = j(id, imageInfo, animatable)
}
