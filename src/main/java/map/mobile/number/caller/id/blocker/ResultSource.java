package map.mobile.number.caller.id.blocker;

/**
 * A Source that emits one result.
 */
public interface ResultSource extends Source {
}
