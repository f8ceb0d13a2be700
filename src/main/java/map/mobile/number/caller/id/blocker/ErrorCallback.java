package map.mobile.number.caller.id.blocker;

/** An API call's callback as the screens name it (the same two outcomes as ApiCallback). */
public interface ErrorCallback extends ApiCallback {
}
