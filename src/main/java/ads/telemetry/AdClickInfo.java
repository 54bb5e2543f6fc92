package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdClickInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CLICK_TIME_FIELD_NUMBER = 2;
    private static final AdClickInfo DEFAULT_INSTANCE;
    public static final int INSTALL_TIME_FIELD_NUMBER = 3;
    public static final int INSTANT_EXPERIENCE_LUNCH_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 1;
    private long clickTime_;
    private long installTime_;
    private boolean instantExperienceLunch_;
    private String url_;

    public AdClickInfo() {
        url_ = "";
    }

    public static void setUrl(AdClickInfo instance, String value) {
        instance.url_ = value;
    }

    public static void setClickTime(AdClickInfo instance, long value) {
        instance.clickTime_ = value;
    }

    public static void setInstallTime(AdClickInfo instance, long value) {
        instance.installTime_ = value;
    }

    public static void setInstantExperienceLunch(AdClickInfo instance, boolean value) {
        instance.instantExperienceLunch_ = value;
    }

    public static EventBuilder newBuilder() {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"url_", "clickTime_", "installTime_", "instantExperienceLunch_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0007", objArr);
            case 3:
                return new AdClickInfo();
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AdClickInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        AdClickInfo defaultInstance = new AdClickInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AdClickInfo.class, defaultInstance);
    }

    private static volatile Parser PARSER;
}
