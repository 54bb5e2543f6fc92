package app.tracking

import app.publisher.NativeView

/** A registered native view under its id. */
class ViewEntry(@JvmField val id: String, @JvmField val nativeView: NativeView)
