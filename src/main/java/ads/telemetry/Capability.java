/*
 * Lists capabilities as protobuf enum constants, each tied to its wire number; CapabilityList
 * stores these numbers through getNumber.
 */
package ads.telemetry;

import com.google.protobuf.Internal;

public enum Capability implements Internal.EnumLite {
    CAPABILITY_UNSPECIFIED(0),
    CAPABILITY_WORK_MANAGER(1),
    CAPABILITY_WORK_MANAGER_DATABASE_IMPL(2),
    CAPABILITY_ANDROIDX_STARTUP_PROVIDER(3),
    CAPABILITY_CRONET(4),
    CAPABILITY_CRONET_FALLBACK_PROVIDER(5),
    CAPABILITY_OKHTTP3(6),
    CAPABILITY_PLAY_SERVICES_BASE(7),
    CAPABILITY_OMID(8),
    CAPABILITY_INSTALL_REFERRER(9),
    CAPABILITY_APP_SET_ID(10),
    CAPABILITY_FIREBASE_INSTALLATIONS(11),
    CAPABILITY_BILLING_CLIENT(12),
    CAPABILITY_AD_QUALITY(13),
    UNRECOGNIZED(-1);
    
    public final int value;

    private Capability(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number. Asking for its number throws, so passing it to
        // CapabilityList.addAllCapabilities fails instead of storing -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
