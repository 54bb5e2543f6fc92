package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A configuration value. No fields of its own are read or written. */
public final class ConfigValue extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ConfigValue DEFAULT_INSTANCE;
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
                return newMessageInfo(ConfigValue.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new ConfigValue();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigValue.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ConfigValue.PARSER;
                if(parser == null) {
                    Class lock = ConfigValue.class;
                    synchronized(lock) {
                        parser = ConfigValue.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ConfigValue.PARSER = parser;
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
        DEFAULT_INSTANCE = new ConfigValue();
        GeneratedMessageLite.registerDefaultInstance(ConfigValue.class, ConfigValue.DEFAULT_INSTANCE);
    }

    public ConfigValue() {
        super();
    }

    public static ConfigValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
