package app.log

import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject

/** Where the reports are stored: the Facebook SDK's instrument folder. */
object LogStorage {
    /** The stored report of that file name, or null when it can't be read. */
    @JvmStatic
    fun readFile(name: String): JSONObject? = InstrumentUtility.readFile(name, false)
}
