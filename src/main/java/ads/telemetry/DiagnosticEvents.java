package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Which diagnostic events an SDK sends. No fields of its own are read or written. */
public final class DiagnosticEvents extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final DiagnosticEvents DEFAULT_INSTANCE;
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
                return newMessageInfo(DiagnosticEvents.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new DiagnosticEvents();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DiagnosticEvents.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = DiagnosticEvents.PARSER;
                if(parser == null) {
                    Class lock = DiagnosticEvents.class;
                    synchronized(lock) {
                        parser = DiagnosticEvents.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            DiagnosticEvents.PARSER = parser;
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
        DEFAULT_INSTANCE = new DiagnosticEvents();
        GeneratedMessageLite.registerDefaultInstance(DiagnosticEvents.class, DiagnosticEvents.DEFAULT_INSTANCE);
    }

    public DiagnosticEvents() {
        super();
    }

    public static DiagnosticEvents getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
