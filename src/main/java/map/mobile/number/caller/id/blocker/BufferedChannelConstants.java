/*
 * Holds shared constants only: a segment size of 32 and seven marker objects, one per slot state,
 * each a separate instance created once when the class loads.
 */
package map.mobile.number.caller.id.blocker;

/** The app's buffered-channel constants (kotlinx's BufferedChannel.kt): the segment size and the slot-state markers. */
public final class BufferedChannelConstants {
    /**
     * Slot count of one segment.
     */
    public static final int SEGMENT_SIZE = 32;
    public static final MarkerSymbol BUFFERED = new MarkerSymbol("BUFFERED");
    public static final MarkerSymbol RESUMING_BY_RCV = new MarkerSymbol("S_RESUMING_BY_RCV");
    public static final MarkerSymbol RESUMING_BY_EB = new MarkerSymbol("RESUMING_BY_EB");
    public static final MarkerSymbol DONE_RCV = new MarkerSymbol("DONE_RCV");
    public static final MarkerSymbol INTERRUPTED_SEND = new MarkerSymbol("INTERRUPTED_SEND");
    public static final MarkerSymbol INTERRUPTED_RCV = new MarkerSymbol("INTERRUPTED_RCV");
    public static final MarkerSymbol CHANNEL_CLOSED = new MarkerSymbol("CHANNEL_CLOSED");

    /**
     * Private, so the constants holder is never instantiated.
     */
    private BufferedChannelConstants() {
    }
}
