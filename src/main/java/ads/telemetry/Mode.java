/*
 * Holds the mode constants with their wire numbers; MODE_UNSPECIFIED (0) is the only real value,
 * so getNumber either returns 0 or throws for UNRECOGNIZED.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * The mode of named settings.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum Mode implements Internal.EnumLite {
    MODE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    public final int value;

    private Mode(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
