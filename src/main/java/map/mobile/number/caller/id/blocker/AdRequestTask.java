package map.mobile.number.caller.id.blocker;

/** NativeAdLoader's preload of a tracked unit (requestAd): loads its native ad for the listeners, with no container. */
public final class AdRequestTask implements Runnable {
    public final NativeAdLoader loader;
    public final TrackedContext session;
    public final NativeAdLoadListener loadListener;
    public final LoadCompletion completion;

    public AdRequestTask(NativeAdLoader loader, TrackedContext session, NativeAdLoadListener loadListener, LoadCompletion completion) {
        this.loader = loader;
        this.session = session;
        this.loadListener = loadListener;
        this.completion = completion;
    }

    @Override
    public final void run() {
        loader.buildAdLoader(AppContext.module.getAppContext(), session.connection.getString(1), null, "", 0, loadListener, completion);
    }
}
