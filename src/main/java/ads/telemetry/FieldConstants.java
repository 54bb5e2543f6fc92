/*
 * Holds one shared protobuf map-entry default instance, typed string-to-string, with string
 * defaults for both key and value.
 */
package ads.telemetry;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

abstract public class FieldConstants {
    public static final MapEntryLite<String, String> emptyStringField =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
