package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The options of a field, the value type of FieldDescriptors' map entries. No fields of its own are read or written. */
public final class FieldOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final FieldOptions DEFAULT_INSTANCE;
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
                return newMessageInfo(FieldOptions.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new FieldOptions();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return FieldOptions.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = FieldOptions.PARSER;
                if(parser == null) {
                    Class lock = FieldOptions.class;
                    synchronized(lock) {
                        parser = FieldOptions.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            FieldOptions.PARSER = parser;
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
        DEFAULT_INSTANCE = new FieldOptions();
        GeneratedMessageLite.registerDefaultInstance(FieldOptions.class, FieldOptions.DEFAULT_INSTANCE);
    }

    public FieldOptions() {
        super();
    }

    public static FieldOptions create() {
        return DEFAULT_INSTANCE;
    }
}
