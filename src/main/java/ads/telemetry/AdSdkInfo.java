package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdSdkInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int AD_QUALITY_SDK_VERSION_FIELD_NUMBER = 16;
    private static final AdSdkInfo DEFAULT_INSTANCE;
    public static final int GAME_ID_FIELD_NUMBER = 3;
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public static final int SDK_VERSION_NAME_FIELD_NUMBER = 2;
    public static final int TEST_FIELD_NUMBER = 4;
    private int bitField0_;
    private String sdkVersionName_;
    private String gameId_;
    private String adQualitySdkVersion_;
    private int sdkVersion_;
    private boolean test_;
    public static final int CUSTOM_MEDIATION_NAME_FIELD_NUMBER = 7;
    public static final int IS_FID_AVAILABLE_FIELD_NUMBER = 14;
    public static final int MEDIATION_ADAPTER_VERSION_FIELD_NUMBER = 15;
    public static final int MEDIATION_PROVIDER_FIELD_NUMBER = 6;
    public static final int MEDIATION_VERSION_FIELD_NUMBER = 8;
    public static final int OFFERWALL_VERSION_FIELD_NUMBER = 13;
    public static final int OMID_PARTNER_VERSION_FIELD_NUMBER = 9;
    public static final int OMID_VERSION_FIELD_NUMBER = 10;
    private static volatile Parser PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 5;
    public static final int SCAR_VERSION_NAME_FIELD_NUMBER = 12;
    public static final int SDK_DEVELOPMENT_PLATFORM_FIELD_NUMBER = 11;
    private int mediationProvider_;
    private String customMediationName_;
    private int platform_;
    private String mediationVersion_;
    private String omidPartnerVersion_;
    private String mediationAdapterVersion_;
    private boolean isFidAvailable_;
    private String offerwallVersion_;
    private String omidVersion_;
    private String sdkDevelopmentPlatform_;
    private String scarVersionName_;

    public AdSdkInfo() {
        sdkVersionName_ = "";
        gameId_ = "";
        customMediationName_ = "";
        mediationVersion_ = "";
        omidPartnerVersion_ = "";
        omidVersion_ = "";
        sdkDevelopmentPlatform_ = "";
        scarVersionName_ = "";
        offerwallVersion_ = "";
        mediationAdapterVersion_ = "";
        adQualitySdkVersion_ = "";
    }

    public static void setSdkVersion(AdSdkInfo instance) {
        instance.sdkVersion_ = 42200;
    }

    public static void setPlatform(AdSdkInfo instance) {
        instance.platform_ = Platform.PLATFORM_ANDROID.getNumber();
    }

    public static void setMediationProvider(AdSdkInfo instance, MediationProvider value) {
        instance.mediationProvider_ = value.getNumber();
    }

    public static void setCustomMediationName(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 1;
        instance.customMediationName_ = value;
    }

    public static void setMediationVersion(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 2;
        instance.mediationVersion_ = value;
    }

    public static void setOmidPartnerVersion(AdSdkInfo instance) {
        instance.bitField0_ |= 4;
        instance.omidPartnerVersion_ = "1";
    }

    public static void setOmidVersion(AdSdkInfo instance, String value) {
        value.getClass();
        instance.bitField0_ |= 8;
        instance.omidVersion_ = value;
    }

    public static void setSdkDevelopmentPlatform(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 0x10;
        instance.sdkDevelopmentPlatform_ = value;
    }

    public static void setSdkVersionName(AdSdkInfo instance) {
        instance.sdkVersionName_ = "4.22.0";
    }

    public static void setOfferwallVersion(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 0x40;
        instance.offerwallVersion_ = value;
    }

    public static void setIsFidAvailable(AdSdkInfo instance, boolean value) {
        instance.bitField0_ |= 0x80;
        instance.isFidAvailable_ = value;
    }

    public static void setMediationAdapterVersion(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 0x100;
        instance.mediationAdapterVersion_ = value;
    }

    public static void setAdQualitySdkVersion(AdSdkInfo instance, String value) {
        instance.bitField0_ |= 0x200;
        instance.adQualitySdkVersion_ = value;
    }

    public static void setGameId(AdSdkInfo instance, String value) {
        instance.gameId_ = value;
    }

    public static void setTest(AdSdkInfo instance, boolean value) {
        instance.test_ = value;
    }

    public static AdSdkInfoBuilder newBuilder() {
        return (AdSdkInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "sdkVersion_", "sdkVersionName_", "gameId_", "test_", "platform_", "mediationProvider_", "customMediationName_", "mediationVersion_", "omidPartnerVersion_", "omidVersion_", "sdkDevelopmentPlatform_", "scarVersionName_", "offerwallVersion_", "isFidAvailable_", "mediationAdapterVersion_", "adQualitySdkVersion_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0010\0\u0001\u0001\u0010\u0010\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u0007\u0005\f\u0006\f\u0007\u1208\0\b\u1208\u0001\t\u1208\u0002\n\u1208\u0003\u000b\u1208\u0004\f\u1208\u0005\r\u1208\u0006\u000e\u1007\u0007\u000f\u1208\b\u0010\u1208\t", objArr);
            case 3:
                return new AdSdkInfo();
            case 4:
                return new AdSdkInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AdSdkInfo.class) {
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
        AdSdkInfo defaultInstance = new AdSdkInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AdSdkInfo.class, defaultInstance);
    }

    public final MediationProvider getMediationProvider() {
        MediationProvider result = MediationProvider.forNumber(this.mediationProvider_);
        return result == null ? MediationProvider.UNRECOGNIZED : result;
    }
}
