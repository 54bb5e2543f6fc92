/*
 * Holds one shared protobuf lite map-entry template whose key and value are both string fields.
 */
package ads.telemetry;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class DefaultStringField {

	
	public static final MapEntryLite<String, String> defaultValue =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

	
	
}
