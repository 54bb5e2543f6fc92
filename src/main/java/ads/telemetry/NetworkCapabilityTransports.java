package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** The network transports that a device status reports; no fields of its own are read or written. */
public final class NetworkCapabilityTransports extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final NetworkCapabilityTransports DEFAULT_INSTANCE;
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
                return newMessageInfo(NetworkCapabilityTransports.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new NetworkCapabilityTransports();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return NetworkCapabilityTransports.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = NetworkCapabilityTransports.PARSER;
                if(parser == null) {
                    Class lock = NetworkCapabilityTransports.class;
                    synchronized(lock) {
                        parser = NetworkCapabilityTransports.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            NetworkCapabilityTransports.PARSER = parser;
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
        DEFAULT_INSTANCE = new NetworkCapabilityTransports();
        GeneratedMessageLite.registerDefaultInstance(NetworkCapabilityTransports.class, NetworkCapabilityTransports.DEFAULT_INSTANCE);
    }

    public NetworkCapabilityTransports() {
        super();
    }
}
