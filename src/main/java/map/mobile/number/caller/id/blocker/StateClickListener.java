package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityRealtimeLocatorBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/**
 * The friends map's two map-style buttons: kind 0 the one on the map, kind 1 the one on the
 * details card; either switches between the normal and the satellite map.
 */
public final class StateClickListener implements Supplier2<Object> {
    public final RealtimeLocatorActivity activity;
    public final ActivityRealtimeLocatorBinding binding;
    public final int kind;

    public StateClickListener(RealtimeLocatorActivity activity, ActivityRealtimeLocatorBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.activity.setLocationAndCenter(this.kind == 0 ? this.binding.ivStyleMode : this.binding.ivStyleMode2);
        return Unit.INSTANCE;
    }
}
