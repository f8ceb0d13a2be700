/*
 * Mutable field holder answering the AdInfo interface: every getter returns one public field with
 * no logic, and the two setters write one field each. Field names rarely match the getters, e.g.
 * getName returns title, getRetryDelay returns index and getConfigKey returns label, so trace the
 * getter before changing a field. isRemoteEnabled, isTestMode and isSeeking always return false.
 */
package map.mobile.number.caller.id.blocker;

public final class PlaybackState implements AdInfo {
    public String label;
    public ResetCache queue;
    /**
     * Reported by isEnabled.
     */
    public boolean playing;
    public int repeatCount;
    public String subtitle;
    public AdSettings speed;
    public String title;
    /**
     * Returned by getBidConfig.
     */
    public BidConfig source;
    public InterstitialConfig state;
    public FullScreenConfig mode;
    /**
     * Returned by getBannerConfig; second is reachable only through getSecond.
     */
    public BannerConfig first;
    public BannerConfig second;
    /**
     * Written by saveTime and read back by getDefaultTime.
     */
    public long position;
    /**
     * Returned by getTimeoutConfig.
     */
    public TimeoutConfig owner;
    public BitmapTarget extras;
    /**
     * Set only by callers; getRetryDelay returns it as is.
     */
    public int index;
    /**
     * Written by setScore and read by getRolloutRate, so the score set is the rate reported.
     */
    public float volume;
    public String artist;
    public String uri;

    @Override
    public final TimeoutConfig getTimeoutConfig() {
        return this.owner;
    }

    @Override
    public final BidConfig getBidConfig() {
        return this.source;
    }

    @Override
    public final ResetCache getCache() {
        return this.queue;
    }

    @Override
    public final String getName() {
        return this.title;
    }

    public final String getArtist() {
        return this.artist;
    }

    @Override
    public final boolean isEnabled() {
        return this.playing;
    }

    @Override
    public final boolean isRemoteEnabled() {
        return false;
    }

    @Override
    public final BannerConfig getBannerConfig() {
        return this.first;
    }

    @Override
    public final void saveTime(long j) {
        this.position = j;
    }

    @Override
    public final int getRetryDelay() {
        return this.index;
    }

    @Override
    public final void setScore(float f) {
        this.volume = f;
    }

    @Override
    public final BitmapTarget getSession() {
        return this.extras;
    }

    @Override
    public final boolean isTestMode() {
        return false;
    }

    @Override
    public final AdSettings getRepository() {
        return this.speed;
    }

    @Override
    public final float getRolloutRate() {
        return this.volume;
    }

    public final BannerConfig getSecond() {
        return this.second;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public final FullScreenConfig getFullScreenConfig() {
        return this.mode;
    }

    /**
     * Always false; saveTime stores the value directly with no seek step.
     */
    public final boolean isSeeking() {
        return false;
    }

    public final String getUri() {
        return this.uri;
    }

    @Override
    public final long getDefaultTime() {
        return this.position;
    }

    @Override
    public final InterstitialConfig getConfig() {
        return this.state;
    }

    @Override
    public final String getConfigKey() {
        return this.label;
    }

    @Override
    public final String getStorageKey() {
        return this.subtitle;
    }
}
