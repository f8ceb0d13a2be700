/*
 * A one-argument suspend lambda that runs LoadFriendsBlock on Dispatchers.Default with the given
 * BillingManager, friend list and key, and returns its result. It works as a state machine: label
 * 0 starts the work, label 1 resumes with the result after a suspension, and any other label
 * throws.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FriendListSuspendFunction extends SuspendLambdaBase implements ActionFunction {
    public final BillingManager viewModel;
    public final List friends;
    public final String key;
    /**
     * Resume point: 0 before the switch to the background dispatcher and 1 after it. It is set
     * before withContext so that a resumed call lands in case 1.
     */
    public int label;

    public FriendListSuspendFunction(final BillingManager viewModel, final List friends, final String key, final Continuation2 completion) {
        super(1, completion);
        this.viewModel = viewModel;
        this.friends = friends;
        this.key = key;
    }

    @Override
    public final Continuation2 create(final Continuation2 completion) {
        return new FriendListSuspendFunction(this.viewModel, this.friends, this.key, completion);
    }

    @Override
    public final Object invoke(final Object arg) {
        // Each invoke builds a fresh instance bound to the given continuation and starts it with
        // Unit, so this instance's label is never advanced by invoke.
        return ((FriendListSuspendFunction) this.create((Continuation2) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                // Rethrows if the value passed in is a failure.
                ResultKt.throwOnFailure(result);
                final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.Default;
                final LoadFriendsBlock block = new LoadFriendsBlock(this.viewModel, this.friends, this.key, null);
                this.label = 1;
                // If withContext suspends, it returns the COROUTINE_SUSPENDED marker, which is
                // passed up. The continuation later calls invokeSuspend again with the block's
                // result while label is 1.
                result = CoroutineLauncher.withContext(block, dispatcher, (Continuation2) this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1: {
                // Resumed path: a failed result from the block is rethrown here; otherwise it
                // falls through and is returned.
                ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                // The exception text is stored masked and is only unmasked when this branch runs.
                final byte[] message = {-11, -72, 19, 36, 63, -36, 82, -93, -79, -85, 26, 59, 106, -59, 88, -92, -74, -69, 26, 46, 112, -38, 88, -93, -79, -80, 17, 62, 112, -61, 88, -92, -74, -82, 22, 60, 119, -120, 94, -20, -28, -74, 10, 60, 118, -58, 88};
                final byte[] mask = {-106, -39, 127, 72, 31, -88, 61, -125};
                // XOR the message with the repeating mask
                int maskIndex = 0;
                final int length = message.length;
                int i = 0;
                while (i < length) {
                    // Wraps the index so the 8-byte mask repeats across the longer message.
                    if (maskIndex >= mask.length) {
                        maskIndex = 0;
                    }
                    message[i] ^= mask[maskIndex];
                    maskIndex++;
                    ++i;
                }
                throw new IllegalStateException(new String(message, StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}
