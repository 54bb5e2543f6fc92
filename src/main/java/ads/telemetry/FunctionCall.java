package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FunctionCall extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final FunctionCall DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private ByteString params_;
    public static final int CLASS_NAME_FIELD_NUMBER = 3;
    private String className_;
    private static volatile Parser PARSER;

    public FunctionCall() {
        name_ = "";
        params_ = ByteString.EMPTY;
        className_ = "";
    }

    public static FunctionCallBuilder newBuilder() {
        return (FunctionCallBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"name_", "params_", "className_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new FunctionCall();
            case 4:
                return new FunctionCallBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FunctionCall.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new FunctionCall();
        GeneratedMessageLite.registerDefaultInstance(FunctionCall.class, DEFAULT_INSTANCE);
    }

    public static void setName(FunctionCall instance, String name) {
        name.getClass();
        instance.name_ = name;
    }

    public static void setParams(FunctionCall instance, ByteString value) {
        instance.params_ = value;
    }

    public static void setClassName(FunctionCall instance, String className) {
        instance.className_ = className;
    }
}
