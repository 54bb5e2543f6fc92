package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The error that a payload envelope carries. No fields of its own are read or written. */
public final class PayloadError extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final PayloadError DEFAULT_INSTANCE;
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
                return newMessageInfo(PayloadError.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new PayloadError();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return PayloadError.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PayloadError.PARSER;
                if(parser == null) {
                    Class lock = PayloadError.class;
                    synchronized(lock) {
                        parser = PayloadError.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PayloadError.PARSER = parser;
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
        DEFAULT_INSTANCE = new PayloadError();
        GeneratedMessageLite.registerDefaultInstance(PayloadError.class, PayloadError.DEFAULT_INSTANCE);
    }

    public PayloadError() {
        super();
    }

    public static PayloadError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
