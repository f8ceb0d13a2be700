package map.mobile.number.caller.id.blocker;

/** How urgently a transport log request is to be sent. */
public enum QosTier {
    DEFAULT
}
