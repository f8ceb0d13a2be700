package map.mobile.number.caller.id.blocker;

/** A fetched A/B experiment entry that lacks a required field. */
public final class ConfigParseException extends Exception {
    public ConfigParseException(String message) {
        super(message);
    }
}
