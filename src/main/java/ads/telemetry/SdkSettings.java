package ads.telemetry;

public final class SdkSettings extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  private static final SdkSettings DEFAULT_INSTANCE = new SdkSettings();

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SdkSettings.class, DEFAULT_INSTANCE);
  }

  public static SdkSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SdkSettings parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final int ACCELEROMETER_COLLECTION_FIELD_NUMBER = 23;
  private AccelerometerCollection accelerometerCollection_;
  public AccelerometerCollection getAccelerometerCollection() {
    return accelerometerCollection_ == null ? AccelerometerCollection.getDefaultInstance() : accelerometerCollection_;
  }

  public static final int AD_OPERATIONS_FIELD_NUMBER = 6;
  private AdOperationsSettings adOperations_;
  public AdOperationsSettings getAdOperations() {
    return adOperations_ == null ? AdOperationsSettings.getDefaultInstance() : adOperations_;
  }

  public static final int AD_POLICY_FIELD_NUMBER = 3;
  private Policy adPolicy_;
  public Policy getAdPolicy() {
    return adPolicy_ == null ? Policy.getDefaultInstance() : adPolicy_;
  }

  public static final int ADDITIONAL_STORE_PACKAGES_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList additionalStorePackages_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  public com.google.protobuf.Internal.ProtobufList getAdditionalStorePackagesList() {
    return additionalStorePackages_;
  }

  public static final int CACHED_ASSETS_CONFIGURATION_FIELD_NUMBER = 11;
  private CachedFiles cachedAssetsConfiguration_;
  public CachedFiles getCachedAssetsConfiguration() {
    return cachedAssetsConfiguration_ == null ? CachedFiles.getDefaultInstance() : cachedAssetsConfiguration_;
  }

  public static final int CACHED_WEBVIEW_FILES_CONFIGURATION_FIELD_NUMBER = 13;
  private CachedFiles cachedWebviewFilesConfiguration_;
  public CachedFiles getCachedWebviewFilesConfiguration() {
    return cachedWebviewFilesConfiguration_ == null ? CachedFiles.getDefaultInstance() : cachedWebviewFilesConfiguration_;
  }

  public static final int DATA_LIBRARY_WASM_MODULE_FIELD_NUMBER = 25;
  private com.google.protobuf.ByteString dataLibraryWasmModule_ = com.google.protobuf.ByteString.EMPTY;
  public com.google.protobuf.ByteString getDataLibraryWasmModule() {
    return dataLibraryWasmModule_;
  }

  public static final int DEBUG_SETTINGS_FIELD_NUMBER = 16;
  private DebugSettings debugSettings_;
  public DebugSettings getDebugSettings() {
    return debugSettings_ == null ? DebugSettings.getDefaultInstance() : debugSettings_;
  }

  public static final int DEFAULT_SHOW_COMPLETION_STATE_FIELD_NUMBER = 14;
  private int defaultShowCompletionState_;
  public ShowCompletionState getDefaultShowCompletionState() {
    ShowCompletionState result;
    switch (defaultShowCompletionState_) {
      case 0:
          result = ShowCompletionState.SHOW_COMPLETION_STATE_UNSPECIFIED;
          break;
      case 1:
          result = ShowCompletionState.SHOW_COMPLETION_STATE_SKIPPED;
          break;
      case 2:
          result = ShowCompletionState.SHOW_COMPLETION_STATE_COMPLETED;
          break;
      default:
          result = null;
    }
    return result == null ? ShowCompletionState.UNRECOGNIZED : result;
  }

  public static final int DIAGNOSTIC_EVENTS_FIELD_NUMBER = 1;
  private DiagnosticEvents diagnosticEvents_;
  public DiagnosticEvents getDiagnosticEvents() {
    return diagnosticEvents_ == null ? DiagnosticEvents.getDefaultInstance() : diagnosticEvents_;
  }

  public static final int DOWNLOAD_POLICY_FIELD_NUMBER = 15;
  private Policy downloadPolicy_;

  public boolean getEnableIapEvent() {
    return enableIapEvent_;
  }

  public static final int ENABLE_OM_FIELD_NUMBER = 9;
  private boolean enableOm_;
  public boolean getEnableOm() {
    return enableOm_;
  }

  public static final int FEATURE_FLAGS_FIELD_NUMBER = 7;
  private FeatureFlags featureFlags_;
  public FeatureFlags getFeatureFlags() {
    return featureFlags_ == null ? FeatureFlags.getDefaultInstance() : featureFlags_;
  }

  public Policy getInitPolicy() {
    return initPolicy_ == null ? Policy.getDefaultInstance() : initPolicy_;
  }

  public static final int LEVEL_PLAY_APP_KEY_FIELD_NUMBER = 22;
  private String levelPlayAppKey_ = "";
  public String getLevelPlayAppKey() {
    return levelPlayAppKey_;
  }

  public static final int MAX_EXTRAS_SIZE_KB_FIELD_NUMBER = 17;
  private int maxExtrasSizeKb_;
  public int getMaxExtrasSizeKb() {
    return maxExtrasSizeKb_;
  }

  public static final int MAX_RECEIPT_SIZE_MB_FIELD_NUMBER = 18;
  private int maxReceiptSizeMb_;

  public static final int MAX_WEBVIEW_RESPONSE_SIZE_MB_FIELD_NUMBER = 27;
  private int maxWebviewResponseSizeMb_;
  public static final int MEDIATION_OVERRIDES_FIELD_NUMBER = 26;
  private AdmobConfig mediationOverrides_;
  public AdmobConfig getMediationOverrides() {
    return mediationOverrides_ == null ? AdmobConfig.getDefaultInstance() : mediationOverrides_;
  }

  public static final int MONITORING_IDS_FIELD_NUMBER = 21;
  private com.google.protobuf.Internal.IntList monitoringIds_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
  private int monitoringIdsMemoizedSerializedSize = -1;
  public com.google.protobuf.Internal.IntList getMonitoringIdsList() {
    return monitoringIds_;
  }

  public static final int OBSERVABLE_ANDROID_ACTIVITIES_FIELD_NUMBER = 12;
  private com.google.protobuf.Internal.ProtobufList observableAndroidActivities_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  public com.google.protobuf.Internal.ProtobufList getObservableAndroidActivitiesList() {
    return observableAndroidActivities_;
  }

  public static final int OBSERVABLE_VIEW_CONTROLLERS_FIELD_NUMBER = 20;
  private com.google.protobuf.Internal.ProtobufList observableViewControllers_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

  public Policy getOperativeEventPolicy() {
    return operativeEventPolicy_ == null ? Policy.getDefaultInstance() : operativeEventPolicy_;
  }

  public static final int OPTIMISTIC_INIT_DELAY_MS_FIELD_NUMBER = 24;
  private int optimisticInitDelayMs_;
  public int getOptimisticInitDelayMs() {
    return optimisticInitDelayMs_;
  }

  public static final int OPERATIVE_EVENT_POLICY_FIELD_NUMBER = 4;
  private Policy operativeEventPolicy_;
  public static final int OTHER_POLICY_FIELD_NUMBER = 5;
  private Policy otherPolicy_;
  public Policy getOtherPolicy() {
    return otherPolicy_ == null ? Policy.getDefaultInstance() : otherPolicy_;
  }

  public int getOverwriteIntentFlagActivity() {
    return overwriteIntentFlagActivity_;
  }

  public static final int ENABLE_IAP_EVENT_FIELD_NUMBER = 8;
  private boolean enableIapEvent_;
  public static final int INIT_POLICY_FIELD_NUMBER = 2;
  private Policy initPolicy_;
  public static void setAdPolicy(SdkSettings settings, Policy adPolicy_) { adPolicy_.getClass(); settings.adPolicy_ = adPolicy_; settings.bitField0_ |= 0x4; }

  public boolean hasCachedWebviewFilesConfiguration() {
    return (bitField0_ & 0x100) != 0;
  }

  public static final int OVERWRITE_INTENT_FLAG_ACTIVITY_FIELD_NUMBER = 19;
  private int overwriteIntentFlagActivity_;
  private static volatile com.google.protobuf.Parser PARSER;

  public boolean hasEnableOm() {
    return enableOm_;
  }

  public boolean hasEnableIapEvent() {
    return enableIapEvent_;
  }

  public static void setOperativeEventPolicy(SdkSettings settings, Policy operativeEventPolicy_) { operativeEventPolicy_.getClass(); settings.operativeEventPolicy_ = operativeEventPolicy_; settings.bitField0_ |= 0x8; }

  public boolean hasDownloadPolicy() {
    return (bitField0_ & 0x200) != 0;
  }

  public static void setAdOperations(SdkSettings settings, AdOperationsSettings adOperations_) { adOperations_.getClass(); settings.adOperations_ = adOperations_; settings.bitField0_ |= 0x20; }

  public static void setFeatureFlags(SdkSettings settings, FeatureFlags featureFlags_) {
    featureFlags_.getClass();
    settings.featureFlags_ = featureFlags_;
    settings.bitField0_ |= 0x40;
  }

  public static void setOtherPolicy(SdkSettings settings, Policy otherPolicy_) { otherPolicy_.getClass(); settings.otherPolicy_ = otherPolicy_; settings.bitField0_ |= 0x10; }

  public static void setDiagnosticEvents(SdkSettings settings, DiagnosticEvents diagnosticEvents_) {
    diagnosticEvents_.getClass();
    settings.diagnosticEvents_ = diagnosticEvents_;
    settings.bitField0_ |= 0x1;
  }

  public static void setInitPolicy(SdkSettings settings, Policy initPolicy_) {
    initPolicy_.getClass();
    settings.initPolicy_ = initPolicy_;
    settings.bitField0_ |= 0x2;
  }

  public static SdkSettingsBuilder newBuilder() { return (SdkSettingsBuilder) DEFAULT_INSTANCE.createBuilder(); }
  public static void setMaxExtrasSizeKb(SdkSettings settings, int maxExtrasSizeKb_) { settings.maxExtrasSizeKb_ = maxExtrasSizeKb_; }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{ "bitField0_", "diagnosticEvents_", "initPolicy_", "adPolicy_",
            "operativeEventPolicy_", "otherPolicy_", "adOperations_", "featureFlags_",
            "enableIapEvent_", "enableOm_", "additionalStorePackages_", "cachedAssetsConfiguration_",
            "observableAndroidActivities_", "cachedWebviewFilesConfiguration_",
            "defaultShowCompletionState_", "downloadPolicy_", "debugSettings_", "maxExtrasSizeKb_",
            "maxReceiptSizeMb_", "overwriteIntentFlagActivity_", "observableViewControllers_",
            "monitoringIds_", "levelPlayAppKey_", "accelerometerCollection_", "optimisticInitDelayMs_",
            "dataLibraryWasmModule_", "mediationOverrides_", "maxWebviewResponseSizeMb_" };
        // Encoded field layout read by the lite runtime
        String info = "\0\u001b\0\u0001\u0001\u001b\u001b\0\u0004\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u0007\t\u0007\n\u021a\u000b\u1009\u0007\f\u001c\r\u1009\b\u000e\f\u000f\u1009\t\u0010\u1009\n\u0011\u0004\u0012\u0004\u0013\u0004\u0014\u001c\u0015'\u0016\u1208\u000b\u0017\u1009\f\u0018\u1004\r\u0019\u100a\u000e\u001a\u1009\u000f\u001b\u1004\u0010";
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new SdkSettings();
      case 4:
        return new SdkSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        { return DEFAULT_INSTANCE; }
      case 6:
        {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (SdkSettings.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

}
