package ads.telemetry;

public final class ConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setHeader(final ConfigHeader value) {
        // Every setter calls copyOnWrite first so that messages already built from this builder,
        // or the shared default, are never changed by the later set.
        this.copyOnWrite();
        ConfigMessage.setHeader((ConfigMessage) this.instance, value);
    }

    /**
     * Reads need no copy, so they go straight to the current instance.
     */
    public final ConfigSection getSettings() {
        return ((ConfigMessage) this.instance).getSettings();
    }

    public final void setSettings(final ConfigSection value) {
        this.copyOnWrite();
        ConfigMessage.setSettings((ConfigMessage) this.instance, value);
    }

    public final void setLimits(final ConfigLimits value) {
        this.copyOnWrite();
        ConfigMessage.setLimits((ConfigMessage) this.instance, value);
    }

    public final void setPrimary(final ConfigSection value) {
        this.copyOnWrite();
        ConfigMessage.setPrimary((ConfigMessage) this.instance, value);
    }

    public final void setBackup(final ConfigSection value) {
        this.copyOnWrite();
        ConfigMessage.setBackup((ConfigMessage) this.instance, value);
    }

    public final void setFallback(final ConfigSection value) {
        this.copyOnWrite();
        ConfigMessage.setFallback((ConfigMessage) this.instance, value);
    }

    public final void setTrigger(final TimerCallback value) {
        this.copyOnWrite();
        ConfigMessage.setTrigger((ConfigMessage) this.instance, value);
    }

    /**
     * The count is stored as given, including zero and negative values.
     */
    public final void setCount(final int value) {
        this.copyOnWrite();
        ConfigMessage.setCount((ConfigMessage) this.instance, value);
    }

    public final int getCount() {
        return ((ConfigMessage) this.instance).getCount();
    }

    /**
     * Starts from the given default instance; the first setter call copies it before any change.
     */
    public ConfigBuilder(final com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
