package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** The image loader built for one context, with the settings (target factory and options) it loads with. */
public final class ContextBoundComponent {
    public final Context context;
    public final ComponentBundle settings;

    public ContextBoundComponent(Context context, ComponentBundle settings) {
        this.context = context;
        this.settings = settings;
    }
}
