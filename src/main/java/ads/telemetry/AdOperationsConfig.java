package ads.telemetry;

public final class AdOperationsConfig extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int AD_OPERATIONS_FIELD_NUMBER = 6;
  private AdOperationsSettings adOperations_;
  private static volatile com.google.protobuf.Parser PARSER;
  private static final AdOperationsConfig DEFAULT_INSTANCE = new AdOperationsConfig();

  public static AdOperationsConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdOperationsConfig.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{ "bitField0_", "adOperations_" };
        // Encoded field layout read by the lite runtime
        String info = "\0\u0001\0\u0001\u0006\u0006\u0001\0\0\0\u0006\u1009\0";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new AdOperationsConfig();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        { return DEFAULT_INSTANCE; }
      case 6:
        {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (AdOperationsConfig.class) {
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
        throw new UnsupportedOperationException();
    }
  }

  public AdOperationsSettings getAdOperations() {
    return adOperations_ == null ? AdOperationsSettings.getDefaultInstance() : adOperations_;
  }
}
