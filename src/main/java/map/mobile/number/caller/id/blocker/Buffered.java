package map.mobile.number.caller.id.blocker;

/**
 * Exposes the SegmentBuffer that backs the implementation.
 */
public interface Buffered {
    SegmentBuffer getBuffer();
}
