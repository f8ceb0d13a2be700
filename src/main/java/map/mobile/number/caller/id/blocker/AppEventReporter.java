package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * Passes each loaded view to the ad manager under one fixed event name. Load failures are ignored.
 */
public final class AppEventReporter implements ClientListener {

    public final InterstitialAdManager eventLogger;

    public final Context context;

    public AppEventReporter(InterstitialAdManager eventLogger, Context context) {
        this.eventLogger = eventLogger;
        this.context = context;
    }

    @Override
    public void onEvent(FeedbackView view) {
        // This cast throws ClassCastException unless the view also implements
        // ExtendedKlListener.
        ExtendedKlListener listener = (ExtendedKlListener) view;
        eventLogger.handleEvent(context.getApplicationContext(), listener, AdConstants.EVENT_NAME);
    }

    @Override
    public void onFailed(AdError2 error) {
    }
}
