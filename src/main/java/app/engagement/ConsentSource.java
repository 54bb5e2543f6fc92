/*
 * Each constant stores its digit, '0' for UNSET through '4' for INITIALIZATION, following
 * declaration order.
 */
package app.engagement;

/**
 * Where a consent setting came from, with the one-character code that a consent string writes for
 * it.
 */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    TCF('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
