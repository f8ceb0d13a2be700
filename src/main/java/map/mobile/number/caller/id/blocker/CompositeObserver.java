/*
 * Builds three animations from a trim-path config, registers each with the manager, and listens to
 * all three. An update from any of them is forwarded to every callback added through addListener.
 * The enabled flag and priority are copied from the config as they are at construction.
 * setContents ignores its lists.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

public final class CompositeObserver implements NamedObserver, VoidCallback {
    public final boolean enabled;

    public final int priority;

    public final CornerRadiusAnimation firstSource;

    public final CornerRadiusAnimation secondSource;

    public final CornerRadiusAnimation thirdSource;

    public final ArrayList listeners = new ArrayList();

    public CompositeObserver(AnimationManager manager, TrimPathConfig config) {
        // Fails with NullPointerException when config is null, before any field is read.
        config.getClass();
        this.enabled = config.enabled;
        this.priority = config.priority;
        AnimatableValue first = config.firstValue.createAnimation();
        // Each created animation must be a CornerRadiusAnimation, or a ClassCastException is
        // thrown here, before anything is registered.
        this.firstSource = (CornerRadiusAnimation) first;
        AnimatableValue second = config.secondValue.createAnimation();
        this.secondSource = (CornerRadiusAnimation) second;
        AnimatableValue third = config.thirdValue.createAnimation();
        this.thirdSource = (CornerRadiusAnimation) third;
        // Registration runs only after all three casts succeed, so a failed cast leaves the
        // manager untouched.
        manager.addAnimation(first);
        manager.addAnimation(second);
        manager.addAnimation(third);
        // With this object on all three sources, invoke runs once per update of any source.
        first.addUpdateListener(this);
        second.addUpdateListener(this);
        third.addUpdateListener(this);
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void invoke() {
        // size is read again on each pass, so a callback added during the loop also runs.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((VoidCallback) this.listeners.get(i)).invoke();
        }
    }

    public final void addListener(VoidCallback callback) {
        this.listeners.add(callback);
    }
}
