/*
 * Enum of how an ad showing ended, each constant holding the protobuf number that getNumber
 * returns; getNumber throws for the catch-all constant.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * How the showing of an ad ended.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum ShowCompletionState implements Internal.EnumLite {
    SHOW_COMPLETION_STATE_UNSPECIFIED(0),
    SHOW_COMPLETION_STATE_SKIPPED(1),
    SHOW_COMPLETION_STATE_COMPLETED(2),
    UNRECOGNIZED(-1);

    public final int value;

    private ShowCompletionState(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // This rejects -1 so that it never passes as a real number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
