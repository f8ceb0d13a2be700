package map.mobile.number.caller.id.blocker;

import java.net.URL;

/** The transport backend's answer: the status code, a redirect target (or null), and how long to wait before the next upload. */
public final class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long waitMillis;

    public UploadResponse(int code, URL redirectUrl, long waitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.waitMillis = waitMillis;
    }
}
