/*
 * Wraps a view's click handling so that each click still runs the listener set before, then
 * classifies the click by the view's text. The earlier listener is fetched by reflection from
 * View's private listener info at construction. The host and root views are held weakly, so the
 * listener does not keep them alive. A click builds a path from activity, view id and text.
 * ModelAdapter.trackEvent gets the first chance at it; if that returns false, ModelPredictor
 * labels the text and the label is cached in PredictionHistory.viewPathEvents.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashSet;

/**
 * Click listener put on a view to learn suggested events: it runs the view's own listener, then
 * logs the event already predicted for the view, or asks the model and remembers its answer.
 */
public final class SuggestedEventListener implements View.OnClickListener {
    /** Hash codes of the views that already carry one. */
    public static final HashSet attachedViews = new HashSet();

    public final View.OnClickListener baseListener;
    public final WeakReference hostView;
    public final WeakReference rootView;
    public final String activityName;

    public SuggestedEventListener(View hostView, View rootView, String activityName) {
        // Read before this listener replaces it; null means none was set or it could not be read.
        this.baseListener = existingListener(hostView);
        this.hostView = new WeakReference(hostView);
        this.rootView = new WeakReference(rootView);
        // For example "MainActivity" becomes "main".
        this.activityName = activityName.toLowerCase().replace("activity", "");
    }

    private static View.OnClickListener existingListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listenerInfo = info.get(view);
            if (listenerInfo == null) {
                return null;
            }
            Field click = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            return (View.OnClickListener) click.get(listenerInfo);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        if (this.baseListener != null) {
            this.baseListener.onClick(view);
        }
        View host = (View) this.hostView.get();
        // Only TextViews, buttons included, with both views still alive are classified.
        if (host == null || this.rootView.get() == null || !(host instanceof TextView)) {
            return;
        }
        String buttonText = ((TextView) host).getText().toString();
        if (buttonText.isEmpty()) {
            return;
        }
        // Example: activity "main", id 42 and text "Buy" give "main:42:Buy".
        String pathId = this.activityName + ":" + host.getId() + ":" + buttonText;
        if (ModelAdapter.trackEvent(pathId, buttonText)) {
            return;
        }
        // One zero-filled row of 30 features is passed, so only the button text carries
        // information here.
        String[] predicted = ModelPredictor.predict(0, new float[][]{new float[30]}, new String[]{buttonText});
        if (predicted != null && predicted[0] != null) {
            PredictionHistory.viewPathEvents.put(pathId, predicted[0]);
            // An "other" label is still cached but goes no further.
            if (!"other".equals(predicted[0])) {
                com.facebook.internal.C.D(new ActionRunnable(predicted[0], buttonText, 0));
            }
        }
    }
}
