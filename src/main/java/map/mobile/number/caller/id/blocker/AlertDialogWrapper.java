/*
 * The constructor builds the whole dialog layout from a DialogBuilder. A padded header holds the
 * label, title, message and optional text field. An optional divider follows, then the custom
 * view, optionally inside a ScrollView. The constructor calls create() before it returns, so the
 * positive and negative buttons already exist and get their colours and click handlers. Those
 * handlers pick the first non-null callback and set a flag that stops the dismiss callback from
 * firing after a button press.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's MaterialDialog-style dialog: a real AppCompat AlertDialog built from a DialogBuilder,
 * with its label, title, message, custom view, text field and buttons reachable as views.
 */
public class AlertDialogWrapper extends AlertDialog {
    public final DialogBuilder builder;
    /** A small label above the title; hidden while it has no text. */
    public final TextView topLabelView;
    public final TextView titleView;
    public final TextView messageView;
    /** The builder's custom view (null when it has none), under both names the callers use. */
    public final View view;
    public final View contentView;
    /** The text field, present only when the builder has an input hint. */
    public final EditText input;
    /**
     * Set by any button press and never cleared, so once a button is pressed the dismiss callback
     * stays silent for this dialog's life.
     */
    private boolean buttonPressed;

    public AlertDialogWrapper(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        // Converts 24dp to pixels; at density 3 this gives 72 px.
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        topLabelView = new TextView(context);
        topLabelView.setVisibility(View.GONE);
        titleView = new TextView(context);
        titleView.setTextSize(20f);
        titleView.setText(builder.title);
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        if (builder.titleTypeface != null) titleView.setTypeface(builder.titleTypeface);
        if (builder.titleColorSet) titleView.setTextColor(builder.titleColor);
        messageView = new TextView(context);
        messageView.setTextSize(16f);
        messageView.setText(builder.message);
        messageView.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        if (builder.messageTypeface != null) messageView.setTypeface(builder.messageTypeface);
        if (builder.contentColorSet) messageView.setTextColor(builder.contentColor);
        // A non-null title, message or hint counts as text even when it is empty, so an empty
        // title hides the title view but the header is still added.
        boolean hasText = builder.title != null || builder.message != null || builder.inputHint != null;
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        // When text is present, the bottom padding is half the side padding, for example 72 px on
        // the sides and 36 px below at density 3.
        header.setPadding(pad, pad, pad, hasText ? pad / 2 : 0);
        header.addView(topLabelView);
        header.addView(titleView);
        header.addView(messageView);
        if (builder.inputHint != null) {
            input = new EditText(context);
            input.setHint(builder.inputHint);
            // The builder's gravity value is passed as the input type; 0 keeps the EditText's
            // default.
            if (builder.gravity != 0) input.setInputType(builder.gravity);
            if (builder.accentColor != 0) input.setBackgroundTintList(ColorStateList.valueOf(builder.accentColor));
            header.addView(input);
        } else {
            input = null;
        }
        if (hasText) root.addView(header);
        // The divider is a one-pixel translucent black line, added only when there is a header
        // above it.
        if (builder.showDivider && hasText) {
            View divider = new View(context);
            divider.setBackgroundColor(0x1F000000);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        view = builder.customView;
        contentView = builder.customView;
        if (view != null) {
            // A view can have only one parent, and adding one that is still attached elsewhere
            // throws, so it is detached first.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(view);
                root.addView(scroll);
            } else {
                root.addView(view);
            }
        }
        // Zero spacing lets the layout's own padding set every margin.
        setView(root, 0, 0, 0, 0);
        // No dialog listener is given here; the real click handlers are put on the Button views
        // after create(), which replaces the default close-on-click, so only autoDismiss closes
        // the dialog.
        if (builder.positiveText != null) setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        if (builder.negativeText != null) setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        setCancelable(builder.cancelable);
        // The dialog closes on an outside touch only when both builder flags are true.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside && builder.cancelableOnTouchOutside);
        if (builder.dismissListener != null || builder.dismissCallback != null) {
            setOnDismissListener(dialog -> {
                if (builder.dismissListener != null) builder.dismissListener.onDismiss(dialog);
                // The dismiss callback answers for a dialog closed without a button, so each close reports once.
                if (builder.dismissCallback != null && !buttonPressed) builder.dismissCallback.onDismiss(dialog);
            });
        }
        if (builder.cancelListener != null) {
            // A cancel also dismisses the dialog, so the dismiss listeners above run after this
            // one.
            setOnCancelListener(dialog -> builder.cancelListener.onDismiss());
        }
        if (builder.backgroundColor != 0 && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        // Creating now puts the buttons in place, so callers can style them before show().
        create();
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            // The primary colour wins over the positive colour when both are set.
            if (builder.primaryColorSet) positive.setTextColor(builder.primaryColor);
            else if (builder.positiveColorSet) positive.setTextColor(builder.positiveColor);
            // The order is positiveCallback, onPositive, onPrimary, then the generic listener; for
            // example, with only listener set, it gets the click.
            positive.setOnClickListener(v -> onButton(first(builder.positiveCallback, builder.onPositive, builder.onPrimary, builder.listener)));
        }
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null) {
            if (builder.secondaryColorSet) negative.setTextColor(builder.secondaryColor);
            else if (builder.negativeColorSet) negative.setTextColor(builder.negativeColor);
            else if (builder.buttonColor != 0) negative.setTextColor(builder.buttonColor);
            // Unlike the positive button, the negative button has no generic listener as a last
            // fallback.
            negative.setOnClickListener(v -> onButton(first(builder.negativeCallback, builder.onNegative, builder.onSecondary, null)));
        }
    }

    /**
     * Returns the first non-null of the four, or null when all four are null.
     */
    private static ResultCallback5 first(ResultCallback5 a, ResultCallback5 b, ResultCallback5 c, ResultCallback5 d) {
        return a != null ? a : b != null ? b : c != null ? c : d;
    }

    private void onButton(ResultCallback5 callback) {
        // The flag is set before the callback runs, so a callback that calls dismiss() itself does
        // not also trigger the dismiss callback.
        buttonPressed = true;
        if (callback != null) callback.deliver(this);
        if (builder.autoDismiss) dismiss();
    }

    /**
     * Any type other than POSITIVE and NEGATIVE maps to the neutral button.
     */
    public final Button getButton(DialogButtonType type) {
        switch (type) {
            case POSITIVE:
                return getButton(BUTTON_POSITIVE);
            case NEGATIVE:
                return getButton(BUTTON_NEGATIVE);
            default:
                return getButton(BUTTON_NEUTRAL);
        }
    }

    public final Button getActionButton(DialogButtonType type) {
        return getButton(type);
    }
}
