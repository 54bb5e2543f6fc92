/*
 * Keeps the tag arrays that a handler's config lists under waitFor, simultaneousHandlers and
 * blocksHandlers, indexed by handler tag, with one SparseArray per key on this instance.
 * applyConfig also links the handler back to this configurator before reading any key.
 */
package gesture

import android.util.SparseArray
import com.facebook.react.bridge.ReadableMap
import app.util4.ProcessEntry

class HandlerConfigurator {

    val myWaitForRelationMap: SparseArray<IntArray>
    val myWithRelationMap: SparseArray<IntArray>
    val myBlockRelationMap: SparseArray<IntArray>

    init {
        myWaitForRelationMap = SparseArray()
        myWithRelationMap = SparseArray()
        myBlockRelationMap = SparseArray()
    }

    /**
     * A key absent from config leaves any earlier entry for this tag untouched, while a present
     * key replaces it because SparseArray.put overwrites.
     */
    fun applyConfig(handler: ProcessEntry, config: ReadableMap) {
        handler.configurator = this

        if (config.hasKey("waitFor")) {
            val array: IntArray = readIntArray(config, "waitFor")
            myWaitForRelationMap.put(handler.handlerTag, array)
        }
        if (config.hasKey("simultaneousHandlers")) {
            val array: IntArray = readIntArray(config, "simultaneousHandlers")
            myWithRelationMap.put(handler.handlerTag, array)
        }
        if (config.hasKey("blocksHandlers")) {
            val array: IntArray = readIntArray(config, "blocksHandlers")
            myBlockRelationMap.put(handler.handlerTag, array)
        }
    }

    companion object {

        @JvmStatic
        fun readIntArray(config: ReadableMap, key: String): IntArray {
            val jsArray = config.getArray(key)
            // A key whose value is null passes hasKey but makes the !! throw NullPointerException.
            val size = jsArray!!.size()

            val array = IntArray(size)
            for (i in 0..<size) {
                array[i] = jsArray.getInt(i)
            }
            return array
        }
    }
}
