package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A monitoring event of a device snapshot. No fields of its own are read or written. */
public final class MonitoringEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final MonitoringEvent DEFAULT_INSTANCE;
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
                return newMessageInfo(MonitoringEvent.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new MonitoringEvent();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return MonitoringEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = MonitoringEvent.PARSER;
                if(parser == null) {
                    Class lock = MonitoringEvent.class;
                    synchronized(lock) {
                        parser = MonitoringEvent.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            MonitoringEvent.PARSER = parser;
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
        DEFAULT_INSTANCE = new MonitoringEvent();
        GeneratedMessageLite.registerDefaultInstance(MonitoringEvent.class, MonitoringEvent.DEFAULT_INSTANCE);
    }

    public MonitoringEvent() {
        super();
    }

    public static MonitoringEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
