package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Data that a service response asks the SDK to keep. No fields of its own are read or written. */
public final class MutableData extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final MutableData DEFAULT_INSTANCE;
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
                return newMessageInfo(MutableData.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new MutableData();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return MutableData.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = MutableData.PARSER;
                if(parser == null) {
                    Class lock = MutableData.class;
                    synchronized(lock) {
                        parser = MutableData.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            MutableData.PARSER = parser;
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
        DEFAULT_INSTANCE = new MutableData();
        GeneratedMessageLite.registerDefaultInstance(MutableData.class, MutableData.DEFAULT_INSTANCE);
    }

    public MutableData() {
        super();
    }

    public static MutableData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
