package map.mobile.number.caller.id.blocker;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * The app's handle on the default FirebaseApp: its components, looked up by the app's own types.
 */
public final class FirebaseContainer {
    public final FirebaseApp app;
    public final Components components;

    public FirebaseContainer(FirebaseApp app) {
        this.app = app;
        this.components = new Components(app);
    }

    /** Throws IllegalStateException while no default FirebaseApp is initialized. */
    public static FirebaseContainer getInstance() {
        return new FirebaseContainer(FirebaseApp.getInstance());
    }

    /** Throws IllegalStateException once the app has been deleted. */
    public void ensureNotDeleted() {
        this.app.getName();
    }

    public void initialize() {
        ensureNotDeleted();
    }

    /** Looks components up in the FirebaseApp; AnalyticsComponent is the bridge to its AnalyticsConnector. */
    public static final class Components {
        private final FirebaseApp app;

        Components(FirebaseApp app) {
            this.app = app;
        }

        public Object get(Class type) {
            if (type == AnalyticsComponent.class) {
                AnalyticsConnector connector = this.app.get(AnalyticsConnector.class);
                return connector == null ? null : new FirebaseAnalyticsBridge(connector);
            }
            return this.app.get(type);
        }
    }
}
