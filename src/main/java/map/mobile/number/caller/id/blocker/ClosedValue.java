package map.mobile.number.caller.id.blocker;

/**
 * The result of a channel operation on a closed channel (kotlinx's ChannelResult.Closed); cause
 * is what closed it, or null for a normal close.
 */
public final class ClosedValue extends FailedResult {
    public ClosedValue(Throwable cause) {
        super(cause);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClosedValue && java.util.Objects.equals(this.cause, ((ClosedValue) other).cause);
    }

    @Override
    public int hashCode() {
        return this.cause != null ? this.cause.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ')';
    }
}
