package map.mobile.number.caller.id.blocker;

import java.net.URL;

/** One upload of logged events to the transport backend: where, the event batch, and the API key (or null). */
public final class UploadRequest {
    public final URL url;
    public final Object events;
    public final String apiKey;

    public UploadRequest(URL url, Object events, String apiKey) {
        this.url = url;
        this.events = events;
        this.apiKey = apiKey;
    }
}
