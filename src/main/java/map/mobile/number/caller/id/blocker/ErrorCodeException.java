/*
 * An AdConfigException carrying an integer code. The constructor that takes only a message sets
 * the code to -1. The other constructors store the code they are given.
 */
package map.mobile.number.caller.id.blocker;

public final class ErrorCodeException extends AdConfigException {
    public final int code;

    public ErrorCodeException(int code, String message, ErrorCodeException cause) {
        super(message, cause);
        this.code = code;
    }

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException(String message) {
        super(message);
        this.code = -1;
    }
    public ErrorCodeException(int code,String message, int code2) {
        super(message);
        this.code = code;
    }
}
