package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** What a configuration wrapper hands on to. No fields of its own are read or written. */
public final class ConfigDelegate extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ConfigDelegate DEFAULT_INSTANCE;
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
                return newMessageInfo(ConfigDelegate.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new ConfigDelegate();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigDelegate.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ConfigDelegate.PARSER;
                if(parser == null) {
                    Class lock = ConfigDelegate.class;
                    synchronized(lock) {
                        parser = ConfigDelegate.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ConfigDelegate.PARSER = parser;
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
        DEFAULT_INSTANCE = new ConfigDelegate();
        GeneratedMessageLite.registerDefaultInstance(ConfigDelegate.class, ConfigDelegate.DEFAULT_INSTANCE);
    }

    public ConfigDelegate() {
        super();
    }

    public static ConfigDelegate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
