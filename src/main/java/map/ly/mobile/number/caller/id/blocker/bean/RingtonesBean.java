package map.ly.mobile.number.caller.id.blocker.bean;

import android.net.Uri;

/**
 * One row of the ringtone lists: song name, tag (raw resource name or artist), audio URI, duration
 * in ms, id, and whether it is playing now.
 */
public class RingtonesBean {
    private final String song;
    private final String tagName;
    private final Uri url;
    private final long duration;
    private final int id;
    private boolean playing;

    public RingtonesBean(String song, String tagName, Uri url, long duration, int id, boolean playing) {
        this.song = song;
        this.tagName = tagName;
        this.url = url;
        this.duration = duration;
        this.id = id;
        this.playing = playing;
    }

    public String getSong() {
        return song;
    }

    public String getTagName() {
        return tagName;
    }

    public Uri getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
