package map.mobile.number.caller.id.blocker;

/**
 * Plain mutable holder. isPremium, isAutoPlay and isSkippable always return false.
 */
public final class MediaDataHolder implements AdInfo {
	public String label;

	public String title;

	public String subtitle;

	public String footer;

	public String extra;

	public float ratio;

	public BidConfig owner;

	public boolean enabled;

	public TimeoutConfig descriptor;

	public BannerConfig primary;

	public BannerConfig secondary;

	public InterstitialConfig provider;

	public int count;

	public AdSettings handler;

	public int size;

	public ResetCache cache;

	public FullScreenConfig config;

	public BitmapTarget target;

	public long timestamp;

	@Override
	public boolean isPremium() {
		return false;
	}

	@Override
	public boolean isAutoPlay() {
		return false;
	}

	@Override
	public boolean isSkippable() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public TimeoutConfig getDescriptor() {
		return this.descriptor;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public float getRatio() {
		return this.ratio;
	}

	@Override
	public AdSettings getHandler() {
		return this.handler;
	}

	@Override
	public ResetCache getCache() {
		return this.cache;
	}

	@Override
	public InterstitialConfig getProvider() {
		return this.provider;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public FullScreenConfig getConfig() {
		return this.config;
	}

	@Override
	public BannerConfig getSecondary() {
		return this.secondary;
	}

	@Override
	public BannerConfig getPrimary() {
		return this.primary;
	}

	@Override
	public String getFooter() {
		return this.footer;
	}

	@Override
	public BidConfig getOwner() {
		return this.owner;
	}

	@Override
	public String getSubtitle() {
		return this.subtitle;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public int getSize() {
		return this.size;
	}

	@Override
	public BitmapTarget getBitmapTarget() {
		return this.target;
	}

	/**
	 * Only ratio and timestamp have setters through AdInfo; every other field is set directly.
	 */
	@Override
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String getExtra() {
		return extra;
	}
}
