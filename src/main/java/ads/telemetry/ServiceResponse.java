package ads.telemetry;

public final class ServiceResponse extends com.google.protobuf.GeneratedMessageLite
    implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  private ResponsePayload payload_;

  public static final int MUTABLE_DATA_FIELD_NUMBER = 2;
  private MutableData mutableData_;

  public static final int ERROR_FIELD_NUMBER = 3;
  private ResponseError error_;

  // Presence bits: 1 = payload, 2 = mutable data, 4 = error.
  private int bitField0_;

  private static volatile com.google.protobuf.Parser PARSER;
  private static final ServiceResponse DEFAULT_INSTANCE = new ServiceResponse();

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ServiceResponse.class, DEFAULT_INSTANCE);
  }

  public static void setError(ServiceResponse instance, ResponseError value) {
    instance.getClass();
    value.getClass();
    instance.error_ = value;
    instance.bitField0_ |= 4;
  }

  public static ServiceResponseBuilder newBuilder() {
    return (ServiceResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ServiceResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @java.lang.Override
  public final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002", new java.lang.Object[] {
            "bitField0_",
            "payload_",
            "mutableData_",
            "error_",
          });
      }
      case 3: {
        return new ServiceResponse();
      }
      case 4: {
        return new ServiceResponseBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (ServiceResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  public final ResponseError getError() {
    return error_ == null ? ResponseError.getDefaultInstance() : error_;
  }


  public final MutableData getMutableData() {
    return mutableData_ == null ? MutableData.getDefaultInstance() : mutableData_;
  }


  public final ResponsePayload getPayload() {
    return payload_ == null ? ResponsePayload.getDefaultInstance() : payload_;
  }


  public final boolean hasError() {
    return (bitField0_ & 4) != 0;
  }


  public final boolean hasMutableData() {
    return (bitField0_ & 2) != 0;
  }


  public final boolean hasPayload() {
    return (bitField0_ & 1) != 0;
  }

}
