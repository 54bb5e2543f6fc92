package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The error of a service response. No fields of its own are read or written. */
public final class ResponseError extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ResponseError DEFAULT_INSTANCE;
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
                return newMessageInfo(ResponseError.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new ResponseError();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ResponseError.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ResponseError.PARSER;
                if(parser == null) {
                    Class lock = ResponseError.class;
                    synchronized(lock) {
                        parser = ResponseError.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ResponseError.PARSER = parser;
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
        DEFAULT_INSTANCE = new ResponseError();
        GeneratedMessageLite.registerDefaultInstance(ResponseError.class, ResponseError.DEFAULT_INSTANCE);
    }

    public ResponseError() {
        super();
    }

    public static ResponseError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
