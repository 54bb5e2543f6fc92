/*
 * Writes a nullable Parcelable behind an int marker, so a reader must read that int before it
 * decides whether a value follows.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

/** Parcel helpers for binder calls. */
object ParcelHelper {
    /** Writes a presence flag, then the value: 0 alone for null, else 1 and the value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written with flags 0.
            value.writeToParcel(parcel, 0)
        }
    }
}
