package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityStreetViewBinding;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run on the main thread once a street view load succeeds: it takes the loading and
 * failure views away and brings back the full-screen switcher, for the current load only.
 */
public final class StreetViewLoadedCoroutine extends SuspendLambda implements Function2 {
    public final int loadId;
    public final StreetViewActivity activity;

    public StreetViewLoadedCoroutine(int loadId, StreetViewActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.loadId = loadId;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new StreetViewLoadedCoroutine(loadId, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreetViewLoadedCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A newer load owns the views now.
        if (loadId != activity.requestId) {
            return Unit.INSTANCE;
        }
        ActivityStreetViewBinding binding = activity.getBinding();
        ViewUtils.setVisible(binding.streetLoadingLayout, false);
        ViewUtils.setVisible(binding.streetNoNetLayout, false);
        ViewUtils.setVisible(binding.ivToggleStreet, true);
        binding.ivToggleStreet.setEnabled(true);
        // The reload that each switch tap makes cleared its selected state: it comes back selected while the map is hidden.
        binding.ivToggleStreet.setSelected(!ViewUtils.isVisible(binding.mapContainerAsv));
        return Unit.INSTANCE;
    }
}
