/*
 * Converts between mediation-provider constants and wire numbers: getNumber reads the stored
 * value, and forNumber switches on 0 to 2.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

/**
 * The mediation network that an ad SDK runs under.
 * UNRECOGNIZED (-1) stands for numbers this enum lacks.
 */
public enum MediationProvider implements Internal.EnumLite {
    MEDIATION_PROVIDER_UNSPECIFIED(0),
    MEDIATION_PROVIDER_CUSTOM(1),
    MEDIATION_PROVIDER_ADMOB(2),
    UNRECOGNIZED(-1);

    public final int value;

    private MediationProvider(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // -1 exists only as a marker for unknown numbers, so it is never handed out as a number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static MediationProvider forNumber(int value) {
        switch (value) {
            case 0:
                return MEDIATION_PROVIDER_UNSPECIFIED;
            case 1:
                return MEDIATION_PROVIDER_CUSTOM;
            case 2:
                return MEDIATION_PROVIDER_ADMOB;
            // Any other number, -1 included, gives null rather than UNRECOGNIZED, so callers must
            // handle null; for example, forNumber(3) returns null.
            default:
                return null;
        }
    }
}
