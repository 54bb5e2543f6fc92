package logging

import android.util.Log
import serializers.DataModel
import serializers.NullableModel

object AppLog {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** The serializer that also takes null; one already nullable is kept. */
    @JvmStatic
    fun makeNullable(model: DataModel): DataModel = model as? NullableModel ?: NullableModel(model)
}
