/*
 * Pairs a static write with createFromParcel, which must read the same five fields in the same
 * order: name, the params Bundle, origin, then the two longs. Params travel as their inner Bundle,
 * and a null Bundle comes back as null params. The kind is fixed at construction, and reading with
 * any kind but EVENT throws instead of returning a record.
 */
package creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.engagement.EventParcel;
import app.engagement.EventParams;

/**
 * Writes and reads the app's parcelable records, one kind each; kind 9 is the event record. A
 * record is written as its fields in a fixed order: name, params, origin, timestamp, duration.
 */
public final class ParcelCreator implements Parcelable.Creator<EventParcel> {
    public static final int EVENT = 9;

    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static void write(EventParcel event, Parcel parcel, int flags) {
        parcel.writeString(event.name);
        parcel.writeBundle(event.params == null ? null : event.params.bundle);
        parcel.writeString(event.origin);
        parcel.writeLong(event.timestamp);
        parcel.writeLong(event.duration);
    }

    @Override
    public EventParcel createFromParcel(Parcel parcel) {
        if (kind != EVENT) {
            throw new IllegalStateException("No record of kind " + kind);
        }
        String name = parcel.readString();
        // The Bundle is read with this class's loader.
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        String origin = parcel.readString();
        long timestamp = parcel.readLong();
        long duration = parcel.readLong();
        return new EventParcel(name, bundle == null ? null : new EventParams(bundle), origin, timestamp, duration);
    }

    @Override
    public EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}
