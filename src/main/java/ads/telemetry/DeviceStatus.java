package ads.telemetry;

/**
 * Information about the device.
 */
public final class DeviceStatus extends
    com.google.protobuf.GeneratedMessageLite
    implements com.google.protobuf.MessageLiteOrBuilder {
  // Each setter also marks its field as present in bitField0_.
  private int bitField0_;
  public static final int NETWORK_CONNECTED_FIELD_NUMBER = 1;
  private boolean networkConnected_;
  public static void setNetworkConnected(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000001;
    status.networkConnected_ = value;
  }

  public static final int NETWORK_TYPE_FIELD_NUMBER = 2;
  private int networkType_;
  public static void setNetworkTypeValue(DeviceStatus status, int value) {
    status.bitField0_ |= 0x00000002;
    status.networkType_ = value;
  }

  public static final int NETWORK_METERED_FIELD_NUMBER = 3;
  private boolean networkMetered_;
  public static void setNetworkMetered(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000004;
    status.networkMetered_ = value;
  }

  public static final int TELEPHONY_MANAGER_NETWORK_TYPE_FIELD_NUMBER = 4;
  private int telephonyManagerNetworkType_;
  public static void setTelephonyManagerNetworkTypeValue(DeviceStatus status, int value) {
    status.bitField0_ |= 0x00000008;
    status.telephonyManagerNetworkType_ = value;
  }

  public static final int ADB_ENABLED_FIELD_NUMBER = 5;
  private boolean adbEnabled_;
  public static void setAdbEnabled(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000010;
    status.adbEnabled_ = value;
  }

  public static final int USB_CONNECTED_FIELD_NUMBER = 6;
  private boolean usbConnected_;
  public static void setUsbConnected(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000020;
    status.usbConnected_ = value;
  }

  public static final int VOLUME_FIELD_NUMBER = 7;
  private double volume_;
  public static void setVolume(DeviceStatus status, double value) {
    status.bitField0_ |= 0x00000040;
    status.volume_ = value;
  }

  public static final int MAX_VOLUME_FIELD_NUMBER = 8;
  private double maxVolume_;
  public static void setMaxVolume(DeviceStatus status, double value) {
    status.bitField0_ |= 0x00000080;
    status.maxVolume_ = value;
  }

  public static final int DEVICE_UP_TIME_FIELD_NUMBER = 9;
  private long deviceUpTime_;
  public static void setDeviceUpTime(DeviceStatus status, long value) {
    status.bitField0_ |= 0x00000100;
    status.deviceUpTime_ = value;
  }

  public static final int DEVICE_ELAPSED_REALTIME_FIELD_NUMBER = 10;
  private long deviceElapsedRealtime_;
  public static void setDeviceElapsedRealtime(DeviceStatus status, long value) {
    status.bitField0_ |= 0x00000200;
    status.deviceElapsedRealtime_ = value;
  }

  public static final int AIRPLANE_MODE_FIELD_NUMBER = 11;
  private boolean airplaneMode_;
  public static void setAirplaneMode(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000400;
    status.airplaneMode_ = value;
  }

  public static final int STAY_ON_WHILE_PLUGGED_IN_FIELD_NUMBER = 12;
  private boolean stayOnWhilePluggedIn_;
  public static void setStayOnWhilePluggedIn(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00000800;
    status.stayOnWhilePluggedIn_ = value;
  }

  public static final int SD_CARD_PRESENT_FIELD_NUMBER = 13;
  private boolean sdCardPresent_;
  public static void setSdCardPresent(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00001000;
    status.sdCardPresent_ = value;
  }

  public static final int NETWORK_CAPABILITY_TRANSPORTS_FIELD_NUMBER = 14;
  private NetworkCapabilityTransports networkCapabilityTransports_;
  public static void setNetworkCapabilityTransports(DeviceStatus status, NetworkCapabilityTransports value) {
    value.getClass();
    status.networkCapabilityTransports_ = value;
    status.bitField0_ |= 0x00002000;
  }

  public static final int CHARGING_TYPE_FIELD_NUMBER = 15;
  private int chargingType_;
  public static void setChargingTypeValue(DeviceStatus status, int value) {
    status.bitField0_ |= 0x00004000;
    status.chargingType_ = value;
  }

  public static final int FREE_DISK_SPACE_INTERNAL_FIELD_NUMBER = 16;
  private long freeDiskSpaceInternal_;
  public static void setFreeDiskSpaceInternal(DeviceStatus status, long value) {
    status.bitField0_ |= 0x00008000;
    status.freeDiskSpaceInternal_ = value;
  }

  public static final int SCREEN_BRIGHTNESS_FIELD_NUMBER = 17;
  private double screenBrightness_;
  public static void setScreenBrightness(DeviceStatus status, double value) {
    status.bitField0_ |= 0x00010000;
    status.screenBrightness_ = value;
  }

  public static final int JVM_FREE_MEMORY_FIELD_NUMBER = 18;
  private long jvmFreeMemory_;
  public static void setJvmFreeMemory(DeviceStatus status, long value) {
    status.bitField0_ |= 0x00020000;
    status.jvmFreeMemory_ = value;
  }

  public static final int JVM_TOTAL_MEMORY_FIELD_NUMBER = 19;
  private long jvmTotalMemory_;
  public static void setJvmTotalMemory(DeviceStatus status, long value) {
    status.bitField0_ |= 0x00040000;
    status.jvmTotalMemory_ = value;
  }

  public static final int FONT_SCALE_FIELD_NUMBER = 20;
  private float fontScale_;
  public static void setFontScale(DeviceStatus status, float value) {
    status.bitField0_ |= 0x00080000;
    status.fontScale_ = value;
  }

  public static final int ANIMATOR_SCALE_FIELD_NUMBER = 21;
  private float animatorScale_;
  public static void setAnimatorScale(DeviceStatus status, float value) {
    status.bitField0_ |= 0x00100000;
    status.animatorScale_ = value;
  }

  public static final int ACCESSIBILITY_DISPLAY_DALTONIZER_FIELD_NUMBER = 22;
  private int accessibilityDisplayDaltonizer_;
  public static void setAccessibilityDisplayDaltonizerValue(DeviceStatus status, int value) {
    status.bitField0_ |= 0x00200000;
    status.accessibilityDisplayDaltonizer_ = value;
  }

  public static final int DISPLAY_INVERSION_ENABLED_FIELD_NUMBER = 23;
  private boolean displayInversionEnabled_;
  public static void setDisplayInversionEnabled(DeviceStatus status, boolean value) {
    status.bitField0_ |= 0x00400000;
    status.displayInversionEnabled_ = value;
  }

   public static SignalBuilder newDefaultBuilder() {
    return (SignalBuilder) DEFAULT_INSTANCE.createBuilder();
  }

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
            "networkConnected_",
            "networkType_",
            "networkMetered_",
            "telephonyManagerNetworkType_",
            "adbEnabled_",
            "usbConnected_",
            "volume_",
            "maxVolume_",
            "deviceUpTime_",
            "deviceElapsedRealtime_",
            "airplaneMode_",
            "stayOnWhilePluggedIn_",
            "sdCardPresent_",
            "networkCapabilityTransports_",
            "chargingType_",
            "freeDiskSpaceInternal_",
            "screenBrightness_",
            "jvmFreeMemory_",
            "jvmTotalMemory_",
            "fontScale_",
            "animatorScale_",
            "accessibilityDisplayDaltonizer_",
            "displayInversionEnabled_",
          };
          String info =
              "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0000\u0000\u0001\u1007\u0000" +
              "\u0002\u1004\u0001\u0003\u1007\u0002\u0004\u1004\u0003\u0005\u1007\u0004\u0006" +
              "\u1007\u0005\u0007\u1000\u0006\b\u1000\u0007\t\u1002\b\n\u1002\t\u000b\u1007\n" +
              "\f\u1007\u000b\r\u1007\f\u000e\u1009\r\u000f\u1004\u000e\u0010\u1002\u000f\u0011" +
              "\u1000\u0010\u0012\u1002\u0011\u0013\u1002\u0012\u0014\u1001\u0013\u0015\u1001" +
              "\u0014\u0016\u1004\u0015\u0017\u1007\u0016";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new DeviceStatus();
      }
      case 4: {
        return new SignalBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
           synchronized (DeviceStatus.class) {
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


  private static final DeviceStatus DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceStatus();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DeviceStatus.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
