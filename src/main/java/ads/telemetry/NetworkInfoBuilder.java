/*
 * Builder that sets network type fields on a NetworkInfo message, passing each value to a static
 * NetworkInfo setter on the builder's own instance.
 */
package ads.telemetry;

public final class NetworkInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public NetworkInfoBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


  public final void setNetworkType(int value) {
    // copyOnWrite must run before the write so that a message already built from this builder is
    // not changed.
    copyOnWrite();
    NetworkInfo.setNetworkType((NetworkInfo) instance, value);
  }

  public final void setTelephonyManagerNetworkType(int value) {
    copyOnWrite();
    NetworkInfo.setTelephonyManagerNetworkType((NetworkInfo) instance, value);
  }
}
