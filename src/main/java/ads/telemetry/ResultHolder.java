/*
 * Holds one ResultValue in a final field that the constructor sets once.
 */
package ads.telemetry;

public final class ResultHolder {
    public final ResultValue result;

    public ResultHolder(final ResultValue result) {
        this.result = result;
    }
}
