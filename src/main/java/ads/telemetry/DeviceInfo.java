package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceInfo extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private int bitField0_;
    private static final DeviceInfo DEFAULT_INSTANCE;
    public static final int SYSTEM_BOOT_TIME_FIELD_NUMBER = 1;
    private long systemBootTime_;
    public static final int SIMULATOR_FIELD_NUMBER = 2;
    private boolean simulator_;
    public static final int BUILT_SDK_VERSION_FIELD_NUMBER = 3;
    private String builtSdkVersion_;
    public static final int SKADNETWORK_ID_FIELD_NUMBER = 4;
    private Internal.ProtobufList skadnetworkId_;
    public static final int SCREEN_SCALE_FIELD_NUMBER = 5;
    private int screenScale_;
    public static final int CAN_MAKE_PAYMENTS_FIELD_NUMBER = 6;
    private boolean canMakePayments_;
    public static final int XCODE_VERSION_FIELD_NUMBER = 7;
    private String xcodeVersion_;
    public static final int XCODE_BUILD_VERSION_FIELD_NUMBER = 8;
    private String xcodeBuildVersion_;
    public static final int XCODE_SDK_BUILD_VERSION_FIELD_NUMBER = 9;
    private String xcodeSdkBuildVersion_;
    public static final int BUNDLE_VERSION_FULL_FIELD_NUMBER = 10;
    private String bundleVersionFull_;
    public static final int USER_INTERFACE_IDIOM_FIELD_NUMBER = 11;
    private int userInterfaceIdiom_;
    public static final int AD_ATTRIBUTION_KIT_SUPPORTED_FIELD_NUMBER = 12;
    private boolean adAttributionKitSupported_;
    public static final int SKADNETWORK_BITMASK_FIELD_NUMBER = 13;
    private ByteString skadnetworkBitmask_;
    public static final int SKADNETWORK_MAP_VERSION_FIELD_NUMBER = 14;
    private int skadnetworkMapVersion_;
    private static volatile Parser PARSER;

    public DeviceInfo() {
        builtSdkVersion_ = "";
        skadnetworkId_ = GeneratedMessageLite.emptyProtobufList();
        xcodeVersion_ = "";
        xcodeBuildVersion_ = "";
        xcodeSdkBuildVersion_ = "";
        bundleVersionFull_ = "";
        skadnetworkBitmask_ = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "systemBootTime_", "simulator_", "builtSdkVersion_", "skadnetworkId_", "screenScale_", "canMakePayments_", "xcodeVersion_", "xcodeBuildVersion_", "xcodeSdkBuildVersion_", "bundleVersionFull_", "userInterfaceIdiom_", "adAttributionKitSupported_", "skadnetworkBitmask_", "skadnetworkMapVersion_"};
                String info = "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0001\u0000\u0001\u1002\u0000\u0002\u1007\u0001\u0003\u1208\u0002\u0004\u021a\u0005\u100b\u0003\u0006\u1007\u0004\u0007\u1208\u0005\b\u1208\u0006\t\u1208\u0007\n\u1208\b\u000b\u100c\t\f\u1007\n\r\u100a\u000b\u000e\u100b\f";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new DeviceInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new DeviceInfo();
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }
}
