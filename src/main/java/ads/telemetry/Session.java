package ads.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A session: where it is served from, its token and icon. */
public final class Session extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Session DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_;
    public static final int ICON_FIELD_NUMBER = 3;
    private String icon_;

    public Session() {
        url_ = "";
        token_ = "";
        icon_ = "";
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionBuilder newBuilder() {
        return (SessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setUrl(Session instance, String value) {
        value.getClass();
        instance.url_ = value;
    }

    public static void setUrlBytes(Session instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.url_ = value.toStringUtf8();
    }

    public final String getUrl() {
        return url_;
    }

    public static void setToken(Session instance, String value) {
        value.getClass();
        instance.token_ = value;
    }

    public static void setTokenBytes(Session instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.token_ = value.toStringUtf8();
    }

    public final String getToken() {
        return token_;
    }

    public static void setIcon(Session instance, String value) {
        value.getClass();
        instance.icon_ = value;
    }

    public static void setIconBytes(Session instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.icon_ = value.toStringUtf8();
    }

    public final String getIcon() {
        return icon_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"url_", "token_", "icon_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            case 3:
                return new Session();
            case 4:
                return new SessionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Session.class) {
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
        Session defaultInstance = new Session();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Session.class, defaultInstance);
    }
}
