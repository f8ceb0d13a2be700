/*
 * Shows a dialog fragment built from the dialog_award layout, with close, positive and upgrade
 * buttons and a timer group. onCreateView checks that each required child exists, builds the
 * binding, wires the three buttons to AwardDialogClickListener with codes 0, 1 and 2, and launches
 * checkDiscount in the fragment's own scope. That scope is created in the constructor and passed
 * to cancelScope in onDismiss, together with cancelling any countDownTimer. The binding is cleared
 * in onDestroyView.
 */
package map.ly.mobile.number.caller.id.blocker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import map.mobile.number.caller.id.blocker.AwardDialogClickListener;
import map.mobile.number.caller.id.blocker.AwardDialogKeyListener;
import map.mobile.number.caller.id.blocker.BackgroundDispatcher;
import map.mobile.number.caller.id.blocker.CountdownTimerTask;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.CoroutineResults;
import map.mobile.number.caller.id.blocker.ContextScope;
import map.mobile.number.caller.id.blocker.DefaultDispatchers;
import map.mobile.number.caller.id.blocker.DiscountCheckCoroutineKt;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.DispatcherProvider;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogAwardBinding;
import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;

public final class AwardDialog extends BaseDialogFragment<Object> {
    /**
     * Created once per fragment instance and passed to CoroutineResults.cancelScope in onDismiss;
     * if the same instance is shown again, onCreateView launches into this same scope.
     */
    public final ContextScope scope;
    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs outside that span
     * must check for null.
     */
    public DialogAwardBinding binding;
    /**
     * Never assigned in this class; onDismiss cancels any timer stored here and resets the field
     * to null.
     */
    public CountdownTimerTask countDownTimer;

    public AwardDialog() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        scope = CoroutineResults.createScope(DefaultDispatchers.dispatcher);
    }

    @Override
    public final void onAttach(Context context) {
        // Throws for a null context before the fragment attaches.
        Objects2.checkParameterNotNull(context, "context");
        super.onAttach(context);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects2.checkExpressionNotNull(dialog, "onCreateDialog(...)");
        // The key listener with code 0 goes on the dialog itself, after the dialog from super is
        // checked to be non-null.
        dialog.setOnKeyListener(new AwardDialogKeyListener(this, 0));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects2.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate=inflater.inflate(R.layout.dialog_award, container,false);
        // i always holds the id currently being looked up, so the exception can name the missing
        // view. For example, if btnUpgrade is absent, the chain falls through with i equal to
        // R.id.btnUpgrade, and the message names that resource.
        int i = R.id.bgDAward;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.bgDAward);
        if (findChildViewById != null) {
            i = R.id.btnCloseDAward;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnCloseDAward);
            if (imageButton != null) {
                i = R.id.btnPositiveDAward;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnPositiveDAward);
                if (materialButton != null) {
                    i = R.id.btnUpgrade;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnUpgrade);
                    if (materialButton2 != null) {
                        i = R.id.group_timer;
                        Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_timer);
                        if (group != null) {
                            i = R.id.imgDAward;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgDAward);
                            if (imageView != null) {
                                // tvDescDAward, tvDiscount and tvTitleDAward, like imgDAward
                                // above, are required to exist, but only tvTimer among the text
                                // views goes into the binding.
                                i = R.id.tvDescDAward;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescDAward);
                                if (textView != null) {
                                    i = R.id.tvDiscount;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscount);
                                    if (textView2 != null) {
                                        i = R.id.tvTimer;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTimer);
                                        if (textView3 != null) {
                                            i = R.id.tvTitleDAward;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitleDAward);
                                            if (textView4 != null) {
                                                i = R.id.viewTimerBg;
                                                View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.viewTimerBg);
                                                if (findChildViewById2 != null) {
                                                    // The root view is cast to ConstraintLayout, so the
                                                    // layout's root must be one.
                                                    this.binding = new DialogAwardBinding((ConstraintLayout) inflate, findChildViewById, imageButton, materialButton, materialButton2, group, textView3, findChildViewById2);
                                                    // The positive button uses the local reference; the
                                                    // other two buttons are reached through the binding
                                                    // that was just stored.
                                                    materialButton.setOnClickListener(new AwardDialogClickListener(this, 0));
                                                    DialogAwardBinding dialogAwardBinding = this.binding;
                                                    Objects2.checkNotNull(dialogAwardBinding);
                                                    dialogAwardBinding.btnCloseDAward.setOnClickListener(new AwardDialogClickListener(this, 1));
                                                    DialogAwardBinding dialogAwardBinding2 = this.binding;
                                                    Objects2.checkNotNull(dialogAwardBinding2);
                                                    dialogAwardBinding2.btnUpgrade.setOnClickListener(new AwardDialogClickListener(this, 2));
                                                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                                                    // Runs checkDiscount for this fragment on
                                                    // DispatcherHolder.dispatcher each time the view is
                                                    // created, inside the scope that onDismiss later
                                                    // cancels.
                                                    CoroutineLauncher.launch(this.scope, DispatcherHolder.dispatcher, null, (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) continuation -> DiscountCheckCoroutineKt.checkDiscount(this, continuation), 2);
                                                    DialogAwardBinding dialogAwardBinding3 = this.binding;
                                                    Objects2.checkNotNull(dialogAwardBinding3);
                                                    return dialogAwardBinding3.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the binding does not outlive the view.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Objects2.checkParameterNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        // The timer is cancelled and cleared before the scope, so a second dismissal finds nothing
        // left to cancel.
        CountdownTimerTask countdownTimerTask = this.countDownTimer;
        if (countdownTimerTask != null) {
            countdownTimerTask.cancel();
        }
        this.countDownTimer = null;
        CoroutineResults.cancelScope(this.scope);
    }
}
