package map.mobile.number.caller.id.blocker;

/**
 * The page side that a WebViewBridge talks to.
 */
public interface JsHost {
}
