package map.mobile.number.caller.id.blocker;

/** One locator API upload (token, location): the client that posts it and whose listener is told its answer. */
public final class ApiUploadRequest {
    public final ApiClient holder;

    public ApiUploadRequest(ApiClient holder) {
        this.holder = holder;
    }
}
