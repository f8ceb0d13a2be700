package map.mobile.number.caller.id.blocker;

/**
 * A settings-store update: maps the stored preferences to the AsyncResult of their updated copy.
 */
public interface Transformer extends ValueMapper {
}
