package map.mobile.number.caller.id.blocker;

/** When an ad impression counts (Open Measurement); only the page's script may define it as DEFINED_BY_JAVASCRIPT. */
public enum ImpressionKind {
    DEFINED_BY_JAVASCRIPT
}
