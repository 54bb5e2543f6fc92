package ads.telemetry;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** Named settings with their attributes and mode. */
public final class Settings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Settings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    public static final int ATTRIBUTES_FIELD_NUMBER = 2;
    private Attributes attributes_;
    public static final int MODE_FIELD_NUMBER = 3;
    private int mode_;

    public Settings() {
        name_ = "";
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(Settings instance, String value) {
        value.getClass();
        instance.name_ = value;
    }

    public static void setNameBytes(Settings instance, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        instance.name_ = value.toStringUtf8();
    }

    public final String getName() {
        return name_;
    }

    public static void setAttributes(Settings instance, Attributes value) {
        value.getClass();
        instance.attributes_ = value;
    }

    public final Attributes getAttributes() {
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
    }

    public static void setMode(Settings instance, Mode value) {
        instance.mode_ = value.getNumber();
    }

    public final int getModeValue() {
        return mode_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"name_", "attributes_", "mode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u000c", objects);
            case 3:
                return new Settings();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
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
        Settings defaultInstance = new Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Settings.class, defaultInstance);
    }
}
