/*
 * A dialog with two forms chosen by the constructor: mode 0 shows a delete-friend confirmation
 * through a lazily built binding, and mode 1 inflates a rename form whose edit field is prefilled
 * with a string. Both forms use a transparent, centered window 280 dp wide and ignore touches
 * outside it. A static attached flag and a static queue are shared by every instance: showNow does
 * nothing while the flag is set, the flag is cleared when a dialog leaves its window, and the next
 * queued dialog is then shown. Mode 1 also widens its window after showing.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.LinkedList;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogDeleteFriendBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogRenameBinding;

public final class FriendActionDialog extends Dialog {
    /**
     * Set to 0 for the delete form and 1 for the rename form; onCreate treats any non-zero value
     * as rename, and show treats any value other than 1 as the plain case.
     */
    public final int mode;
    /**
     * Holds the DialogPayload in mode 0 and the Activity in mode 1.
     */
    public final Object payload;
    /**
     * Holds the ObjectFactory in mode 0 and, in mode 1, the String that is put into the edit
     * field.
     */
    public final Object initialText;
    /**
     * In mode 0, a lazy value that yields the DialogDeleteFriendBinding; in mode 1, the
     * ActionInvoker passed in.
     */
    public final Object binding;

    public FriendActionDialog(Activity activity, DialogPayload payload, ObjectFactory initialText) {
        super(activity);
        this.mode = 0;
        Objects2.checkParameterNotNull(activity, "mContext");
        this.payload = payload;
        this.initialText = initialText;
        // The delete binding is not inflated here; it is built on the first getValue call in
        // onCreate.
        this.binding = LazyFactory.lazy(new FriendDialogAction(this, 2));
    }

    public FriendActionDialog(Activity activity, String initialText, ActionInvoker actionListener) {
        super(activity);
        this.mode = 1;
        Objects2.checkParameterNotNull(activity, "mContext");
        this.payload = activity;
        this.initialText = initialText;
        this.binding = actionListener;
    }

    /**
     * Shows the dialog unless another one is marked attached; in that case the call does nothing,
     * and this dialog stays in the queue if it was there.
     */
    public final void showNow() {
        if(!FriendActionDialog.attached) {
            // Set before super.show so the flag is already true during the show call; reset on
            // failure so that a dialog which never appeared does not block every later showNow.
            attached = true;
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
                attached = false;
            }
            // Removing this dialog keeps onDetachedFromWindow from polling it and showing it a
            // second time; removing a dialog that is not in the queue changes nothing.
            pendingDialogs.remove(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Keeps the shared flag true whenever any instance gets a window, whichever path showed
        // it.
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
                super.onCreate(savedInstanceState);
                // The root view of the lazily created delete binding becomes the dialog content.
                setContentView(((DialogDeleteFriendBinding) ((LazyValue2) this.binding).getValue()).root);
                Window window = getWindow();
                if (window != null) {
                    // Transparent background, centered, a fixed 280 dp width converted by
                    // DensityUtils, and wrap-content height.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.width = DensityUtils.dpToPx(280.0f);
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                    setCanceledOnTouchOutside(false);
                }
                // Cancelling, for example with the back key, and the Cancel button share action
                // kind 0, while Delete uses kind 1.
                setOnCancelListener(new FriendDialogAction(this, 0));
                ViewUtils.setOnClick(((DialogDeleteFriendBinding) ((LazyValue2) this.binding).getValue()).tvCancel, new FriendDialogAction(this, 0));
                ViewUtils.setOnClick(((DialogDeleteFriendBinding) ((LazyValue2) this.binding).getValue()).tvDelete, new FriendDialogAction(this, 1));
                return;

            default:
                super.onCreate(savedInstanceState);
                View inflate = getLayoutInflater().inflate(R.layout.dialog_rename, null, false);
                // i always holds the ID of the view being looked up, so when a lookup returns null
                // the exception names that view; for example, a missing btnStartSignFl gives
                // "Missing required view with ID: " followed by that view's resource name.
                int i = R.id.bg_edit;
                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.bg_edit);
                if (findChildViewById != null) {
                    i = R.id.btnCancelFl;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnCancelFl);
                    if (appCompatTextView != null) {
                        i = R.id.btnStartSignFl;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btnStartSignFl);
                        if (appCompatTextView2 != null) {
                            i = R.id.etNameSignIn;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.etNameSignIn);
                            if (appCompatEditText != null) {
                                i = R.id.iv_clear;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_clear);
                                if (appCompatImageView != null) {
                                    i = R.id.tv_rename;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_rename);
                                    if (appCompatTextView3 != null) {
                                        // All six views were found, so the root is cast and
                                        // wrapped in a DialogRenameBinding by hand.
                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                        DialogRenameBinding objectHolder = new DialogRenameBinding(layout, findChildViewById, appCompatTextView, appCompatTextView2, appCompatEditText, appCompatImageView);
                                        setContentView(layout);
                                        Window window2 = getWindow();
                                        Objects2.checkNotNull(window2);
                                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                                        Window window3 = getWindow();
                                        Objects2.checkNotNull(window3);
                                        WindowManager.LayoutParams layoutParams2 = window3.getAttributes();
                                        // 17 is Gravity.CENTER and -2 is WRAP_CONTENT, the same
                                        // window setup as the delete form.
                                        layoutParams2.gravity = 17;
                                        layoutParams2.width = DensityUtils.dpToPx(280.0f);
                                        layoutParams2.height = -2;
                                        Window window4 = getWindow();
                                        Objects2.checkNotNull(window4);
                                        window4.setAttributes(layoutParams2);
                                        setCanceledOnTouchOutside(false);
                                        // The clear icon, the edit field's text watcher and the
                                        // confirm button all receive the binding, so they work on
                                        // the same views; the Cancel handler receives only the
                                        // dialog.
                                        ViewUtils.setOnClick(appCompatImageView, new ViewBindingFactory(objectHolder, 9));
                                        // The cast holds because the mode 1 constructor stores a
                                        // String here.
                                        appCompatEditText.setText((String) this.initialText);
                                        appCompatEditText.addTextChangedListener(new TextWatcherAdapter(objectHolder, 2));
                                        ViewUtils.setOnClick(appCompatTextView2, new ClickActionHandler(1, objectHolder, this));
                                        ViewUtils.setOnClick(appCompatTextView, new ViewBindingFactory(this, 10));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                StringBuilder builder = new StringBuilder("Missing required view with ID: ");
                builder.append(inflate.getResources().getResourceName(i));
                throw new NullPointerException(builder.toString());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        attached = false;
        // The flag is cleared before polling so that next.show() passes the check in showNow; poll
        // returns null on an empty queue, and then nothing else is shown.
        FriendActionDialog next = (FriendActionDialog) pendingDialogs.poll();
        if (next != null) {
            next.show();
        }
    }

    @Override
    public void show() {
        // Mode 1 resizes after showing because onCreate runs inside show and sets 280 dp; the
        // later width replaces it, for example a 1080 px screen gives (int)(1080 * 0.7777f) = 839
        // px.
        switch (this.mode) {
            default:
                showNow();
                return;
            case 1:
                showNow();
                Window window = getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    attrs.width = (int) (((float) DensityUtils.screenWidth()) * 0.7777f);
                    window.setAttributes(attrs);
                }
        }
    }

    /**
     * Shared by every instance: onDetachedFromWindow takes dialogs from its head in order, and
     * showNow removes the dialog it shows.
     */
    public static final LinkedList pendingDialogs = new LinkedList();
    /**
     * Volatile so every thread reads the latest value; true while some instance is attached or is
     * being shown.
     */
    public static volatile boolean attached = false;
}
