package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import map.mobile.number.caller.id.blocker.R;

/**
 * The plain full-screen cover the app-open ad flow shows while its ad loads (kind 1) or while a
 * loaded ad is about to show (kind 0): a spinner over a "loading" line.
 */
public final class AdCoverDialog extends Dialog {
    /** The app-open lifecycle holder that shows and dismisses this cover. */
    public final Object owner;
    public final int kind;

    public AdCoverDialog(Object owner, Context context, int themeResId, int kind) {
        super(context, themeResId);
        this.owner = owner;
        this.kind = kind;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.ad_loading);
        root.addView(text);
        setContentView(root);
        setCancelable(false);
    }
}
