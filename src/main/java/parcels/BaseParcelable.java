/*
 * Fixes describeContents to the value given at construction; because the method is final,
 * subclasses can only choose that value through the constructor.
 */
package parcels;

import android.os.Parcelable;

/** A parcelable record that reports the same content flags for every instance. */
public abstract class BaseParcelable implements Parcelable {
    private final int contents;

    protected BaseParcelable(int contents) {
        this.contents = contents;
    }

    @Override
    public final int describeContents() {
        return contents;
    }
}
