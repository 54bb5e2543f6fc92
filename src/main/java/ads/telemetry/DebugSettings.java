package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The debug settings of an SDK configuration. No fields of its own are read or written. */
public final class DebugSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final DebugSettings DEFAULT_INSTANCE;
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
                return newMessageInfo(DebugSettings.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new DebugSettings();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DebugSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = DebugSettings.PARSER;
                if(parser == null) {
                    Class lock = DebugSettings.class;
                    synchronized(lock) {
                        parser = DebugSettings.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            DebugSettings.PARSER = parser;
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
        DEFAULT_INSTANCE = new DebugSettings();
        GeneratedMessageLite.registerDefaultInstance(DebugSettings.class, DebugSettings.DEFAULT_INSTANCE);
    }

    public DebugSettings() {
        super();
    }

    public static DebugSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
