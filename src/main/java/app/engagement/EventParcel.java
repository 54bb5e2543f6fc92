/*
 * Parcelable record of a named event with its params, origin, timestamp and duration. Writing to a
 * parcel and the CREATOR are both handled by ParcelCreator. The copy constructor keeps another
 * event's name, params and origin but takes a new timestamp and duration.
 */
package app.engagement;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcels.BaseParcelable;
import text.StringHelper;

public final class EventParcel extends BaseParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreator(9);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long duration;
    public final long timestamp;

    public EventParcel(EventParcel other, long timestamp, long duration) {
        super(0);
        // A null source fails here, before any of its fields are read.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(other);
        this.name = other.name;
        this.params = other.params;
        this.origin = other.origin;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        String originText = this.origin;
        int length = String.valueOf(originText).length();
        String nameText = this.name;
        // Presizes the builder: 13 covers "origin=" plus ",name=", and 8 covers ",params=";
        // String.valueOf counts a null as the four characters of "null".
        StringBuilder sb = new StringBuilder(length + 13 + String.valueOf(nameText).length() + 8 + paramsText.length());
        sb.append("origin=").append(originText).append(",name=").append(nameText);
        // The text leaves out timestamp and duration.
        return StringHelper.appendAndBuild(",params=", paramsText, sb);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelCreator.write(this, parcel, i);
    }

    public EventParcel(String name, EventParams parcel, String origin, long timestamp, long duration) {
        super(0);
        this.name = name;
        this.params = parcel;
        this.origin = origin;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
