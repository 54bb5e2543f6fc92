package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The attributes of named settings. No fields of its own are read or written. */
public final class Attributes extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Attributes DEFAULT_INSTANCE;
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
                return newMessageInfo(Attributes.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Attributes();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Attributes.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Attributes.PARSER;
                if(parser == null) {
                    Class lock = Attributes.class;
                    synchronized(lock) {
                        parser = Attributes.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Attributes.PARSER = parser;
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
        DEFAULT_INSTANCE = new Attributes();
        GeneratedMessageLite.registerDefaultInstance(Attributes.class, Attributes.DEFAULT_INSTANCE);
    }

    public Attributes() {
        super();
    }

    public static Attributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
