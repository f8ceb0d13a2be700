/*
 * Mutable AdInfo record whose public fields are assigned directly. Each getter returns one field
 * unchanged, often under a different name, and unset fields read as zero, false or null. ratio and
 * timestamp also have interface setters.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Plain mutable holder. isPremium, isAutoPlay and isSkippable always return false.
 */
public final class MediaDataHolder implements AdInfo {
	/**
	 * Returned by getStorageKey.
	 */
	public String label;

	/**
	 * Returned by getName.
	 */
	public String title;

	/**
	 * Returned by getConfigKey.
	 */
	public String subtitle;

	public String footer;

	public String extra;

	/**
	 * Returned by getRolloutRate and replaced by setScore.
	 */
	public float ratio;

	/**
	 * Returned by getBidConfig.
	 */
	public BidConfig owner;

	public boolean enabled;

	/**
	 * Returned by getTimeoutConfig.
	 */
	public TimeoutConfig descriptor;

	/**
	 * Returned by getBannerConfig; secondary has its own getter.
	 */
	public BannerConfig primary;

	public BannerConfig secondary;

	/**
	 * Returned by getConfig.
	 */
	public InterstitialConfig provider;

	/**
	 * Returned by getRetryDelay.
	 */
	public int count;

	/**
	 * Returned by getRepository.
	 */
	public AdSettings handler;

	public int size;

	public ResetCache cache;

	public FullScreenConfig config;

	/**
	 * Returned by getSession.
	 */
	public BitmapTarget target;

	/**
	 * Returned by getDefaultTime and replaced by saveTime.
	 */
	public long timestamp;

	@Override
	public boolean isRemoteEnabled() {
		return false;
	}

	@Override
	public boolean isTestMode() {
		return false;
	}

	public boolean isSkippable() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public TimeoutConfig getTimeoutConfig() {
		return this.descriptor;
	}

	@Override
	public long getDefaultTime() {
		return timestamp;
	}

	@Override
	public int getRetryDelay() {
		return this.count;
	}

	@Override
	public float getRolloutRate() {
		return this.ratio;
	}

	@Override
	public AdSettings getRepository() {
		return this.handler;
	}

	@Override
	public ResetCache getCache() {
		return this.cache;
	}

	@Override
	public InterstitialConfig getConfig() {
		return this.provider;
	}

	@Override
	public String getName() {
		return this.title;
	}

	@Override
	public FullScreenConfig getFullScreenConfig() {
		return this.config;
	}

	public BannerConfig getSecondary() {
		return this.secondary;
	}

	@Override
	public BannerConfig getBannerConfig() {
		return this.primary;
	}

	public String getFooter() {
		return this.footer;
	}

	@Override
	public BidConfig getBidConfig() {
		return this.owner;
	}

	@Override
	public String getConfigKey() {
		return this.subtitle;
	}

	@Override
	public String getStorageKey() {
		return this.label;
	}

	public int getSize() {
		return this.size;
	}

	@Override
	public BitmapTarget getSession() {
		return this.target;
	}

	/**
	 * Only ratio (setScore) and timestamp (saveTime) have setters through AdInfo; every other field is set directly.
	 */
	@Override
	public void setScore(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public void saveTime(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getExtra() {
		return extra;
	}
}
