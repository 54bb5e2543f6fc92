/*
 * Lists the platform constants for protobuf-lite, each keeping its wire number for getNumber; for
 * example, PLATFORM_ANDROID gives 1.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * The platform that an ad SDK reports itself on.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum Platform implements Internal.EnumLite {
    PLATFORM_UNSPECIFIED(0),
    PLATFORM_ANDROID(1),
    UNRECOGNIZED(-1);

    public final int value;

    private Platform(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, and asking for its number throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
