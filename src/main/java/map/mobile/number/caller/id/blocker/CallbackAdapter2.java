/*
 * One class answers many unrelated callback interfaces, and the int passed to the constructor
 * picks the behaviour wherever a method switches on it. For type 0, f(true) gathers stored error
 * reports and sends them as one batch. For other types, f(true) starts the ANR upload and the
 * watchdog schedule at most once while the uploading flag stays set. getInterpolation maps types
 * to easing curves, and apply returns bytes, a list of transport contexts or an updated
 * preferences copy depending on type. The remaining methods delegate to other code or do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.Base64;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.mbridge.msdk.config.component.log.LogCpt;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackAdapter2 implements com.facebook.internal.j, Consumer2, ObjectFunction, SuccessCallback, com.mbridge.msdk.tracker.f, UiCallback, ValueMapper, IInvocationCallbackInvoker, Interpolator, TextChangeListener, com.mbridge.msdk.config.component.info.provider.listener.a_2 {
    /**
     * Fixed at construction. Every method that switches reads it to choose a branch, and methods
     * without a switch ignore it, so one instance can serve as several of the interfaces at once.
     */
    public final int type;

    public CallbackAdapter2(int i) {
        this.type = i;
    }

    @Override
    public void f(boolean z) {
        // Type 0 handles stored error reports and every other type handles ANR reports. Both
        // branches do nothing when z is false.
        switch (this.type) {
            case 0:
                if (z) {
                    com.facebook.A sdk = com.facebook.A.a;
                    if (com.facebook.W.b() && !com.facebook.internal.C.w()) {
                        File reportDir = ReportStorage.getReportsDir();
                        File[] fileArrListFiles;
                        // A null directory gives an empty array, so no reports are collected, but
                        // sendReports is still called with an empty batch.
                        if (reportDir == null) {
                            fileArrListFiles = new File[0];
                        } else {
                            fileArrListFiles = reportDir.listFiles(new com.facebook.internal.B(1));
                        }
                        ArrayList arrayList = new ArrayList<>();
                        for (File file : fileArrListFiles) {
                            ErrorReport report = new ErrorReport();
                            String name = file.getName();
                            report.fileName = name;
                            // If the file can't be read, both fields stay null and the check below
                            // drops the report. optLong fills in 0 when the timestamp key is
                            // absent, so for a readable file only a missing message excludes it.
                            JSONObject reportJson = ReportStorage.readReport(name);
                            if (reportJson != null) {
                                report.timestamp = reportJson.optLong("timestamp", 0L);
                                report.errorMessage = reportJson.optString("error_message", null);
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                arrayList.add(report);
                            }
                        }
                        // Sorting happens before the 1000-entry cap, so the comparator's order
                        // decides which reports make it into the batch.
                        CollectionUtils.sortWith(arrayList, new ReportComparator(2));
                        JSONArray jSONArray = new JSONArray();
                        // The batch is capped at 1000; for example 1200 valid reports send only
                        // the first 1000 after sorting. The completion object below still receives
                        // the full list.
                        for (int i = 0; i < arrayList.size() && i < 1000; i++) {
                            jSONArray.put(arrayList.get(i));
                        }
                        ReportStorage.sendReports("error_reports", jSONArray, new com.facebook.h(arrayList, 2));
                    }
                }
                return;
            default:
                if (z) {
                    AtomicBoolean uploading = AnrReportUploader.uploading;
                    Class<AnrReportUploader> cls = AnrReportUploader.class;
                    // The class lock plus getAndSet(true) means only the first caller to find the
                    // flag clear uploads and schedules. Later callers skip the block until
                    // something clears the flag.
                    synchronized (cls) {
                        if (!CrashGuard.isDisabled(cls)) {
                            try {
                                if (!AnrReportUploader.uploading.getAndSet(true)) {
                                    com.facebook.A sdk2 = com.facebook.A.a;
                                    if (com.facebook.W.b()) {
                                        AnrReportUploader.uploadAnrReports();
                                    }
                                    if (!CrashGuard.isDisabled(AnrWatchdog.class)) {
                                        try {
                                            // The check task runs immediately and then again 500
                                            // ms after each run finishes.
                                            AnrWatchdog.scheduler.scheduleWithFixedDelay(AnrWatchdog.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th2) {
                                            // Scheduling failures are handed to CrashGuard instead
                                            // of propagating, so the outer try continues normally.
                                            CrashGuard.handleThrowable(AnrWatchdog.class, th2);
                                        }
                                    }
                                }
                            } catch (Throwable th3) {
                                CrashGuard.handleThrowable(cls, th3);
                            }
                        }
                    }
                }
                return;
        }
    }

    public Object resolve(com.google.firebase.components.ComponentContainer source) {
        // Firebase's transport factory: the runtime set up for the app, sending to the legacy CCT endpoint.
        com.google.android.datatransport.runtime.TransportRuntime.initialize(source.get(android.content.Context.class));
        // getInstance only works after the initialize call above, so these two lines must stay in
        // this order.
        return com.google.android.datatransport.runtime.TransportRuntime.getInstance().newFactory(com.google.android.datatransport.cct.CCTDestination.LEGACY_INSTANCE);
    }

    @Override
    public float getInterpolation(float f) {
        // Types 12–17 select Transition's easing curves 0 to 5; any other type falls back to
        // curve 6.
        switch (this.type) {
            case 12:
                return Transition.getInterpolator(0, null).getInterpolation(f);
            case 13:
                return Transition.getInterpolator(1, null).getInterpolation(f);
            case 14:
                return Transition.getInterpolator(2, null).getInterpolation(f);
            case 15:
                return Transition.getInterpolator(3, null).getInterpolation(f);
            case 16:
                return Transition.getInterpolator(4, null).getInterpolation(f);
            case 17:
                return Transition.getInterpolator(5, null).getInterpolation(f);
            default:
                return Transition.getInterpolator(6, null).getInterpolation(f);
        }
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.b(map);
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        // Type 6 sends the event to LogCpt.g. Every other type uses the metrics handler, and the
        // boolean result comes straight from whichever handler runs.
        switch (this.type) {
            case 6:
                return LogCpt.g(event);
            default:
                return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Type 7 encodes the argument to bytes, type 9 reads a Cursor into transport contexts, and
        // every other type updates a Preferences object.
        switch (this.type) {
            case 7:
                Object model = obj;
                Dispatcher2 encoder = TypeRegistryHolder.registry;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // If encode throws IOException, the bytes written before the failure are returned.
                try {
                    encoder.encode(model, stream);
                } catch (IOException e) {
                }
                return stream.toByteArray();
            case 9:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList<>();
                // Walks every row from the cursor's current position. Column 1 is the backend
                // name, column 2 the priority as an int, and column 3 optional Base64 extras. Each
                // row becomes one TransportContext.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(1);
                    if (string == null) {
                        // A null backend name aborts the whole read, and the rows gathered so far
                        // are lost with the exception.
                        throw new NullPointerException("Null backendName");
                    }
                    com.google.android.datatransport.Priority priority = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2));
                    String string2 = cursor.getString(3);
                    // Flag 0 is Base64.DEFAULT, and a null column leaves the extras null.
                    byte[] extras = string2 == null ? null : Base64.decode(string2, 0);
                    arrayList.add(com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(string).setExtras(extras).setPriority(priority).build());
                }
                return arrayList;
            default:
                // The mutable copy gets the locator-shown flag set to true and is returned wrapped
                // in AsyncResult. The preferences passed in are not modified.
                Preferences preferences = (Preferences) obj;
                MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                mutablePreferences.set(SplashPreferences.numberLocatorShownKey, Boolean.TRUE);
                return AsyncResult.of(mutablePreferences);
        }
    }

    @Override
    public void onToggle(boolean z) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int zeroCode = LocatorActivity.ZERO_CODE;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 2:
                {
                    int zeroCode = LocatorActivity.ZERO_CODE;
                    return;
                }
            default:
                {
                    Bitmap bitmap = LocatorApp.cachedBitmap;
                    return;
                }
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onResult(Object obj, Throwable th) {
        Bitmap bitmap = LocatorApp.cachedBitmap;
    }

    @Override
    public void onRefresh() {
    }
}
