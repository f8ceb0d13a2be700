/*
 * Fills the add-friend code field with the text of the clipboard's first item, as the body of a
 * coroutine block with two parameters. create copies the binding and activity into a fresh
 * instance for each run, and invoke builds that copy and runs invokeSuspend on it with Unit. The
 * work runs in one step, with no suspension point, and finishes with Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;

public final class ClipboardFillTask extends SuspendLambdaBase implements BinaryOperation {

    public final ActivityAddFriendBinding binding;
    public final AddFriendActivity activity;

    /**
     * The 2 passed to the superclass is the block's parameter count, matching the two arguments
     * that invoke receives.
     */
    public ClipboardFillTask(ActivityAddFriendBinding binding, AddFriendActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ClipboardFillTask(this.binding, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A fresh instance is built for every call, so runs never share state beyond the binding
        // and activity they were given.
        return ((ClipboardFillTask) create((CoroutineScoped) coroutineScope, (Continuation2) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineResults.checkResult(result);

        // The empty default means that any missing step clears the field: no clipboard service, no
        // primary clip, zero items, a null first item, or an item with no text.
        String text = "";

        TextView textView = this.binding.etCode;
        AddFriendActivity activity = this.activity;

        ClipboardManager clipboardManager = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager != null) {
            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();

                if (clipData != null) {
                    // Only the first item is read, and further items are ignored; checking the
                    // count first keeps getItemAt(0) in range.
                    if (clipData.getItemCount() > 0 && clipData.getItemAt(0) != null) {
                        CharSequence clipText = clipData.getItemAt(0).getText();
                        if (clipText != null) {
                            text = clipText.toString();
                        }
                    }
                }
            }
        }

        // The field is set on every run, so a clipboard with no text overwrites whatever the user
        // had typed.
        textView.setText(text);

        return Unit.INSTANCE;
    }
}
