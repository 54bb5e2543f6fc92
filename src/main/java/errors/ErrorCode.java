/*
 * Each constant carries an explicit wire number that getNumber returns, so the numbers don't
 * depend on the ordinals and stay fixed if constants are reordered.
 */
package errors;

/**
 * Public error codes of an ad load or show, each with its wire number.
 */
public enum ErrorCode {
    PUBLIC_ERROR_CODE_UNSPECIFIED(0),
    PUBLIC_ERROR_CODE_INIT_UNKNOWN(1),
    PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED(2),
    PUBLIC_ERROR_CODE_LOAD_NO_FILL(3),
    PUBLIC_ERROR_CODE_TIMEOUT(4),
    PUBLIC_ERROR_CODE_SHOW_INTERNAL(5),
    PUBLIC_ERROR_CODE_SHOW_EXPIRED(6),
    PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN(7);

    private final int number;

    ErrorCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
