package map.mobile.number.caller.id.blocker;

/**
 * The error consumer a screen's stream ends in: the error goes to the global handler.
 */
public final class ErrorHandler implements Consumer2 {
    /**
     * The screen's stream it serves (9: the home screen's launch count).
     */
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        CoordinateConverter.onError((Throwable) error);
    }
}
