package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The timeouts of an ad profile. No fields of its own are read or written. */
public final class Timeout extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Timeout DEFAULT_INSTANCE;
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
                return newMessageInfo(Timeout.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Timeout();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Timeout.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Timeout.PARSER;
                if(parser == null) {
                    Class lock = Timeout.class;
                    synchronized(lock) {
                        parser = Timeout.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Timeout.PARSER = parser;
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
        DEFAULT_INSTANCE = new Timeout();
        GeneratedMessageLite.registerDefaultInstance(Timeout.class, Timeout.DEFAULT_INSTANCE);
    }

    public Timeout() {
        super();
    }

    public static Timeout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
