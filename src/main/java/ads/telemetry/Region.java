/*
 * Enum of operative event types, each constant holding the protobuf number that getNumber returns;
 * getNumber throws for the catch-all constant instead of returning its -1.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * The kind of operative event that an ad profile reports.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum Region implements Internal.EnumLite {
    OPERATIVE_EVENT_TYPE_UNSPECIFIED(0),
    OPERATIVE_EVENT_TYPE_LOAD_ERROR(1),
    UNRECOGNIZED(-1);

    public final int value;

    private Region(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // This check keeps -1 from ever being used as a real number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
