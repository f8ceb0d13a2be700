/*
 * Forwards each logged event unchanged to the wrapped Firebase analytics connector;
 * FirebaseContainer.Components builds one whenever the app asks for its analytics component and a
 * connector exists.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * AnalyticsComponent that hands events and user properties to Firebase's AnalyticsConnector.
 */
public final class FirebaseAnalyticsBridge implements AnalyticsComponent {
    public final AnalyticsConnector firebase;

    public FirebaseAnalyticsBridge(AnalyticsConnector firebase) {
        this.firebase = firebase;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        this.firebase.logEvent(origin, name, params);
    }
}
