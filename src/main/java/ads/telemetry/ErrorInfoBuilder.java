package ads.telemetry;

public final class ErrorInfoBuilder extends com.google.protobuf.D_2 implements com.google.protobuf.p0_2 {
    /**
     * Like each setter here, this copies the instance before writing, leaving earlier built
     * messages unchanged.
     */
    public final void setCode(final int value) {
        this.copyOnWrite();
        ErrorInfo.setCode((ErrorInfo) this.instance, value);
    }

    public final void setStatus(final int value) {
        this.copyOnWrite();
        ErrorInfo.setStatus((ErrorInfo) this.instance, value);
    }

    public final void setRetries(final int value) {
        this.copyOnWrite();
        ErrorInfo.setRetries((ErrorInfo) this.instance, value);
    }

    /**
     * Seeded with the default instance; the first setter copies it.
     */
    public ErrorInfoBuilder(final com.google.protobuf.I_2 defaultInstance) {
        super(defaultInstance);
    }
}
