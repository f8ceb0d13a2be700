package map.mobile.number.caller.id.blocker;

/**
 * Marks the current moment of a time source.
 */
public interface Buffered {
    ClockMark getBuffer();
}
