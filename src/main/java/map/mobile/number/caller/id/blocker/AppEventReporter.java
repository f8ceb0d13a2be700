package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * Hands each ad that loads to the interstitial manager, which shows it under one fixed placement
 * name. Load failures are ignored.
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
