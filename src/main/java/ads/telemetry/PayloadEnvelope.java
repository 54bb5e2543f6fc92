package ads.telemetry;

public final class PayloadEnvelope extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    public static final int PAYLOAD_VERSION_FIELD_NUMBER = 2;
    public static final int ERROR_FIELD_NUMBER = 3;
    private static final PayloadEnvelope DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private int bitField0_;
    private com.google.protobuf.ByteString payload_;
    private int payloadVersion_;
    private PayloadError error_;

    // Dispatches on the ordinal of the lite message's method-to-invoke enum.
    @Override
    public final Object dynamicMethod(final com.google.protobuf.GeneratedMessageLite.MethodToInvoke type, final Object method, final Object version) {
        switch (type.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                final Object[] args = {"bitField0_", "payload_", "payloadVersion_", "error_"};
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\u1009\u0000", args);
            case 3:
                return new PayloadEnvelope();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PayloadEnvelope.PARSER;
                if (parser == null) {
                    synchronized (PayloadEnvelope.class) {
                        parser = PayloadEnvelope.PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PayloadEnvelope.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final com.google.protobuf.ByteString getPayload() {
        return this.payload_;
    }

    public final int getPayloadVersion() {
        return this.payloadVersion_;
    }

    public static PayloadEnvelope getDefaultInstance() {
        return PayloadEnvelope.DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PayloadEnvelope();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PayloadEnvelope.class, PayloadEnvelope.DEFAULT_INSTANCE);
    }

    // Bit 0 is the presence bit of the error field.
    public final boolean hasError() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    public PayloadEnvelope() {
        this.payload_ = com.google.protobuf.ByteString.EMPTY;
    }
}
