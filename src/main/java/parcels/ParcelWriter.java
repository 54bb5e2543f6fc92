/*
 * Uninstantiable holder of static helpers; writeInterface writes exactly one strong-binder entry,
 * so a reader takes it back with readStrongBinder.
 */
package parcels;

import android.os.IInterface;
import android.os.Parcel;

/** Writes the values that binder calls carry. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** An interface goes as its binder, or null. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
