package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrowserInfo extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private int bitField0_;
    private static final BrowserInfo DEFAULT_INSTANCE;
    public static final int BROWSER_FIELD_NUMBER = 1;
    private String browser_;
    public static final int BROWSER_VERSION_FIELD_NUMBER = 2;
    private String browserVersion_;
    public static final int USER_AGENT_DATA_PLATFORM_FIELD_NUMBER = 3;
    private String userAgentDataPlatform_;
    public static final int USER_AGENT_DATA_MOBILE_FIELD_NUMBER = 4;
    private boolean userAgentDataMobile_;
    public static final int WEBGL_VENDOR_FIELD_NUMBER = 5;
    private String webglVendor_;
    public static final int WEBGL_RENDERER_FIELD_NUMBER = 6;
    private String webglRenderer_;
    private static volatile Parser PARSER;

    public BrowserInfo() {
        browser_ = "";
        browserVersion_ = "";
        userAgentDataPlatform_ = "";
        webglVendor_ = "";
        webglRenderer_ = "";
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "browser_", "browserVersion_", "userAgentDataPlatform_", "userAgentDataMobile_", "webglVendor_", "webglRenderer_"};
                String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1007\u0003\u0005\u1208\u0004\u0006\u1208\u0005";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new BrowserInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BrowserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new BrowserInfo();
        GeneratedMessageLite.registerDefaultInstance(BrowserInfo.class, DEFAULT_INSTANCE);
    }
}
