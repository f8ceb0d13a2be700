package map.mobile.number.caller.id.blocker;

/** One locator API call: the client that posts it and whose listener is told its answer. */
public final class ApiRequest {
    public final ApiClient holder;

    public ApiRequest(ApiClient holder) {
        this.holder = holder;
    }
}
