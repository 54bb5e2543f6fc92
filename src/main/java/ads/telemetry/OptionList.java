package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class OptionList extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final OptionList DEFAULT_INSTANCE;
    public static final int OPTIONS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList options_;

    public static void addAllOptions(OptionList msg, Iterable values) {
        Internal.ProtobufList list = msg.options_;
        // An immutable list is replaced by a mutable copy before adding.
        if (!list.isModifiable()) {
            msg.options_ = GeneratedMessageLite.mutableCopy(list);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, msg.options_);
    }

    public static ValueListBuilder builder() {
        return (ValueListBuilder) OptionList.DEFAULT_INSTANCE.createBuilder();
    }

    public final List getOptionsList() {
        return this.options_;
    }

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
                return newMessageInfo(OptionList.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001B", new Object[] {"options_", Settings.class});
            }
            case 3: {
                return new OptionList();
            }
            case 4: {
                return new ValueListBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return OptionList.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = OptionList.PARSER;
                if(parser == null) {
                    Class lock = OptionList.class;
                    synchronized(lock) {
                        parser = OptionList.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            OptionList.PARSER = parser;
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
        DEFAULT_INSTANCE = new OptionList();
        GeneratedMessageLite.registerDefaultInstance(OptionList.class, OptionList.DEFAULT_INSTANCE);
    }

    public OptionList() {
        super();
        this.options_ = GeneratedMessageLite.emptyProtobufList();
    }
}
