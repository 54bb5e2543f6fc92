package ads.telemetry;

public final class AdmobConfig extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ADMOB_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser PARSER = null;
    private static final AdmobConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private AdmobInfo admob_;

    // Dispatches on the ordinal of the lite message's method-to-invoke enum.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "admob_"};
                return com.google.protobuf.GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objects);
            }
            case 3:
                return new AdmobConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AdmobConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static AdmobConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new AdmobConfig();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdmobConfig.class, DEFAULT_INSTANCE);
    }

    public final AdmobInfo getAdmob() {
        return admob_ == null ? AdmobInfo.getDefaultInstance() : admob_;
    }
}
