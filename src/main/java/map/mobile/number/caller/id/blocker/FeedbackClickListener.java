/*
 * Handles the two buttons of FeedbackActivity, with one instance per button chosen by the action
 * code. Submitting logs the descriptionLiveData value and any typed details through
 * AnalyticsHelper. It then creates the shared "settings" preferences data store on first use and
 * starts an asynchronous update of it. Finally it closes the screen and shows a thank-you toast
 * without waiting for that update.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    // 0 submits the feedback, anything else navigates back
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.action) {
            case 0:
                // The cast assumes the live data holds a String; a null value skips the event
                // instead of logging it.
                String value = (String) feedbackActivity.descriptionLiveData.getValue();
                if (value != null) {
                    AnalyticsHelper.trackKeyValueEvent("feedback_page_click", value);
                }
                // Details are logged only when the user typed something, so an empty field sends
                // no event.
                String details = feedbackActivity.getBinding().etDescription.getText().toString();
                if (!TextUtils.isEmpty(details)) {
                    AnalyticsHelper.trackKeyValueEvent("feedback_details", details);
                }
                Preferences.Key primaryKey = PreferenceKeys.primaryKey;
                Context applicationContext = feedbackActivity.getApplicationContext();
                // Lazily creates the shared settings data store
                if (DataStoreHolder.dataStore == null) {
                    synchronized (DataStoreHolder.class) {
                        if (DataStoreHolder.dataStore == null) {
                            // The store keeps the application context rather than the activity,
                            // because the static field outlives this screen.
                            Context appContext = applicationContext.getApplicationContext();
                            DataStoreHolder.dataStore = new RxPreferenceDataStoreBuilder(appContext, "settings").build();
                        }
                    }
                }
                RxDataStore<Preferences> dataStore = DataStoreHolder.dataStore;
                // subscribeOn moves the data store update onto SchedulerProvider.ioScheduler
                // instead of the calling thread.
                AsyncResult asyncResult = dataStore.updateDataAsync(new FunctionWrapper(10)).subscribeOn(SchedulerProvider.ioScheduler);
                IntFunction successCallback = new IntFunction(7);
                FunctionWrapper onSuccess = new FunctionWrapper(11, successCallback);
                IntFunction errorCallback = new IntFunction(8);
                FunctionWrapper onError = new FunctionWrapper(12, errorCallback);
                // The observer is handed both wrappers, the success one first and then the error
                // one.
                asyncResult.subscribe(new CallbackObserver(onSuccess, onError));
                // finish runs right after subscribing, without waiting for the update, and the
                // toast still uses the finishing activity as its context.
                feedbackActivity.finish();
                AppUtils.showToast(feedbackActivity, R.string.thanks_for_your_feedback);
                return;
            default:
                // Any action other than 0 behaves like the system back button.
                feedbackActivity.onBackPressed();
                return;
        }
    }
}
