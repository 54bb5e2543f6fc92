package ads.telemetry;

public abstract class DefaultStringField {

	
	/**
	 * Shared default for a string-to-string entry: string key, string value, empty default.
	 */
	public static final com.google.protobuf.i0_2 defaultValue = new com.google.protobuf.i0_2(com.google.protobuf.Z0_2.STRING,
			com.google.protobuf.Z0_2.STRING, "");

	
	
}
