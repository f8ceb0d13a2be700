package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;

/**
 * Emits the searched number's location for street view; as the back interstitial's callback it
 * leaves the start-up locator for the home screen.
 */
public final class AddressCallable implements Source, CallLogEntryDao {
    public final LocatorActivity activity;

    public AddressCallable(LocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        if (activity.currentLatLng != null) {
            emitter.onNext(activity.currentLatLng);
        }
        emitter.onComplete();
    }

    @Override
    public void onResult(boolean shown) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onComplete(boolean shown) {
        onResult(shown);
    }
}
