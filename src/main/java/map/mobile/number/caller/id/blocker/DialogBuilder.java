package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

/**
 * The app's MaterialDialog-style builder: callers set its fields or call its setters under any of
 * the three name sets (message/content, positive/primary/listener, negative/secondary), then
 * AlertDialogWrapper builds a real AlertDialog from it.
 */
public class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public Typeface titleTypeface;
    public Typeface messageTypeface;
    public int titleColor;
    public boolean titleColorSet;
    public int contentColor;
    public boolean contentColorSet;
    public int backgroundColor;
    /** Input type of the text field (8289 is a capitalised person name); used when inputHint is set. */
    public int gravity;
    /** When set, the dialog shows a text field with this hint (AlertDialogWrapper.input). */
    public CharSequence inputHint;
    /** Tint of the text field. */
    public int accentColor;
    /** Colour of the negative button when no negative colour is given. */
    public int buttonColor;
    public boolean showDivider;
    public View customView;
    public boolean wrapInScrollView;

    public CharSequence positiveText;
    public CharSequence negativeText;
    public int positiveColor;
    public boolean positiveColorSet;
    public int negativeColor;
    public boolean negativeColorSet;
    public int primaryColor;
    public boolean primaryColorSet;
    public int secondaryColor;
    public boolean secondaryColorSet;

    /** The positive button's callback, under each name the callers use. */
    public ResultCallback5 positiveCallback;
    public ResultCallback5 onPositive;
    public ResultCallback5 onPrimary;
    public ResultCallback5 listener;
    /** The negative button's callback, under each name the callers use. */
    public ResultCallback5 negativeCallback;
    public ResultCallback5 onNegative;
    public ResultCallback5 onSecondary;

    /** Told whenever the dialog closes. */
    public DialogInterface.OnDismissListener dismissListener;
    /** Told when the dialog closes without a button (back, outside touch or dismiss()). */
    public DialogInterface.OnDismissListener dismissCallback;
    public UiCallback cancelListener;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelableOnTouchOutside = true;
    public boolean autoDismiss = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final DialogBuilder setMessage(CharSequence text) {
        this.message = text;
        return this;
    }

    public final DialogBuilder message(int resId) {
        return setMessage(context.getText(resId));
    }

    public final DialogBuilder content(int resId) {
        return setMessage(context.getText(resId));
    }

    public final DialogBuilder setMessageColor(int color) {
        this.contentColor = color;
        this.contentColorSet = true;
        return this;
    }

    public final DialogBuilder setTitleColor(int color) {
        this.titleColor = color;
        this.titleColorSet = true;
        return this;
    }

    public final DialogBuilder setPositiveButton(int resId) {
        this.positiveText = context.getText(resId);
        return this;
    }

    public final DialogBuilder setPositiveButtonText(int resId) {
        return setPositiveButton(resId);
    }

    public final DialogBuilder positiveText(int resId) {
        return setPositiveButton(resId);
    }

    public final DialogBuilder primaryText(int resId) {
        return setPositiveButton(resId);
    }

    public final DialogBuilder setNegativeButton(int resId) {
        this.negativeText = context.getText(resId);
        return this;
    }

    public final DialogBuilder setNegativeButtonText(int resId) {
        return setNegativeButton(resId);
    }

    public final DialogBuilder negativeText(int resId) {
        return setNegativeButton(resId);
    }

    public final DialogBuilder secondaryText(int resId) {
        return setNegativeButton(resId);
    }

    public final DialogBuilder setPositiveColor(int color) {
        this.positiveColor = color;
        this.positiveColorSet = true;
        return this;
    }

    public final DialogBuilder positiveColor(int color) {
        return setPositiveColor(color);
    }

    public final DialogBuilder negativeColor(int color) {
        this.negativeColor = color;
        this.negativeColorSet = true;
        return this;
    }

    /** Told (through onDismiss) when the user cancels the dialog with back or an outside touch. */
    public final DialogBuilder setCancelListener(UiCallback listener) {
        this.cancelListener = listener;
        return this;
    }

    public final DialogBuilder setView(View view, boolean wrapInScrollView) {
        this.customView = view;
        this.wrapInScrollView = wrapInScrollView;
        return this;
    }

    public final DialogBuilder customView(View view, boolean wrapInScrollView) {
        return setView(view, wrapInScrollView);
    }

    /** Builds the dialog and shows it. */
    public AlertDialogWrapper showDialog() {
        AlertDialogWrapper dialog = new AlertDialogWrapper(this);
        dialog.show();
        return dialog;
    }

    public final AlertDialogWrapper show() {
        return showDialog();
    }

    /** Builds and shows the dialog (MaterialDialog's Builder.show()), returning it. */
    public final AlertDialogWrapper create() {
        return showDialog();
    }
}
