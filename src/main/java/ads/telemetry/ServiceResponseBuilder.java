/*
 * Builder for ServiceResponse. It adds no accessors and only hands the given default instance to
 * the base builder.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The builder of ServiceResponse. */
public final class ServiceResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ServiceResponseBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
