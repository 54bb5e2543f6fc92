package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class NamedConfig extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final NamedConfig DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public static final int CONFIG_FIELD_NUMBER = 2;
    private ByteString config_;
    private static volatile Parser PARSER;

    public NamedConfig() {
        name_ = "";
        config_ = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"name_", "config_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new NamedConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NamedConfig.class) {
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
        DEFAULT_INSTANCE = new NamedConfig();
        GeneratedMessageLite.registerDefaultInstance(NamedConfig.class, DEFAULT_INSTANCE);
    }

    public final ByteString getConfig() {
        return config_;
    }

    public final String getName() {
        return name_;
    }
}
