package ads.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** An ad profile: its format, ids, route, region, timeout and policy. */
public final class Profile extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Profile DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private int source_;
    public static final int ID_FIELD_NUMBER = 2;
    private String id_;
    public static final int OPTION_FIELD_NUMBER = 3;
    private Option option_;
    public static final int ROUTE_FIELD_NUMBER = 4;
    private Route route_;
    public static final int NAME_FIELD_NUMBER = 5;
    private String name_;
    public static final int REGION_FIELD_NUMBER = 6;
    private int region_;
    public static final int TOKEN_FIELD_NUMBER = 7;
    private String token_;
    public static final int TIMEOUT_FIELD_NUMBER = 8;
    private Timeout timeout_;
    public static final int POLICY_FIELD_NUMBER = 9;
    private Policy policy_;
    public static final int DESCRIPTION_FIELD_NUMBER = 10;
    private String description_;

    public Profile() {
        id_ = "";
        name_ = "";
        token_ = "";
        description_ = "";
    }

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProfileBuilder newBuilder() {
        return (ProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSource(Profile instance, AdFormat value) {
        instance.source_ = value.getNumber();
    }

    public final int getSourceValue() {
        return source_;
    }

    public static void setId(Profile instance, String value) {
        value.getClass();
        instance.id_ = value;
    }

    public static void setIdBytes(Profile instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.id_ = value.toStringUtf8();
    }

    public final String getId() {
        return id_;
    }

    public static void setOption(Profile instance, Option value) {
        value.getClass();
        instance.option_ = value;
    }

    public final Option getOption() {
        return option_ == null ? Option.getDefaultInstance() : option_;
    }

    public static void setRoute(Profile instance, Route value) {
        value.getClass();
        instance.route_ = value;
    }

    public final Route getRoute() {
        return route_ == null ? Route.getDefaultInstance() : route_;
    }

    public static void setName(Profile instance, String value) {
        value.getClass();
        instance.name_ = value;
    }

    public static void setNameBytes(Profile instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.name_ = value.toStringUtf8();
    }

    public final String getName() {
        return name_;
    }

    public static void setRegion(Profile instance, Region value) {
        instance.region_ = value.getNumber();
    }

    public final int getRegionValue() {
        return region_;
    }

    public static void setToken(Profile instance, String value) {
        value.getClass();
        instance.token_ = value;
    }

    public static void setTokenBytes(Profile instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.token_ = value.toStringUtf8();
    }

    public final String getToken() {
        return token_;
    }

    public static void setTimeout(Profile instance, Timeout value) {
        value.getClass();
        instance.timeout_ = value;
    }

    public final Timeout getTimeout() {
        return timeout_ == null ? Timeout.getDefaultInstance() : timeout_;
    }

    public static void setPolicy(Profile instance, Policy value) {
        value.getClass();
        instance.policy_ = value;
    }

    public final Policy getPolicy() {
        return policy_ == null ? Policy.getDefaultInstance() : policy_;
    }

    public static void setDescription(Profile instance, String value) {
        value.getClass();
        instance.description_ = value;
    }

    public static void setDescriptionBytes(Profile instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.description_ = value.toStringUtf8();
    }

    public final String getDescription() {
        return description_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"source_", "id_", "option_", "route_", "name_", "region_", "token_", "timeout_", "policy_", "description_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u000c\u0002\u0208\u0003\u0009\u0004\u0009\u0005\u0208\u0006\u000c\u0007\u0208\u0008\u0009\u0009\u0009\n\u0208", objects);
            case 3:
                return new Profile();
            case 4:
                return new ProfileBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Profile.class) {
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
        Profile defaultInstance = new Profile();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Profile.class, defaultInstance);
    }
}
