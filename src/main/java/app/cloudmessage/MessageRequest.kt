/*
 * writeToParcel writes the version code and then the bundle, so whatever reads the parcel must
 * take an int before the bundle.
 */
package app.cloudmessage

import android.os.Bundle
import android.os.Parcel

/** A request to the cloud messaging service: its data and the app's version code. */
class MessageRequest(@JvmField val data: Bundle) {
    @JvmField
    var versionCode = 0

    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeBundle(data)
    }
}
