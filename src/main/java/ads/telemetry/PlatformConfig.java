package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PlatformConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int ANDROID_FIELD_NUMBER = 1;
    public static final int IOS_FIELD_NUMBER = 2;
    private static final PlatformConfig DEFAULT_INSTANCE = new PlatformConfig();
    private static volatile Parser PARSER;
    private Object platformSpecific_;
    private int platformSpecificCase_;

    public PlatformConfig() {
        super();
        this.platformSpecificCase_ = 0;
    }

    public static void setAndroid(PlatformConfig msg, CapabilityList value) {
        msg.getClass();
        value.getClass();
        msg.platformSpecific_ = value;
        msg.platformSpecificCase_ = 1;
    }

    public static PlatformConfigBuilder builder() {
        return (PlatformConfigBuilder)PlatformConfig.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch(method.ordinal()) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(PlatformConfig.DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[] {"platformSpecific_", "platformSpecificCase_", CapabilityList.class, EmptyMessage.class});
            }
            case 3: {
                return new PlatformConfig();
            }
            case 4: {
                return new PlatformConfigBuilder(PlatformConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return PlatformConfig.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PlatformConfig.PARSER;
                if(parser == null) {
                    Class classType = PlatformConfig.class;
                    synchronized(classType) {
                        parser = PlatformConfig.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PlatformConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PlatformConfig.class, PlatformConfig.DEFAULT_INSTANCE);
    }
}
