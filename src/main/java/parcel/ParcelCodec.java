/*
 * Holds a single flags constant of zero and cannot be instantiated.
 */
package parcel;

/** The options that the sign-in calls write their parcels with; none are set. */
public final class ParcelCodec {
    public static final int flags = 0;

    private ParcelCodec() {
    }
}
