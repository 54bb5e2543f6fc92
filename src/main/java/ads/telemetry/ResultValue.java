package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The value of a result. No fields of its own are read or written. */
public final class ResultValue extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ResultValue DEFAULT_INSTANCE;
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
                return newMessageInfo(ResultValue.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new ResultValue();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return ResultValue.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ResultValue.PARSER;
                if(parser == null) {
                    Class lock = ResultValue.class;
                    synchronized(lock) {
                        parser = ResultValue.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ResultValue.PARSER = parser;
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
        DEFAULT_INSTANCE = new ResultValue();
        GeneratedMessageLite.registerDefaultInstance(ResultValue.class, ResultValue.DEFAULT_INSTANCE);
    }

    public ResultValue() {
        super();
    }

    public static ResultValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
