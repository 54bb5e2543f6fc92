package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A service endpoint. No fields of its own are read or written. */
public final class Endpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Endpoint DEFAULT_INSTANCE;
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
                return newMessageInfo(Endpoint.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Endpoint();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Endpoint.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Endpoint.PARSER;
                if(parser == null) {
                    Class lock = Endpoint.class;
                    synchronized(lock) {
                        parser = Endpoint.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Endpoint.PARSER = parser;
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
        DEFAULT_INSTANCE = new Endpoint();
        GeneratedMessageLite.registerDefaultInstance(Endpoint.class, Endpoint.DEFAULT_INSTANCE);
    }

    public Endpoint() {
        super();
    }

    public static Endpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
