/*
 * Shares one map-entry default for maps from string keys to FieldOptions messages.
 */
package ads.telemetry;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class FieldDescriptors {
    public static final MapEntryLite<String, FieldOptions> descriptor;

    static {
        // These defaults apply when a parsed entry omits its key or value.
        descriptor = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, FieldOptions.create());
    }
}
