package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Where a request is routed. No fields of its own are read or written. */
public final class Route extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Route DEFAULT_INSTANCE;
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
                return newMessageInfo(Route.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Route();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Route.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Route.PARSER;
                if(parser == null) {
                    Class lock = Route.class;
                    synchronized(lock) {
                        parser = Route.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Route.PARSER = parser;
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
        DEFAULT_INSTANCE = new Route();
        GeneratedMessageLite.registerDefaultInstance(Route.class, Route.DEFAULT_INSTANCE);
    }

    public Route() {
        super();
    }

    public static Route getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
