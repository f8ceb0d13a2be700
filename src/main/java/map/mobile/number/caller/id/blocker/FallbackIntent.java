package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.IOException;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Merged helpers: the passive-location receiver that stores the current country, the coroutine
 * job-state markers, the app-settings fallback intent, the billing signal channel and location requests.
 */
public final class FallbackIntent extends BroadcastReceiver {
    /** Returned by a job's tryResume while its completion waits for child jobs. */
    public static final MarkerSymbol WAITING_CHILDREN = new MarkerSymbol("COMPLETING_WAITING_CHILDREN");

    /** The multi-process preferences where the billing client keeps its process key. */
    public static final String prefsName = "billing_process";

    /** Wraps an incomplete job state stored as a final state; unboxState takes it out. */
    public static final class StateBox {
        public final Object state;

        public StateBox(Object state) {
            this.state = state;
        }
    }

    public static Object unboxState(Object state) {
        return state instanceof StateBox ? ((StateBox) state).state : state;
    }

    /** A job's final state as the successful result a waiting continuation resumes with. */
    public static Object resultOf(Object state) {
        return unboxState(state);
    }

    /** The app's own details page in system settings, for when the wanted settings page does not resolve. */
    public static Intent create(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Channel(capacity) with the default overflow and no undelivered-element handler. */
    public static SignalChannel create(int capacity, int defaultsMask, Object unused) {
        // Mask 6 leaves the overflow (suspend) and the undelivered-element handler (none) at their defaults.
        return new SignalChannel(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null));
    }

    /** Seeds listener with the most accurate last-known fix, then keeps it updated (2 s apart). */
    public static void requestLocation(Activity activity, LocationListener3 listener) {
        new ContextHelper(activity, listener).requestLastKnownLocation();
    }

    /** Hands listener the newest last-known fix of the enabled providers once; null when there is none or no permission. */
    public static void dispatch(Context context, LocationListener3 listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException noPermission) {
            best = null;
        }
        listener.onLocation(best);
    }

    /** Marks that a fix arrived; the fix itself goes to the screen's live data. */
    public static void onLocationFound() {
    }

    /** A passive location update: the country it lies in becomes the stored current country. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        PendingResult pendingResult = goAsync();
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(appContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                    PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                            .putString("preference_current_country", addresses.get(0).getCountryCode()).apply();
                }
            } catch (IOException ignored) {
                // No geocoder answer: the stored country stays as it was.
            } finally {
                pendingResult.finish();
            }
        }).start();
    }
}
