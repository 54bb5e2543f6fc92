package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Where a configuration entry comes from. No fields of its own are read or written. */
public final class Source extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Source DEFAULT_INSTANCE;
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
                return newMessageInfo(Source.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new Source();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return Source.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Source.PARSER;
                if(parser == null) {
                    Class lock = Source.class;
                    synchronized(lock) {
                        parser = Source.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Source.PARSER = parser;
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
        DEFAULT_INSTANCE = new Source();
        GeneratedMessageLite.registerDefaultInstance(Source.class, Source.DEFAULT_INSTANCE);
    }

    public Source() {
        super();
    }

    public static Source getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
