/*
 * Bundles many unrelated callbacks into one object. The constructor stores a kind code and two
 * untyped payloads, and each interface method casts those payloads to the types it expects.
 * Methods that switch on kind use it to pick a branch, and any kind not listed falls to the
 * default branch; the other methods ignore kind entirely. Callers must pair each kind with
 * payloads of the matching types, or the casts throw ClassCastException. The branches cover config
 * fetch bookkeeping, realtime connection handling, event storage queries, permission and dialog
 * flows, dependency resolution and first-launch country setup.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import map.ly.mobile.number.caller.id.blocker.bean.BlockNumberBean;
import map.ly.mobile.number.caller.id.blocker.module.aftercall.AfterCallActivity;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;
import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;

public final class TaskDispatcher2 implements FileReadyListener, ResultCallback5, ListCallback, Resolver, SuccessContinuation, Continuation, CallbackToFutureAdapter.Resolver, OnCompleteListener, DialogCallback, Runnable, ResultCallback2, ValueMapper, SynchronizationGuard.CriticalSection {
    /**
     * Branch selector read by apply, onLoaded, execute, resolve, deliver and then(Task). For
     * example, kind 12 in then(Task) routes to handleFetchResult, while a value with no case of
     * its own, such as 0, reaches that method's default branch.
     */
    public final int kind;
    /**
     * Primary payload, usually the object being acted on; its type depends on which method and
     * kind read it.
     */
    public final Object first;
    /**
     * Secondary payload such as a date, map, task, label or intent, cast per method in the same
     * way as first.
     */
    public final Object second;

    public TaskDispatcher2(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Records a fetch outcome in the metadata preferences and returns the task unchanged, so the
     * chain keeps its result.
     */
    private final Object handleFetchResult(final Task task) {
        final FirebaseConfigStore configStore = (FirebaseConfigStore) this.first;
        final Date date = (Date) this.second;
        // On success the status is stored as -1 along with the time taken from second. The write
        // happens under metadata.lock, which serializes it with anything else holding that lock.
        if (task.isSuccessful()) {
            final FetchMetadata metadata = configStore.metadata;
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        else {
            final Exception exception = task.getException();
            // A failed task with no exception leaves the metadata untouched. MessageException2
            // marks a throttled fetch, and any other exception marks a failed one.
            if (exception != null) {
                if (exception instanceof MessageException2) {
                    configStore.metadata.markThrottled();
                }
                else {
                    configStore.metadata.markFailed();
                }
            }
        }
        return task;
    }

    /**
     * Handles the result of opening the realtime stream. On HTTP 200 it resets the retry budget to
     * 8, clears the backoff and listens on the connection. Afterwards it always closes the
     * connection and then either retries or reports an error. It returns a completed task with a
     * null result in every case.
     */
    private final Object handleHttpResponse(final Task task) {
        final RealtimeClient client = (RealtimeClient) this.first;
        final Task connectionTask = (Task) this.second;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed connection task becomes an IOException, which the catch below swallows.
            // That leaves responseCode null, so the finally block treats the attempt as retryable.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            // The true set here is paired with the false in finally, so the in-progress flag is
            // cleared even when reading the response throws.
            client.setInProgress(true);
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (client) {
                    client.retriesRemaining = 8;
                }
                client.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF);
                client.createAutoFetch(connection).listen();
            }
        }
        catch (IOException e) {
            // Connection failures are handled by the retry logic below.
        }
        finally {
            RealtimeClient.closeConnection(connection);
            client.setInProgress(false);
            // A null code means no response was read, for example because the connection task
            // failed. That case counts as retryable, the same as every code isRetryableStatus
            // accepts, and both record a stream failure at the clock's current time.
            final boolean retryable = responseCode == null || RealtimeClient.isRetryableStatus(responseCode);
            if (retryable) {
                client.recordStreamFailure(new Date(client.clock.currentTimeMillis()));
            }
            // Only a code that is neither retryable nor 200 reaches the error path; a 200 and
            // every retryable case go on to retryConnection. For a 403 the message is read from
            // the server's error stream, and connection is non-null there because a code was read
            // from it.
            if (!retryable && responseCode != 200) {
                final String errorStream = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                final String message = responseCode == 403 ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : errorStream;
                new ErrorCodeException(responseCode, message, 0);
                client.propagateError();
            }
            else {
                client.retryConnection();
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Stores second as the worker's source and the file as its ready file, then runs the worker's
     * onReady hook if one is set; a null hook is skipped.
     */
    @Override
    public void onFileReady(final File file) {
        final FileWorker worker = (FileWorker) this.first;
        worker.source = this.second;
        worker.file = file;
        final Runnable onReady = worker.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * Kind 2 writes a locale preference; every other kind loads a batch of stored events for the
     * target in second, together with their metadata.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
                final EventDatabase store = (EventDatabase)this.first;
                final EventStoreConfig config = store.config;
                // Loading starts with the target's own priority, then tops up from each other
                // priority in Priority.values() order until the batch limit is reached. Example:
                // with loadBatchSize 100 and 60 events at the target priority, the next priority
                // is asked for at most 40, and once the list holds 100 the loop stops.
                final int batchSize = config.loadBatchSize;
                final TransportTarget target = (TransportTarget)this.second;
                final List<StoredEvent> events = store.loadEvents(sqLiteDatabase, target, batchSize);
                for (final Priority priority : Priority.values()) {
                    if (priority != target.priority) {
                        final int size = events.size();
                        final int remaining = config.loadBatchSize - size;
                        if (remaining <= 0) {
                            break;
                        }
                        // The copied target keeps backendName and extras and swaps only the
                        // priority; null fields are rejected explicitly before it is constructed.
                        final String backendName = target.backendName;
                        if (backendName == null) {
                            throw new NullPointerException("Null backendName");
                        }
                        if (priority == null) {
                            throw new NullPointerException("Null priority");
                        }
                        events.addAll(store.loadEvents(sqLiteDatabase, new TransportTarget(backendName, target.extras, priority), remaining));
                    }
                }
                final HashMap<Long, Set<MetadataEntry>> hashMap = new HashMap<Long, Set<MetadataEntry>>();
                // Builds a comma-separated id list: ids 5, 9 and 12 give event_id IN (5,9,12), and
                // an empty events list gives event_id IN ().
                final StringBuilder sb = new StringBuilder("event_id IN (");
                for (int j = 0; j < events.size(); ++j) {
                    sb.append(events.get(j).eventId);
                    if (j < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, (String)null, (String)null, (String)null);
                try {
                    // Groups metadata rows by event id, creating a new set on the first row seen
                    // for each id.
                    while (query.moveToNext()) {
                        final long eventId = query.getLong(0);
                        Set<MetadataEntry> entries;
                        if ((entries = hashMap.get(eventId)) == null) {
                            entries = new HashSet<MetadataEntry>();
                            hashMap.put(eventId, entries);
                        }
                        entries.add(new MetadataEntry(query.getString(1), query.getString(2)));
                    }
                }
                finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    query.close();
                }
                // Each event that has metadata rows is replaced in place with a rebuilt copy
                // carrying every name and value pair. Events without rows stay as loaded, and the
                // list order is preserved.
                final ListIterator<StoredEvent> listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    final StoredEvent storedEvent = listIterator.next();
                    if (hashMap.containsKey(storedEvent.eventId)) {
                        final EventInternal.Builder builder = storedEvent.event.toBuilder();
                        final long eventId = storedEvent.eventId;
                        for (final MetadataEntry entry : hashMap.get(eventId)) {
                            builder.addMetadata(entry.name, entry.value);
                        }
                        listIterator.set(new StoredEvent(eventId, storedEvent.transportContext, builder.build()));
                    }
                }
                return events;
            }
            case 2: {
                // Works on a mutable copy of the preferences. A null locale in first removes the
                // stored key; otherwise the locale is serialized to JSON with the Gson in second
                // and stored under that key.
                final Preferences preferences = (Preferences)o;
                final MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                final Preferences.Key<String> key = (Preferences.Key<String>)LocalePrefs.KEY;
                final Locale locale = (Locale)this.first;
                if (locale == null) {
                    mutablePreferences.remove(key);
                    return AsyncResult.of(mutablePreferences);
                }
                mutablePreferences.set(key, ((Gson)this.second).toJson(locale));
                return AsyncResult.of(mutablePreferences);
            }
        }
    }

    /**
     * Forwards the Deferred's outcome in first to the completer. The returned second is the tag
     * CallbackToFutureAdapter uses to describe the future.
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        final kotlinx.coroutines.Deferred deferred = (kotlinx.coroutines.Deferred) this.first;
        deferred.invokeOnCompletion(error -> {
            // Cancellation is tested before the general error case; since CancellationException is
            // itself a Throwable, it would otherwise be reported as a failure. A null error means
            // normal completion, so getCompleted can be read.
            if (error instanceof java.util.concurrent.CancellationException) {
                completer.setCancelled();
            } else if (error != null) {
                completer.setException(error);
            } else {
                completer.set(deferred.getCompleted());
            }
            return kotlin.Unit.INSTANCE;
        });
        return this.second;
    }

    /**
     * Starts a one-time background task for the application id in second. It does so only when the
     * settings in first are non-null with their f flag set and com.facebook.W.g.a() returns true.
     * Each stage is skipped when CrashGuard reports its class disabled, and any Throwable is
     * passed to CrashGuard.handleThrowable instead of propagating.
     */
    public final void activateApp() {
        final String applicationId = (String) this.second;
        if (!CrashGuard.isDisabled(AppEventsStarter.class)) {
            final com.facebook.internal.q settings = (com.facebook.internal.q) this.first;
            try {
                // enabled stays false when the W check is disabled or throws, which blocks the
                // start below.
                boolean enabled = false;
                final boolean hasSettings = settings != null && settings.f;
                final com.facebook.A sdk = com.facebook.A.a;
                final com.facebook.W userSettings = com.facebook.W.a;
                if (!CrashGuard.isDisabled(com.facebook.W.class)) {
                    try {
                        com.facebook.W.a.e();
                        enabled = com.facebook.W.g.a();
                    }
                    catch (Throwable e) {
                        CrashGuard.handleThrowable(com.facebook.W.class, e);
                    }
                }
                if (hasSettings && enabled) {
                    final AppEventsStarter starter = AppEventsStarter.INSTANCE;
                    if (!CrashGuard.isDisabled(starter)) {
                        try {
                            // The static started flag is set before the task is submitted, so
                            // later calls skip the submission even if execute throws.
                            if (!AppEventsStarter.started) {
                                AppEventsStarter.started = true;
                                com.facebook.A.c().execute(new com.facebook.appevents.y(applicationId, 1));
                            }
                        }
                        catch (Throwable e) {
                            CrashGuard.handleThrowable(starter, e);
                        }
                    }
                }
            }
            catch (Throwable e) {
                CrashGuard.handleThrowable(AppEventsStarter.class, e);
            }
        }
    }

    /**
     * Kind 5 handles the caller-id permission result; every other kind places a phone call to the
     * number in second from the activity in first.
     */
    @Override
    public final void onLoaded(final List list) {
        final Object second = this.second;
        final Object first = this.first;
        final int kind = this.kind;
        final List list2 = list;
        switch (kind) {
            default: {
                final Activity activity = (Activity)first;
                // Any result other than 0 (PackageManager.PERMISSION_GRANTED) shows a toast and
                // returns, instead of starting ACTION_CALL, which requires CALL_PHONE.
                if (ContextCompat.checkSelfPermission((Context)activity, "android.permission.CALL_PHONE") != 0) {
                    Toast.makeText((Context)activity, R.string.grant_permission_, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((Context)activity).startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + (String)second)));
                return;
            }
            case 5: {
                final CallerIdActivity callerIdActivity = (CallerIdActivity)first;
                final BaseActivity activity = callerIdActivity.activity;
                // If every required permission is already held, nothing else happens. Otherwise
                // the Runnable in second runs before any hint is shown.
                if (PermissionSource.hasAllPermissions(activity, PermissionUtils.getRequiredPermissions())) {
                    return;
                }
                ((Runnable)second).run();
                // At most one hint is shown, chosen in the order call log, contacts, phone state
                // by the first permission name found in the list passed in.
                if (list2.contains("android.permission.READ_CALL_LOG")) {
                    AppUtils.showToast(callerIdActivity.activity, R.string.require_permission_call_logs_hint);
                }
                else if (list2.contains("android.permission.READ_CONTACTS")) {
                    AppUtils.showToast(callerIdActivity.activity, R.string.require_permission_contacts_hint);
                }
                else if (list2.contains("android.permission.READ_PHONE_STATE")) {
                    AppUtils.showToast(callerIdActivity.activity, R.string.require_permission_phone_hint);
                }
                // The permission activity opens only when needsPermissionRationale is true. The
                // new PermissionRequester gets a host but no callback, unlike the default branch
                // of deliver.
                if (!PermissionUtils.needsPermissionRationale(callerIdActivity.activity)) {
                    return;
                }
                final CallbackAdapter setting = PermissionSource.with(callerIdActivity.activity).callbacks();
                final PermissionRequester permissionRequester = new PermissionRequester();
                permissionRequester.host = (ContextHelper)setting.target;
                permissionRequester.launchPermissionActivity();
                return;
            }
        }
    }

    /**
     * Runs inside a SynchronizationGuard critical section. Kind 24 deletes events by id; every
     * other kind records dropped-event counts in the uploader's health store.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            default: {
                final EventUploader uploader = (EventUploader)this.first;
                // Each entry maps a key string to an Integer count, recorded with reason
                // INVALID_PAYLOD; an entry with count 3 records 3 drops under its key.
                for (final Map.Entry entry : (Set<Map.Entry>)((HashMap)this.second).entrySet()) {
                    final long count = ((Integer)entry.getValue()).intValue();
                    final LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    final String s = (String)entry.getKey();
                    ((EventDatabase)uploader.healthStore).recordDroppedEvent(count, reason, s);
                }
                return null;
            }
            case 24: {
                final EventDatabase eventDatabase = (EventDatabase)((EventUploader)this.first).eventStore;
                final Iterable iterable = (Iterable)this.second;
                // An empty iterable skips the statement entirely, so no DELETE with an empty id
                // list is compiled.
                if (iterable.iterator().hasNext()) {
                    final StringBuilder sb = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb.append(EventDatabase.toIdList(iterable));
                    eventDatabase.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            }
        }
    }

    /**
     * Kind 9 resolves a component inside a trace section. Every other kind builds a LibraryVersion
     * named by first, whose value is read from the context according to the FunctionWrapper kind
     * in second.
     */
    @Override
    public final Object resolve(final ComponentLookup lookup) {
        switch (this.kind) {
            default: {
                final Context context = (Context) lookup.get(Context.class);
                String s;
                switch (((FunctionWrapper) this.second).kind) {
                    case 18: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo gives an empty string in every branch that
                        // reads it.
                        s = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 19: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion is read only from API level 24 (N) upward, where the field
                        // exists; older devices report an empty string.
                        s = applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 20: {
                        final int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in the order television, watch, automotive,
                        // embedded, so the first match wins. Embedded is checked only from API 26,
                        // and a device matching none of them gives an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            s = "tv";
                        }
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            s = "watch";
                        }
                        else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            s = "auto";
                        }
                        else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            s = "embedded";
                        }
                        else {
                            s = "";
                        }
                        break;
                    }
                    default: {
                        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes become underscores, so an installer name a b/c
                        // becomes a_b_c; a null installer gives an empty string.
                        s = installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
                        break;
                    }
                }
                return new LibraryVersion((String) this.first, s);
            }
            case 9: {
                final String s4 = (String)this.first;
                final Component component = (Component) this.second;
                try {
                    // The section is named by first and ended in finally, so it closes even when
                    // the factory throws.
                    Trace.beginSection(s4);
                    return component.factory.resolve(lookup);
                }
                finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Builds a coroutine context from the unconfined holder plus the context in first, then wraps
     * the sink in a CallbackObserver2. The sink receives a holder for that coroutine before start
     * is called, so it already holds the holder when the block in second begins to run.
     */
    @Override
    public final void onResult(final ResultSink sink) {
        final kotlin.coroutines.CoroutineContext context = CommonUtilsKt.newContext(UnconfinedContextHolder.instance, (kotlin.coroutines.CoroutineContext)this.first);
        final CoroutineBase coroutine = new CallbackObserver2(context, (java.util.concurrent.atomic.AtomicReference) sink, 1);
        final CompletionHolder completionHolder = new CompletionHolder(coroutine);
        DisposableHelper.set((java.util.concurrent.atomic.AtomicReference) sink, new CompositeQueue(completionHolder, 0));
        coroutine.start(StartMode.DEFAULT, coroutine, (SuspendBlock)this.second);
    }

    /**
     * Ignores the task's outcome and always hands the intent in second to the IntentFinisher in
     * first.
     */
    @Override
    public final void onComplete(final Task task) {
        ((IntentFinisher)this.first).finish((Intent)this.second);
    }

    /**
     * Fills in the default country settings once. It acts only while KEY_FIRST_ENTER_PRE is true;
     * that flag defaults to true and is cleared at the end.
     */
    @Override
    public final void run() {
        final SQLiteOpenHelper helper = (LocatorDatabaseHelper) this.second;
        final Context context = (Context) this.first;
        if (AppUtils3.getBooleanPref(context, "KEY_FIRST_ENTER_PRE", true)) {
            final String deviceCountryCode = PhoneUtils.getDeviceCountryCode(context);
            String isdCode;
            String countryFull;
            try {
                // Looks up the device country code in the IsdCode table. With no matching row, or
                // when the query throws, the stored defaults are reused, falling back to 1 and USA
                // when none are stored.
                final Cursor cursor = helper.getReadableDatabase().rawQuery("select * from IsdCode where country_short = ?;", new String[] { deviceCountryCode });
                try {
                    if (cursor.moveToFirst()) {
                        isdCode = cursor.getString(cursor.getColumnIndex("isd_code"));
                        countryFull = cursor.getString(cursor.getColumnIndex("country_full"));
                    }
                    else {
                        isdCode = AppUtils3.getStringPref(context, "KEY_DEFAULT_ISD_CODE", "1");
                        countryFull = AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_FULL", "USA");
                    }
                }
                catch (Throwable t) {
                    // On a Throwable the cursor is closed with that throwable passed along, then
                    // rethrown; it reaches the catch below when it is an Exception.
                    DataStoreHolder.closeFinally(cursor, t);
                    throw t;
                }
                DataStoreHolder.closeFinally(cursor, null);
            }
            catch (Exception ex) {
                isdCode = AppUtils3.getStringPref(context, "KEY_DEFAULT_ISD_CODE", "1");
                countryFull = AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_FULL", "USA");
            }
            // The short country code is written from the device value even when the ISD code and
            // full name came from the fallback.
            AppUtils3.putStringPref(context, "KEY_DEFAULT_ISD_CODE", isdCode);
            AppUtils3.putStringPref(context, "KEY_DEFAULT_COUNTRY_SHORT", deviceCountryCode);
            AppUtils3.putStringPref(context, "KEY_DEFAULT_COUNTRY_FULL", countryFull);
            // Clearing the flag makes later calls return at the first check; countryReady is set
            // only after all the values are written.
            AppUtils3.putBooleanPref(context, "KEY_FIRST_ENTER_PRE", false);
            PreferenceKeys2.countryReady = true;
        }
    }

    /**
     * Handles a confirmed dialog. Kind 1 blacklists the after-call number, kind 3 starts an intent
     * from the booster screen, and kind 4 removes a blocked-number row. Any other kind opens the
     * permission activity with the ConfirmCallback in second.
     */
    @Override
    public final void deliver(final AlertDialogWrapper alertDialogWrapper) {
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            case 1: {
                final AfterCallActivity afterCallActivity = (AfterCallActivity)first;
                final String text = alertDialogWrapper.input.getText().toString();
                // An empty input uses the phone number itself as the name, so a blank field for
                // 555 stores the name 555.
                final String name = text.length() == 0 ? afterCallActivity.phoneNumber : text;
                PhoneUtils.addToBlacklist(afterCallActivity.context, afterCallActivity.phoneNumber, name);
                alertDialogWrapper.dismiss();
                ((com.facebook.f)second).run();
                return;
            }
            case 3: {
                final BoosterActivity boosterActivity = (BoosterActivity)first;
                alertDialogWrapper.dismiss();
                final Intent intent = (Intent)second;
                // pendingFlag is already true when startActivity is called with the intent from
                // second.
                AppUtils2.pendingFlag = true;
                boosterActivity.startActivity(intent);
                return;
            }
            case 4: {
                final CallbackAdapter callbackAdapter = (CallbackAdapter)first;
                final BlockNumberBean blockNumberBean = (BlockNumberBean)second;
                final CallBlockerActivity callBlockerActivity = (CallBlockerActivity)callbackAdapter.target;
                final String name = blockNumberBean.getName();
                final String number = blockNumberBean.getNumber();
                final String blockTime = blockNumberBean.getBlockTime();
                // A row is deleted only when name, number and block time all match the bean. The
                // list is then reloaded so the screen reflects the removal, and the click is
                // tracked.
                callBlockerActivity.dbHelper.getReadableDatabase().delete("BlockNumber", "name=? and number=? and block_time=?", new String[] { name, number, blockTime });
                callBlockerActivity.loadBlockedNumbers();
                AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "remove_number_done");
                return;
            }
            default: {
                final CallbackAdapter callbackAdapter2 = PermissionSource.with((Context)first).callbacks();
                final PermissionRequester permissionRequester = new PermissionRequester();
                permissionRequester.host = (ContextHelper)callbackAdapter2.target;
                permissionRequester.callback = (ConfirmCallback)second;
                permissionRequester.launchPermissionActivity();
                return;
            }
        }
    }

    /**
     * Ignores its input and caches fetchResult from second as an already completed task, under the
     * cache's lock. It then returns another completed task with the same result.
     */
    @Override
    public final Task then(final Object o) {
        final ConfigCache configCache = (ConfigCache)this.first;
        final FetchResult fetchResult = (FetchResult)this.second;
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(fetchResult);
        }
        return Tasks.forResult(fetchResult);
    }

    /**
     * Kind 11 runs fetchIfNeeded with a minimum interval of 0, and kinds 12 and 13 delegate to the
     * helpers above. Any other kind drops the pending request keyed by second from the AdUnit.
     */
    @Override
    public final Object then(final Task task) {
        switch (this.kind) {
            case 11: {
                final HashMap hashMap = (HashMap)this.second;
                return ((FirebaseConfigStore)this.first).fetchIfNeeded(task, 0L, hashMap);
            }
            case 12: {
                return this.handleFetchResult(task);
            }
            case 13: {
                return this.handleHttpResponse(task);
            }
            default: {
                final AdUnit adUnit = (AdUnit)this.first;
                final String s = (String)this.second;
                // Removal happens under the AdUnit's monitor, and the incoming task is returned
                // unchanged so later continuations still see its result.
                synchronized (adUnit) {
                    ((ArrayMap)adUnit.pendingRequests).remove(s);
                    return task;
                }
            }
        }
    }
}
