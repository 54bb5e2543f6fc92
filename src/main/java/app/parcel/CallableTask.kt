/*
 * Packages one of three jobs as a Callable. The constructor fixes both type and payload, so call()
 * can cast payload back without checks: type 0 is a view snapshot, type 1 a g0_2 request handed to
 * b5_2, and type 2 (or any other value) a v0 client whose branch ends by throwing.
 */
package app.parcel

import U3.L1_2
import U3.W_2
import U3.g0_2
import U3.v0
import U3.v_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.b5_2
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

public class CallableTask : Callable<Any?> {

  @JvmField
  public val type: Int

  @JvmField
  public val payload: Any

  override fun call(): Any? {
    return when (type) {
      0 -> {
        // Low-quality Base64 JPEG snapshot of the view; empty when it is gone or not laid out.
        val viewWeakRef: WeakReference<*> = payload as WeakReference<*>
        val view: View? = viewWeakRef.get() as View?
        if (view == null || view.width == 0 || view.height == 0) "" else {
          val berry: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
          val c: Canvas = Canvas(berry)
          view.draw(c)
          val bo: ByteArrayOutputStream = ByteArrayOutputStream()
          // Quality 10 on the 0–100 JPEG scale keeps the string short, and NO_WRAP emits the
          // Base64 text without line breaks.
          berry.compress(Bitmap.CompressFormat.JPEG, 10, bo)
          Base64.encodeToString(bo.toByteArray(), Base64.NO_WRAP)
        }
      }

      1 -> {
        val request: g0_2 = payload as g0_2
        b5_2(request.m)
      }

      else -> {
        val client: v0 = payload as v0
        client.a.V()
        val worker: W_2 = client.a.h_2
        L1_2.T(worker)
        worker.o()
        throw IllegalStateException(
            "Unexpected call on client side"
        )
      }
    }
  }

  public constructor(request: g0_2) {
    type = 1
    payload = request
  }

  public constructor(client: v0, event: v_2, callbackId: String) {
    type = 2
    payload = client
  }

  public constructor(rootView: View) {
    type = 0
    // Holding only a WeakReference lets the view be collected, and call() then returns an empty
    // string.
    payload = WeakReference(rootView)
  }
}
