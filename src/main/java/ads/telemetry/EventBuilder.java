/*
 * Builds AdClickInfo messages; every setter calls copyOnWrite, which gives the builder its own
 * mutable copy before a change, then forwards to a static AdClickInfo setter.
 */
package ads.telemetry;

public final class EventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
public EventBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
super(defaultInstance);
}

/**
 * Writes the click time; setDuration below writes the install time instead.
 */
public final void setTimestamp(long value) {
copyOnWrite();
AdClickInfo.setClickTime((AdClickInfo) instance, value);
}

public final void setDuration(long value) {
copyOnWrite();
AdClickInfo.setInstallTime((AdClickInfo) instance, value);
}

public final void setSuccess(boolean value) {
copyOnWrite();
AdClickInfo.setInstantExperienceLunch((AdClickInfo) instance, value);
}

public final void setMessage(String value) {
copyOnWrite();
AdClickInfo.setUrl((AdClickInfo) instance, value);
}

}
