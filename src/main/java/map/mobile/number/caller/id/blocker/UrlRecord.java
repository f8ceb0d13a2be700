/*
 * Holds an int id, a URL and a long time, each set once in the constructor and never changed.
 */
package map.mobile.number.caller.id.blocker;

import java.net.URL;

/**
 * 提供的 URL 数据的封装。
 */
public final class UrlRecord {
    public final int id;

    public final URL url;

    public final long time;

    public UrlRecord(final int id, final URL url, final long time) {
        this.id = id;
        this.url = url;
        this.time = time;
    }
}
