package map.mobile.number.caller.id.blocker;

/**
 * Maps a stream item to another value.
 */
public interface ValueFunction extends ValueMapper {
}
