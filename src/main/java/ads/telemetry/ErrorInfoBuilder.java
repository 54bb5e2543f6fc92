/*
 * Lite protobuf builder that writes three int fields of a TrialStats message: code goes to seq,
 * status to wins, and retries to starts.
 */
package ads.telemetry;

public final class ErrorInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setCode(final int value) {
        this.copyOnWrite();
        TrialStats.setSeq((TrialStats) this.instance, value);
    }

    public final void setStatus(final int value) {
        this.copyOnWrite();
        TrialStats.setWins((TrialStats) this.instance, value);
    }

    public final void setRetries(final int value) {
        this.copyOnWrite();
        TrialStats.setStarts((TrialStats) this.instance, value);
    }

    /**
     * The default instance must be a TrialStats, or the cast in each setter throws
     * ClassCastException.
     */
    public ErrorInfoBuilder(final com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
