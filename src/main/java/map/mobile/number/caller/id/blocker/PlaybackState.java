package map.mobile.number.caller.id.blocker;

/**
 * Mutable holder for AdInfo. Getters return fields exactly as set, with only Java defaults (null,
 * 0, false) and no checks. Setters store values without validation.
 */
public final class PlaybackState implements AdInfo {
    public String label;
    public ResetCache queue;
    public boolean playing;
    public int repeatCount;
    public String subtitle;
    public AdSettings speed;
    public String title;
    public BidConfig source;
    public InterstitialConfig state;
    public FullScreenConfig mode;
    public BannerConfig first;
    public BannerConfig second;
    public long position;
    public TimeoutConfig owner;
    public BitmapTarget extras;
    public int index;
    public float volume;
    public String artist;
    public String uri;

    @Override
    public final TimeoutConfig getOwner() {
        return this.owner;
    }

    @Override
    public final BidConfig getSource() {
        return this.source;
    }

    @Override
    public final ResetCache getQueue() {
        return this.queue;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getArtist() {
        return this.artist;
    }

    @Override
    public final boolean isPlaying() {
        return this.playing;
    }

    /**
     * Always false; no buffering state is kept.
     */
    @Override
    public final boolean isBuffering() {
        return false;
    }

    @Override
    public final BannerConfig getFirst() {
        return this.first;
    }

    @Override
    public final void setPosition(long j) {
        this.position = j;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void setVolume(float f) {
        this.volume = f;
    }

    @Override
    public final BitmapTarget getExtras() {
        return this.extras;
    }

    /**
     * Always false, even when volume is 0.
     */
    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final AdSettings getSpeed() {
        return this.speed;
    }

    @Override
    public final float getVolume() {
        return this.volume;
    }

    @Override
    public final BannerConfig getSecond() {
        return this.second;
    }

    @Override
    public final int getRepeatCount() {
        return this.repeatCount;
    }

    @Override
    public final FullScreenConfig getMode() {
        return this.mode;
    }

    /**
     * Always false; setPosition stores the value directly with no seek step.
     */
    @Override
    public final boolean isSeeking() {
        return false;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final InterstitialConfig getState() {
        return this.state;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }
}
