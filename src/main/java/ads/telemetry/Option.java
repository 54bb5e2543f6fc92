package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** An option of an ad profile. No fields of its own are read or written. */
public final class Option extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Option DEFAULT_INSTANCE;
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
                return newMessageInfo(Option.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Option();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Option.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Option.PARSER;
                if(parser == null) {
                    Class lock = Option.class;
                    synchronized(lock) {
                        parser = Option.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Option.PARSER = parser;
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
        DEFAULT_INSTANCE = new Option();
        GeneratedMessageLite.registerDefaultInstance(Option.class, Option.DEFAULT_INSTANCE);
    }

    public Option() {
        super();
    }

    public static Option getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
