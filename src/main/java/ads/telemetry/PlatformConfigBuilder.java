/*
 * Builds PlatformConfig messages through static setters on the message.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlatformConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlatformConfigBuilder(GeneratedMessageLite instance) {
        super(instance);
    }

    public void setAndroid(CapabilityList value) {
        this.copyOnWrite();
        // Stores the value as the android choice, case 1, replacing any other choice; a null value
        // throws.
        PlatformConfig.setAndroid((PlatformConfig)this.instance, value);
    }
}
