package map.mobile.number.caller.id.blocker;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The app's view finder for the *_ViewBinding classes: ButterKnife's Utils lookups, with the
 * description before the id in findRequiredView and findView.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, String who, int id) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Optional lookup: null when the layout has no such view. */
    public static View findView(View source, String who, int id) {
        return source.findViewById(id);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
