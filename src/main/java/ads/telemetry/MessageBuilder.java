/*
 * Builder that the field-less messages return from their builder hook; it only passes their
 * default instance to the protobuf-lite base builder.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The builder of the messages that are built without setters of their own. */
public final class MessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
