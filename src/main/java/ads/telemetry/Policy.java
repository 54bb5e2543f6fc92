package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A request policy (retries, timeouts) of an SDK configuration. No fields of its own are read or written. */
public final class Policy extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Policy DEFAULT_INSTANCE;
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
                return newMessageInfo(Policy.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Policy();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Policy.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Policy.PARSER;
                if(parser == null) {
                    Class lock = Policy.class;
                    synchronized(lock) {
                        parser = Policy.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Policy.PARSER = parser;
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
        DEFAULT_INSTANCE = new Policy();
        GeneratedMessageLite.registerDefaultInstance(Policy.class, Policy.DEFAULT_INSTANCE);
    }

    public Policy() {
        super();
    }

    public static Policy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
