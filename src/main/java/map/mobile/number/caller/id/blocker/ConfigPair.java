/*
 * Mutable holder that pairs a FeedbackView with a BannerAdWrapper.
 */
package map.mobile.number.caller.id.blocker;

public final class ConfigPair {
    public FeedbackView first;

    public BannerAdWrapper second;

    public ConfigPair() {

    }
}
