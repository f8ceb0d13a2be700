/*
 * Gate-and-run task for loading an ad for a screen. isEligible checks whether the ad managers are
 * ready, and execute starts the load and then calls callback.proceed. Kind 0 uses an AppContext
 * target through InterstitialAdManager and AdManager; any other kind uses an AdSettings target
 * through NativeAdManager and AdContext. The target must match the kind or the casts throw.
 */
package map.mobile.number.caller.id.blocker;

public final class GuardedTask {
    public final int kind;
    public final Object target;
    public final TaskContinuation callback;

    public GuardedTask(final Object target, final TaskContinuation callback, final int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    public final boolean isEligible() {
        switch (this.kind) {
            case 0: {
                // Logged-in path: not eligible if the manager is not ready for the shared state's
                // ad unit, or if the target's options name an ad unit while AdManager is
                // unavailable. Because && binds tighter than ||, availability only matters when
                // that ad unit is non-null.
                if (InterstitialAdManager.getInstance().isLoggedIn()) {
                    final InterstitialAdManager manager = InterstitialAdManager.getInstance();
                    if (!manager.isReady(AppContext.sharedState.getState().adUnit) || ((AppContext)target).getOptions().adUnit != null && !AdManager.getInstance().isAvailable()) {
                        return false;
                    }
                } else {
                    // Logged-out path: not eligible only when the config names an ad unit the
                    // manager is not ready for; a null ad unit passes.
                    final AdManager manager = AdManager.getInstance();
                    if (manager.getConfig().adUnit != null && !manager.isReady(manager.getConfig().adUnit)) {
                        return false;
                    }
                    manager.getConfig();
                }
                return true;
            }
            default: {
                if (NativeAdManager.getInstance().isLoggedIn()) {
                    final NativeAdManager manager = NativeAdManager.getInstance();
                    if (!manager.hasValidAd(AdSettings.sharedState.getState().adUnit) || ((AdSettings)target).getOptions().adUnit != null && !AdContext.getInstance().isAvailable()) {
                        return false;
                    }
                } else {
                    final AdContext adContext = AdContext.getInstance();
                    if (adContext.getConfig().adUnit != null && !adContext.hasValidAd(adContext.getConfig().adUnit)) {
                        return false;
                    }
                    adContext.getConfig();
                }
                return true;
            }
        }
    }

    public final void execute() {
        switch (this.kind) {
            case 0: {
                // The load starts with the target's adKey and a new EventDispatcher2(0), and
                // callback.proceed is called as soon as load returns.
                AdManager.getInstance().load(((AppContext)this.target).adKey, new EventDispatcher2(0));
                ((AppContext)this.target).getTracker();
                ((AppContext)this.target).getReporter();
                this.callback.proceed();
                return;
            }
            default: {
                // Same sequence for the AdSettings target, with EventDispatcher2(1) and AdContext
                // in place of AdManager.
                AdContext.getInstance().load(((AdSettings)this.target).adKey, new EventDispatcher2(1));
                ((AdSettings)this.target).getTracker();
                ((AdSettings)this.target).getController().getListener();
                this.callback.proceed();
                return;
            }
        }
    }
}
