/*
 * Wraps one ProfileBuilder in a final field for passing along.
 */
package ads.telemetry;

public final class ProfileHolder {
public final ProfileBuilder transform_;

public ProfileHolder (ProfileBuilder transform) {
    transform_ = transform;

}

}
