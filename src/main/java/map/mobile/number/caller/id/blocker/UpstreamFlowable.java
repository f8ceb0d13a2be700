/*
 * Base for operators that wrap one upstream source; the constructor rejects a null source at once.
 */
package map.mobile.number.caller.id.blocker;

/**
 * A stream operator over one upstream stream.
 */
public abstract class UpstreamFlowable extends FlowableStream {
    public final BlockingSubscribable source;

    public UpstreamFlowable(BlockingSubscribable source) {
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        this.source = source;
    }
}
