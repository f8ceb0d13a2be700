/*
 * A reusable message dialog whose title, message, OK label and close icon are filled in by one of
 * several show methods before it is displayed. The view binding is created lazily on the first
 * getBinding call, so show methods can set texts before onCreate runs. onCreate then installs that
 * same binding's root view and wires the click and key listeners. The overridden show sizes the
 * window to a fraction of the screen width after the base class has shown it.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogCommonBinding;

public final class MessageDialog extends Dialog {
    public final Context context;
    /**
     * LazyKt.lazy defers building the binding until getValue is first called, and later calls
     * return the same instance, so every getBinding call reaches the same views.
     */
    public final LazyValue2 binding = LazyKt.lazy(new DialogBindingFunction(this, 0));

    public MessageDialog(Context context) {
        super(context);
        Objects2.checkParameterNotNull(context, "mContext");
        this.context = context;
    }

    public final DialogCommonBinding getBinding() {
        return (DialogCommonBinding) binding.getValue();
    }

    public Supplier2 okListener;

    public Supplier2 closeListener;

    public final void showCodeExpired() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.code_expired);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.code_expired_hint);
        ImageView closeIcon = getBinding().ivClose;
        // Hides the close icon. The location and notification variants make it visible again, so
        // every variant sets its visibility explicitly instead of relying on an earlier call.
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showFriendLimitReached() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.friend_limit_reached);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.friend_limit_reached_hint);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showInvalidCode() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.invalid_code);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.code_invalid_please_check_hint);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showLimitReached() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.limit_reached);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.limit_reached_hint);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showLocationAccessRequired() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.location_access_required);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.location_access_required_hint);
        // The OK label is changed only here and in showNotificationAccessRequired. The other show
        // methods leave btnOk's text as it was, so on a reused instance this label stays.
        getBinding().btnOk.setText(R.string.enable_);

        ImageView closeIcon = getBinding().ivClose;
        Objects2.checkExpressionNotNull(closeIcon, "ivClose");
        ViewUtils.visible(closeIcon);

        this.show();
    }

    public final void showNetworkError() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.network_error);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.please_check_your_network_and_try_again_later);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showCodeNotAllowedOwn() {
        DialogCommonBinding dialogBinding = getBinding();
        // Shares the invalid-code title with showInvalidCode and differs only in the message.
        dialogBinding.tvTitle.setText(R.string.invalid_code);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.code_not_allow_own_hint);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.gone(closeIcon);
        this.show();
    }

    public final void showNotificationAccessRequired() {
        DialogCommonBinding dialogBinding = getBinding();
        dialogBinding.tvTitle.setText(R.string.notification_access_required);
        dialogBinding = getBinding();
        dialogBinding.tvMessage.setText(R.string.notification_access_required_hint);
        getBinding().btnOk.setText(R.string.enable_);

        ImageView closeIcon = getBinding().ivClose;
        Objects2.checkExpressionNotNull(closeIcon, "ivClose");
        ViewUtils.visible(closeIcon);

        this.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs during the first show, so the binding may already hold texts set by
        // a show method. Installing the same binding's root keeps those texts.
        setContentView(getBinding().rootView);
        ImageView closeIcon = getBinding().ivClose;
        ViewUtils.onClick(closeIcon, new DialogBindingFunction(this, 1));

        Button okButton = getBinding().btnOk;
        Objects2.checkExpressionNotNull(okButton, "btnOk");
        ViewUtils.onClick(okButton, new DialogBindingFunction(this, 2));
        this.setOnKeyListener(new DialogKeyListener(this, 1));
    }

    @Override
    public final void show() {
        // The base show runs onCreate on first display, so the width and background are applied
        // only after it returns.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is 77.77% of the screen width, truncated, so a width of 1080 gives 839.
            // The height is left as the layout params already have it.
            attributes.width = (int) (DensityUtils.getScreenWidth() * 0.7777);
            // Replaces the default dialog background with a transparent one, so only the content
            // layout draws a background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(attributes);
        }

    }
}
