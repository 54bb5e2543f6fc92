/*
 * Builds a CapabilityList: additions run copyOnWrite first, then the message's static method turns
 * each Capability into its number.
 */
package ads.telemetry;

import com.google.android.gms.internal.measurement.r0_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CapabilityListBuilder extends GeneratedMessageLite.Builder<CapabilityList, CapabilityListBuilder> implements MessageLiteOrBuilder {
    public final void addAllCapabilities(Iterable<? extends Capability> iterable) {
        copyOnWrite();
        CapabilityList.addAllCapabilities((CapabilityList) this.instance, iterable);
    }

    /**
     * Reads the current instance without copyOnWrite, so it sees every value added so far.
     */
    public final r0_2 getCapabilities() {
        return ((CapabilityList) this.instance).getCapabilitiesList();
    }

    public CapabilityListBuilder(GeneratedMessageLite instance) {
        super((CapabilityList) instance);
    }
}
