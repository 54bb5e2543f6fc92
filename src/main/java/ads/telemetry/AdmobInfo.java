package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** What an AdMob configuration carries. No fields of its own are read or written. */
public final class AdmobInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final AdmobInfo DEFAULT_INSTANCE;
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
                return newMessageInfo(AdmobInfo.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new AdmobInfo();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return AdmobInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = AdmobInfo.PARSER;
                if(parser == null) {
                    Class lock = AdmobInfo.class;
                    synchronized(lock) {
                        parser = AdmobInfo.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            AdmobInfo.PARSER = parser;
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
        DEFAULT_INSTANCE = new AdmobInfo();
        GeneratedMessageLite.registerDefaultInstance(AdmobInfo.class, AdmobInfo.DEFAULT_INSTANCE);
    }

    public AdmobInfo() {
        super();
    }

    public static AdmobInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
