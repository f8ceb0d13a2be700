package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorResultHandler;

/**
 * The number locator's answers: the country picker's result, the settings store's flag, the map
 * having loaded a result, and the positive button of the add-to-blacklist dialog.
 */
public final class SearchResultCallback implements ActivityResultCallback, Consumer2, GoogleMap.OnMapLoadedCallback, ResultCallback5 {
    public final LocatorActivity activity;

    public SearchResultCallback(LocatorActivity activity) {
        this.activity = activity;
    }

    /** A country chosen in IsdCodeActivity: its code, name and calling code ("+44"). */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != -1 || data == null || data.getStringExtra("isd_code") == null) {
            return;
        }
        activity.onIsdCodeSelected(data.getStringExtra("country_short"), data.getStringExtra("country_full"),
                "+" + data.getStringExtra("isd_code"));
    }

    /** The settings store answered: the skip button follows the page's state again. */
    @Override
    public void accept(Object value) {
        activity.updateSkipVisibility();
    }

    @Override
    public void onMapLoaded() {
        new LocatorResultHandler(activity).onMapLoaded();
    }

    /** Adds the searched number, with its calling code, to the call blocker's list. */
    @Override
    public void deliver(AlertDialogWrapper dialog) {
        PhoneUtils.addToBlacklist(activity, "+" + activity.isdCode + activity.searchedNumber, activity.savedNumber);
    }
}
