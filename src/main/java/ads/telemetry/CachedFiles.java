package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The files that an SDK has cached. No fields of its own are read or written. */
public final class CachedFiles extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final CachedFiles DEFAULT_INSTANCE;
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
                return newMessageInfo(CachedFiles.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new CachedFiles();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return CachedFiles.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = CachedFiles.PARSER;
                if(parser == null) {
                    Class lock = CachedFiles.class;
                    synchronized(lock) {
                        parser = CachedFiles.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            CachedFiles.PARSER = parser;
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
        DEFAULT_INSTANCE = new CachedFiles();
        GeneratedMessageLite.registerDefaultInstance(CachedFiles.class, CachedFiles.DEFAULT_INSTANCE);
    }

    public CachedFiles() {
        super();
    }

    public static CachedFiles getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
