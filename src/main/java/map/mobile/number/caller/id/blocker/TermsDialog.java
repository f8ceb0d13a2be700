package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;

/** The subscription terms dialog: a plain dialog showing a layout whose tv_content the caller fills on show. */
public final class TermsDialog extends Dialog {
    /** The caller's tag for this dialog. */
    public final String tag;

    public TermsDialog(Context context) {
        this(context, R.layout.dialog_terms, "1", true);
    }

    public TermsDialog(Context context, int layoutRes, String tag, boolean cancelable) {
        super(context);
        this.tag = tag;
        setContentView(layoutRes);
        // The layout is a full-screen overlay with its own dimmed background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(-1, -1);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
