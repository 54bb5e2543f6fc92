package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The device facts that don't change while the app runs. No fields of its own are read or written. */
public final class StaticDeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final StaticDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(StaticDeviceInfo.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new StaticDeviceInfo();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return StaticDeviceInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = StaticDeviceInfo.PARSER;
                if(parser == null) {
                    Class lock = StaticDeviceInfo.class;
                    synchronized(lock) {
                        parser = StaticDeviceInfo.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            StaticDeviceInfo.PARSER = parser;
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
        DEFAULT_INSTANCE = new StaticDeviceInfo();
        GeneratedMessageLite.registerDefaultInstance(StaticDeviceInfo.class, StaticDeviceInfo.DEFAULT_INSTANCE);
    }

    public StaticDeviceInfo() {
        super();
    }

    public static StaticDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
