package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The payload of a service response. No fields of its own are read or written. */
public final class ResponsePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ResponsePayload DEFAULT_INSTANCE;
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
                return newMessageInfo(ResponsePayload.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new ResponsePayload();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ResponsePayload.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ResponsePayload.PARSER;
                if(parser == null) {
                    Class lock = ResponsePayload.class;
                    synchronized(lock) {
                        parser = ResponsePayload.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ResponsePayload.PARSER = parser;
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
        DEFAULT_INSTANCE = new ResponsePayload();
        GeneratedMessageLite.registerDefaultInstance(ResponsePayload.class, ResponsePayload.DEFAULT_INSTANCE);
    }

    public ResponsePayload() {
        super();
    }

    public static ResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
