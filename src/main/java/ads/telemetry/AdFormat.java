/*
 * Maps the ad format wire numbers 0 to 5 to constants and back. getNumber throws
 * IllegalArgumentException for UNRECOGNIZED. forNumber returns null for any number outside 0 to 5,
 * so forNumber(3) gives AD_FORMAT_BANNER while forNumber(6) and forNumber(-1) both give null,
 * never UNRECOGNIZED.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

public enum AdFormat implements Internal.EnumLite {
    AD_FORMAT_UNSPECIFIED(0),
    AD_FORMAT_INTERSTITIAL(1),
    AD_FORMAT_REWARDED(2),
    AD_FORMAT_BANNER(3),
    AD_FORMAT_MREC(4),
    AD_FORMAT_NATIVE(5),
    UNRECOGNIZED(-1);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static AdFormat forNumber(int value) {
        switch (value) {
            case 0: return AD_FORMAT_UNSPECIFIED;
            case 1: return AD_FORMAT_INTERSTITIAL;
            case 2: return AD_FORMAT_REWARDED;
            case 3: return AD_FORMAT_BANNER;
            case 4: return AD_FORMAT_MREC;
            case 5: return AD_FORMAT_NATIVE;
            default: return null;
        }
    }
}
