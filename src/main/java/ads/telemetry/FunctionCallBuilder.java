/*
 * Wraps the given default instance in the protobuf-lite base builder and adds no setters of its
 * own.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The builder of FunctionCall. */
public final class FunctionCallBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FunctionCallBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
