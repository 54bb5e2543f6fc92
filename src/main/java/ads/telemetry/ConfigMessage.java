package ads.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A named configuration entry: its value, key, where it comes from and its data. */
public final class ConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    public static final int KEY_FIELD_NUMBER = 3;
    private String key_;
    public static final int URL_FIELD_NUMBER = 4;
    private String url_;
    public static final int LABEL_FIELD_NUMBER = 5;
    private String label_;
    public static final int PATH_FIELD_NUMBER = 6;
    private String path_;
    public static final int TAG_FIELD_NUMBER = 7;
    private String tag_;
    public static final int SOURCE_FIELD_NUMBER = 8;
    private Source source_;
    public static final int DATA_FIELD_NUMBER = 9;
    private ByteString data_;

    public ConfigMessage() {
        name_ = "";
        value_ = "";
        key_ = "";
        url_ = "";
        label_ = "";
        path_ = "";
        tag_ = "";
        data_ = ByteString.EMPTY;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ConfigMessage instance, String value) {
        value.getClass();
        instance.name_ = value;
    }

    public static void setNameBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.name_ = value.toStringUtf8();
    }

    public final String getName() {
        return name_;
    }

    public static void setValue(ConfigMessage instance, String value) {
        value.getClass();
        instance.value_ = value;
    }

    public static void setValueBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.value_ = value.toStringUtf8();
    }

    public final String getValue() {
        return value_;
    }

    public static void setKey(ConfigMessage instance, String value) {
        value.getClass();
        instance.key_ = value;
    }

    public static void setKeyBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.key_ = value.toStringUtf8();
    }

    public final String getKey() {
        return key_;
    }

    public static void setUrl(ConfigMessage instance, String value) {
        value.getClass();
        instance.url_ = value;
    }

    public static void setUrlBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.url_ = value.toStringUtf8();
    }

    public final String getUrl() {
        return url_;
    }

    public static void setLabel(ConfigMessage instance, String value) {
        value.getClass();
        instance.label_ = value;
    }

    public static void setLabelBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.label_ = value.toStringUtf8();
    }

    public final String getLabel() {
        return label_;
    }

    public static void setPath(ConfigMessage instance, String value) {
        value.getClass();
        instance.path_ = value;
    }

    public static void setPathBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.path_ = value.toStringUtf8();
    }

    public final String getPath() {
        return path_;
    }

    public static void setTag(ConfigMessage instance, String value) {
        value.getClass();
        instance.tag_ = value;
    }

    public static void setTagBytes(ConfigMessage instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.tag_ = value.toStringUtf8();
    }

    public final String getTag() {
        return tag_;
    }

    public static void setSource(ConfigMessage instance, Source value) {
        value.getClass();
        instance.source_ = value;
    }

    public final Source getSource() {
        return source_ == null ? Source.getDefaultInstance() : source_;
    }

    public static void setData(ConfigMessage instance, ByteString value) {
        value.getClass();
        instance.data_ = value;
    }

    public static void clearName(ConfigMessage instance) {
        instance.name_ = "";
    }

    public static void clearValue(ConfigMessage instance) {
        instance.value_ = "";
    }

    public static void clearKey(ConfigMessage instance) {
        instance.key_ = "";
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"name_", "value_", "key_", "url_", "label_", "path_", "tag_", "source_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0009\u0009\n", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
