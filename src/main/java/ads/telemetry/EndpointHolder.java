/*
 * Holds one Endpoint in a public final field set by the constructor.
 */
package ads.telemetry;

public final class EndpointHolder {
    public final Endpoint endpoint;

    public EndpointHolder( Endpoint endpoint ) {
        super();
        this.endpoint = endpoint;
    }
}
