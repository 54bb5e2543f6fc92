package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The feature flags of an SDK configuration. No fields of its own are read or written. */
public final class FeatureFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final FeatureFlags DEFAULT_INSTANCE;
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
                return newMessageInfo(FeatureFlags.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new FeatureFlags();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return FeatureFlags.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = FeatureFlags.PARSER;
                if(parser == null) {
                    Class lock = FeatureFlags.class;
                    synchronized(lock) {
                        parser = FeatureFlags.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            FeatureFlags.PARSER = parser;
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
        DEFAULT_INSTANCE = new FeatureFlags();
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, FeatureFlags.DEFAULT_INSTANCE);
    }

    public FeatureFlags() {
        super();
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
