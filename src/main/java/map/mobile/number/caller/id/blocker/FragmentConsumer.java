/*
 * Consumer that calls onStateNotSaved on the held FragmentActivity whenever it accepts a value;
 * the argument itself is ignored.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public FragmentConsumer(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches make the same call, so kind does not change behavior.
        switch (this.kind) {
            case 0:
                this.activity.onStateNotSaved();
                return;
            default:
                this.activity.onStateNotSaved();
                return;
        }
    }
}
