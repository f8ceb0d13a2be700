package map.mobile.number.caller.id.blocker;

/** The kind of ad creative being measured (Open Measurement). */
public enum CreativeKind {
    DEFINED_BY_JAVASCRIPT
}
