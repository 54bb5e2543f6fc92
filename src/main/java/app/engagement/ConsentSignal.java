/*
 * Three consent kinds, used as keys of ConsentSettings' EnumMap.
 */
package app.engagement;

/** A kind of data use that consent is asked for. */
public enum ConsentSignal {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
