package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** The image loader's context: the app context, its image-view target factory and its default options. */
public final class ComponentBundle {
    public final Context context;
    public final AdError2 targetFactory;
    public final OptionSet options;

    public ComponentBundle(Context context, AdError2 targetFactory, OptionSet options) {
        this.context = context;
        this.targetFactory = targetFactory;
        this.options = options;
    }
}
