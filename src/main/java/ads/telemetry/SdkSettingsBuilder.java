/*
 * Builder for an SdkSettings message. Each setter first copies the wrapped instance, then hands
 * the value to the matching static setter on SdkSettings. Getters read the wrapped instance
 * directly. The builder's method names differ from the fields they reach, so the code, not the
 * names, shows which field each one changes.
 */
package ads.telemetry;

public final class SdkSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setHeader(final DiagnosticEvents value) {
        // Every setter calls copyOnWrite first so that messages already built from this builder,
        // or the shared default, are never changed by the later set.
        this.copyOnWrite();
        // This writes the diagnostic events field, not a field named header.
        SdkSettings.setDiagnosticEvents((SdkSettings) this.instance, value);
    }

    /**
     * Reads need no copy, so they go straight to the current instance.
     */
    public final Policy getSettings() {
        // getSettings and setSettings both reach the init policy field.
        return ((SdkSettings) this.instance).getInitPolicy();
    }

    public final void setSettings(final Policy value) {
        this.copyOnWrite();
        SdkSettings.setInitPolicy((SdkSettings) this.instance, value);
    }

    public final void setLimits(final FeatureFlags value) {
        this.copyOnWrite();
        // Limits are stored in the feature flags field.
        SdkSettings.setFeatureFlags((SdkSettings) this.instance, value);
    }

    public final void setPrimary(final Policy value) {
        this.copyOnWrite();
        // Primary is stored as the ad policy.
        SdkSettings.setAdPolicy((SdkSettings) this.instance, value);
    }

    public final void setBackup(final Policy value) {
        this.copyOnWrite();
        // Backup is stored as the operative event policy.
        SdkSettings.setOperativeEventPolicy((SdkSettings) this.instance, value);
    }

    public final void setFallback(final Policy value) {
        this.copyOnWrite();
        // Fallback is stored as the other policy.
        SdkSettings.setOtherPolicy((SdkSettings) this.instance, value);
    }

    public final void setTrigger(final AdOperationsSettings value) {
        this.copyOnWrite();
        // Trigger is stored in the ad operations field.
        SdkSettings.setAdOperations((SdkSettings) this.instance, value);
    }

    /**
     * The count is stored as given, including zero and negative values.
     */
    public final void setCount(final int value) {
        this.copyOnWrite();
        // The count is the max extras size in KB, and getCount reads the same field back.
        SdkSettings.setMaxExtrasSizeKb((SdkSettings) this.instance, value);
    }

    public final int getCount() {
        return ((SdkSettings) this.instance).getMaxExtrasSizeKb();
    }

    /**
     * Starts from the given default instance; the first setter call copies it before any change.
     */
    public SdkSettingsBuilder(final com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
