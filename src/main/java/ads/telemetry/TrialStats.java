package ads.telemetry;

public final class TrialStats extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  private int seq_;
  public static final int SEQ_FIELD_NUMBER = 1;
  public static void setSeq(TrialStats trialStats, int seq_) {
    trialStats.seq_ = seq_;
  }

  private int wins_;
  public static final int WINS_FIELD_NUMBER = 2;
  public static void setWins(TrialStats trialStats, int wins_) { trialStats.wins_ = wins_; }

  private int starts_;
  public static final int STARTS_FIELD_NUMBER = 3;
  private static volatile com.google.protobuf.Parser PARSER;
  private static final TrialStats DEFAULT_INSTANCE = new TrialStats();

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TrialStats.class, DEFAULT_INSTANCE);
  }

  public static void setStarts(TrialStats trialStats, int starts_) { trialStats.starts_ = starts_; }

  public static ErrorInfoBuilder newBuilder() { return (ErrorInfoBuilder) DEFAULT_INSTANCE.createBuilder(); }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{ "seq_", "wins_", "starts_" };
        // Encoded field layout read by the lite runtime
        String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0004";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new TrialStats();
      case 4:
        return new ErrorInfoBuilder(DEFAULT_INSTANCE);
      case 5:
        { return DEFAULT_INSTANCE; }
      case 6:
        {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (TrialStats.class) {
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
}
