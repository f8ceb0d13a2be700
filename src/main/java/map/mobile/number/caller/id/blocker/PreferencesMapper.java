package map.mobile.number.caller.id.blocker;

/**
 * Maps stored preferences to the AsyncResult of their updated copy.
 */
public interface PreferencesMapper extends ValueMapper {
}
