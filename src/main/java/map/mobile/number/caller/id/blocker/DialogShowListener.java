/*
 * Fills the content text of a TermsDialog when it is shown, in one of two ways chosen by the
 * constructor. The view constructor formats a string resource with an argument array. The activity
 * constructor sets a resource string, and formats it with a price only for the discount terms.
 * onShow casts the dialog to TermsDialog, and casts target and payload to the types of the
 * constructor that set kind, all without checks.
 */
package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.Serializable;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Selects the onShow branch: 0 comes from the view constructor and 1 from the activity
     * constructor.
     */
    public final int kind;
    public final KeyEvent.Callback target;
    public final int messageId;
    /**
     * Holds the Object[] format arguments when kind is 0, or a SubsItem when kind is 1; the
     * SubsItem may be null.
     */
    public final Serializable payload;

    public DialogShowListener(NumberSearchAnimationView target, Object[] args, int messageId) {
        super();
        this.kind = 0;
        this.target = target;
        this.payload = args;
        this.messageId = messageId;
    }

    public DialogShowListener(SubscribeActivity target, int messageId, SubsItem payload) {
        super();
        this.kind = 1;
        this.target = target;
        this.messageId = messageId;
        this.payload = payload;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Serializable payload = this.payload;
        int messageId = this.messageId;
        KeyEvent.Callback target = this.target;

        switch (this.kind) {
            case 0:
                // The dialog being shown is the view's terms dialog: its text is the message with the args.
                TextView termsText = (TextView) ((TermsDialog) dialog).findViewById(R.id.tv_content);
                if (termsText != null) {
                    termsText.setText(((NumberSearchAnimationView) target).getContext().getString(messageId, (Object[]) payload));
                }
                return;

            default:
                SubscribeActivity activity = (SubscribeActivity) target;
                TextView textView = (TextView) ((TermsDialog) dialog).findViewById(R.id.tv_content);
                // Only the discount message with a non-null item gets a price argument; every
                // other case falls through to the plain text below.
                if (messageId == R.string.terms_and_conditions_content_discount) {
                    SubsItem item = (SubsItem) payload;
                    if (item != null) {
                        if (textView != null) {
                            // The price is formatted from the item's currency code and original
                            // price, and fills the message's format argument.
                            textView.setText(activity.getString(messageId, PriceFormatter.format(item.getCurrencyCode(), item.getOriginPrice())));
                        }
                        return;
                    }
                }
                if (textView != null) {
                    // Sets the resource text unformatted when the message isn't the discount one
                    // or no item was given.
                    textView.setText(messageId);
                }
        }
    }
}
