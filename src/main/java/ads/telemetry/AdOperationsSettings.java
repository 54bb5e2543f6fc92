package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The ad operations settings of an SDK configuration (SdkSettings and AdOperationsConfig, field adOperations_). No fields of its own are read or written. */
public final class AdOperationsSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final AdOperationsSettings DEFAULT_INSTANCE;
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
                return newMessageInfo(AdOperationsSettings.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new AdOperationsSettings();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return AdOperationsSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = AdOperationsSettings.PARSER;
                if(parser == null) {
                    Class lock = AdOperationsSettings.class;
                    synchronized(lock) {
                        parser = AdOperationsSettings.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            AdOperationsSettings.PARSER = parser;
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
        DEFAULT_INSTANCE = new AdOperationsSettings();
        GeneratedMessageLite.registerDefaultInstance(AdOperationsSettings.class, AdOperationsSettings.DEFAULT_INSTANCE);
    }

    public AdOperationsSettings() {
        super();
    }

    public static AdOperationsSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
