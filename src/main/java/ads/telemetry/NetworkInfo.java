package ads.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The network a device is on. */
public final class NetworkInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final NetworkInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int NETWORK_TYPE_FIELD_NUMBER = 1;
    private int networkType_;
    public static final int TELEPHONY_MANAGER_NETWORK_TYPE_FIELD_NUMBER = 2;
    private int telephonyManagerNetworkType_;

    public NetworkInfo() {

    }

    public static NetworkInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NetworkInfoBuilder newBuilder() {
        return (NetworkInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setNetworkType(NetworkInfo instance, int value) {
        instance.networkType_ = value;
    }

    public final int getNetworkType() {
        return networkType_;
    }

    public static void setTelephonyManagerNetworkType(NetworkInfo instance, int value) {
        instance.telephonyManagerNetworkType_ = value;
    }

    public final int getTelephonyManagerNetworkType() {
        return telephonyManagerNetworkType_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"networkType_", "telephonyManagerNetworkType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", objects);
            case 3:
                return new NetworkInfo();
            case 4:
                return new NetworkInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        NetworkInfo defaultInstance = new NetworkInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NetworkInfo.class, defaultInstance);
    }
}
