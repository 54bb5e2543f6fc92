/*
 * Lists the reasons an ad load can fail as protobuf-lite enum constants, each keeping the wire
 * number passed to its constructor and returned by getNumber.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * Why loading an ad failed.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum ErrorType implements Internal.EnumLite {
    ERROR_TYPE_UNSPECIFIED(0),
    ERROR_TYPE_DOWNLOAD_FAILED(1),
    ERROR_TYPE_TIMEOUT(2),
    ERROR_TYPE_AD_VIEWER(3),
    ERROR_TYPE_GATEWAY(4),
    ERROR_TYPE_INVALID_AD_MARKUP(5),
    UNRECOGNIZED(-1);

    public final int value;

    private ErrorType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED still stores -1 in value, but asking for its number throws, so callers must
        // check for it first.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
