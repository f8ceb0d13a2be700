/*
 * Gathers many unrelated single-method callbacks into one class. A kind number and a target object
 * are fixed at construction, and each callback casts the target to the type it needs and, where it
 * switches on kind, picks its branch by that number. The callbacks cover permission results, task
 * completion, map clicks, activity results, consumers, database transactions, HTTP event listener
 * creation, preference updates and window insets. Nothing is shared between calls beyond the two
 * final fields, so an instance only works for the callback its target type fits.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.services.core.webview.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewVM;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ActionDispatcher implements TransactionWork, PreferencesMapper, Consumer2, GoogleMap.OnMapClickListener, ActivityResultCallback, PermissionCallback, EventListener.Factory, OnCompleteListener, OnApplyWindowInsetsListener {
    /**
     * Picks the branch in onComplete and execute; accept switches on it too, though all its
     * branches do the same.
     */
    public final int kind;
    /**
     * Cast to a different type in each callback, so the kind and target given to the constructor
     * must suit the callback that will be invoked, or the cast throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Denials are ignored; the target's action runs only from onGranted.
     */
    @Override
    public void onDenied(ArrayList arrayList, boolean z) {
    }

    @Override
    public void onGranted(ArrayList arrayList, boolean z) {
        // The action runs on every grant. The ads SDK is started only when z is true.
        if (z) {
            AdManager2.startGoogleMobileAdsSdk();
        }
        ((Supplier2) this.target).invoke();
    }

    @Override
    public final void onComplete(Task task) {
        // kind 11 expects an Intent, 13 a BindRequest, and any other kind a ScheduledFuture that
        // is cancelled without interrupting it. The task's outcome is not read.
        switch (this.kind) {
            case 11:
                IntentHelper.complete((Intent) this.target);
                return;
            case 13:
                ((BindRequest) this.target).taskCompletionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        int i = StreetViewActivity.REQUEST_CODE;
        AnalyticsHelper.trackKeyValueEvent("street_view_map_page_click", "map_change_point");
        // A click logs an event, marks the view model expanded, posts the point to latitudeData
        // and moves the camera there; postValue reaches observers later, while the camera moves at
        // once.
        StreetViewActivity streetViewActivity = (StreetViewActivity) this.target;
        StreetViewVM viewModel = streetViewActivity.getViewModel();
        viewModel.isExpanded = true;
        viewModel.latitudeData.postValue(latLng);
        streetViewActivity.moveCamera(latLng);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        // When showExitAdIfNeeded returns true, the result is not handled further.
        if (!subscribeActivity.showExitAdIfNeeded()) {
            // -1 is Activity.RESULT_OK: success is passed back to the caller and the screen
            // closes, while any other code calls getSubs on the view model again.
            if (result.getResultCode() == -1) {
                subscribeActivity.setResult(-1);
                subscribeActivity.finish();
            } else {
                subscribeActivity.getViewModel().getSubs(subscribeActivity);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Every branch passes the value unchanged to the IntFunction target.
        switch (this.kind) {
            case 2:
                ((IntFunction) this.target).invoke(obj);
                return;
            case 3:
                ((IntFunction) this.target).invoke(obj);
                return;
            default:
                ((IntFunction) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 7:
                EventDatabase eventStore = (EventDatabase) this.target;
                int i = SettingsBundle.DEFAULT_FLAG;
                // A new builder with an empty item list and empty label is passed, with hashMap,
                // to the cursor handler that reads every row of log_event_dropped.
                ClientMetricsBuilder permissionRequest = new ClientMetricsBuilder();
                permissionRequest.window = null;
                permissionRequest.items = new ArrayList();
                permissionRequest.metrics = null;
                permissionRequest.label = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase sQLiteDatabase = eventStore.getDatabase();
                sQLiteDatabase.beginTransaction();
                try {
                    SettingsBundle settingsBundle = (SettingsBundle) CursorHandler.read(sQLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MetricsCursorHandler(eventStore, hashMap, permissionRequest, 6));
                    // Reached only if the read returns normally; otherwise endTransaction in
                    // finally rolls back and the exception propagates.
                    sQLiteDatabase.setTransactionSuccessful();
                    return settingsBundle;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            case 8:
                EventDatabase eventStore2 = (EventDatabase) this.target;
                // The cutoff is now minus the clean-up age: with a clock at 1,000,000 ms and an
                // age of 600,000 ms, events stamped before 400,000 ms are counted per transport
                // and then deleted.
                long d = eventStore2.wallClock.getTime() - eventStore2.config.eventCleanUpAge;
                SQLiteDatabase sQLiteDatabase2 = eventStore2.getDatabase();
                sQLiteDatabase2.beginTransaction();
                try {
                    // One argument array binds both the count query and the delete, so both use
                    // the same cutoff inside one transaction.
                    String[] strArr = {String.valueOf(d)};
                    CursorHandler.read(sQLiteDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new CountCursorHandler(eventStore2, 29));
                    int delete = sQLiteDatabase2.delete("events", "timestamp_ms < ?", strArr);
                    sQLiteDatabase2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    sQLiteDatabase2.endTransaction();
                }
            case 9:
                EventDatabase eventStore3 = (EventDatabase) ((EventUploader) this.target).eventStore;
                SQLiteDatabase sQLiteDatabase3 = eventStore3.getDatabase();
                sQLiteDatabase3.beginTransaction();
                try {
                    // Clearing the dropped-event rows and stamping the upload time share one
                    // transaction, so both commit or neither does.
                    sQLiteDatabase3.compileStatement("DELETE FROM log_event_dropped").execute();
                    sQLiteDatabase3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.wallClock.getTime()).execute();
                    sQLiteDatabase3.setTransactionSuccessful();
                    return null;
                } finally {
                    sQLiteDatabase3.endTransaction();
                }
            default:
                DependencyBundle workInitializer = (DependencyBundle) this.target;
                SQLiteDatabase db = workInitializer.callFactory.getDatabase();
                db.beginTransaction();
                List listOfEventBatches;
                try {
                    // Only contexts with at least one stored event are read, and DISTINCT removes
                    // the duplicates the join produces.
                    listOfEventBatches = (List) CursorHandler.read(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ContextCursorHandler(9));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while each context is scheduled.
                Iterator it = listOfEventBatches.iterator();
                while (it.hasNext()) {
                    com.google.android.datatransport.runtime.TransportContext next = (com.google.android.datatransport.runtime.TransportContext) it.next();
                    workInitializer.converter.schedule(next, 1, false);
                }
                return null;
        }
    }

    @Override
    public final EventListener create(Call call) {
        // Every call gets the same listener instance, the target.
        return (EventListener) this.target;
    }

    @Override
    public final Object apply(Object obj) {
        // Makes a mutable copy of the preferences, stores the target PageType's value under the
        // splash step key, and wraps that copy with AsyncResult.of.
        Preferences pref = (Preferences) obj;
        MutablePreferences pref2 = pref.toMutablePreferences();
        Preferences.Key key = SplashPreferences.splashStepKey;
        String value = ((PageType) this.target).value;
        pref2.set(key, value);
        return AsyncResult.of(pref2);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The target must be the ads SDK's WebView; the returned insets are whatever its static
        // method returns.
        return WebView.a((WebView) this.target, view, windowInsetsCompat);
    }
}
