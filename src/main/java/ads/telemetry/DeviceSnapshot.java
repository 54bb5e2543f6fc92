package ads.telemetry;

/**
 * Groups static and dynamic device information with a monitoring event.
 */
public final class DeviceSnapshot extends
    com.google.protobuf.GeneratedMessageLite
    implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
  private StaticDeviceInfo staticDeviceInfo_;

  public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
  private Route dynamicDeviceInfo_;

  public static final int MONITORING_EVENT_FIELD_NUMBER = 3;
  private MonitoringEvent monitoringEvent_;

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "staticDeviceInfo_",
            "dynamicDeviceInfo_",
            "monitoringEvent_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001\u0003\u1009\u0002";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new DeviceSnapshot();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
           synchronized (DeviceSnapshot.class) {
             parser = PARSER;
             if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
  }
  throw new UnsupportedOperationException();
  }


  private static final DeviceSnapshot DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceSnapshot();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceSnapshot.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
