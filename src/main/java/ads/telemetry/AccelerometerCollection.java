package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Whether and how accelerometer data is collected. No fields of its own are read or written. */
public final class AccelerometerCollection extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final AccelerometerCollection DEFAULT_INSTANCE;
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
                return newMessageInfo(AccelerometerCollection.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new AccelerometerCollection();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return AccelerometerCollection.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = AccelerometerCollection.PARSER;
                if(parser == null) {
                    Class lock = AccelerometerCollection.class;
                    synchronized(lock) {
                        parser = AccelerometerCollection.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            AccelerometerCollection.PARSER = parser;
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
        DEFAULT_INSTANCE = new AccelerometerCollection();
        GeneratedMessageLite.registerDefaultInstance(AccelerometerCollection.class, AccelerometerCollection.DEFAULT_INSTANCE);
    }

    public AccelerometerCollection() {
        super();
    }

    public static AccelerometerCollection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
