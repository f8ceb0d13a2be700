/*
 * Feedback screen that shows six fixed options, a description field and a submit button. onCreate
 * wires the click listeners, then subscribes to the shared "settings" DataStore and to
 * SettingsStore.observeSettings, with results delivered on the main thread. Both subscriptions go
 * into disposables, and onDestroy disposes them. A back press logs an analytics event. If the
 * description is non-empty, it also starts a background DataStore write and passes
 * descriptionLiveData's value to SettingsStore.updateSetting, then finishes the activity.
 */
package map.ly.mobile.number.caller.id.blocker.module.feedback.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import android.view.View;
import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.s;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import map.mobile.number.caller.id.blocker.ActionDispatcher2;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.CallbackObserver;
import map.mobile.number.caller.id.blocker.ClickDispatcher;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.CompositeDisposable;
import map.mobile.number.caller.id.blocker.FeedbackConsumer;
import map.mobile.number.caller.id.blocker.ErrorUtils;
import map.mobile.number.caller.id.blocker.FeedbackCallback;
import map.mobile.number.caller.id.blocker.FeedbackClickListener;
import map.mobile.number.caller.id.blocker.FeedbackOption;
import map.mobile.number.caller.id.blocker.RxSubscriber;
import map.mobile.number.caller.id.blocker.FlowableSource;
import map.mobile.number.caller.id.blocker.IntFunction;
import map.mobile.number.caller.id.blocker.LazyKt;
import map.mobile.number.caller.id.blocker.LazyMode;
import map.mobile.number.caller.id.blocker.LazyValue;
import map.mobile.number.caller.id.blocker.LiveDataObserver;
import map.mobile.number.caller.id.blocker.MainThreadObserver;
import map.mobile.number.caller.id.blocker.MappedFlowable;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.FunctionWrapper;
import map.mobile.number.caller.id.blocker.SchedulerProvider;
import map.mobile.number.caller.id.blocker.SettingsStore;
import map.mobile.number.caller.id.blocker.SingleTask;
import map.mobile.number.caller.id.blocker.SubscribeOnFlowable;
import map.mobile.number.caller.id.blocker.Scheduler;
import map.mobile.number.caller.id.blocker.UiScheduler;
import map.mobile.number.caller.id.blocker.UiSchedulers;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityFeedbackBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class FeedbackActivity extends BaseActivity {

	public static final int DEFAULT_POSITION;
	
	/**
	 * Built once per instance in the constructor. Each entry pairs a key string with its string
	 * resource, and every one passes false as its third argument.
	 */
	public final List feedbackOptions;
	
	/**
	 * Stays null until onCreate creates it around FeedbackCallback code 3.
	 */
	public FeedbackOptionAdapter optionAdapter;
	
	/**
	 * Starts out holding the four-letter string "null", not a null reference. The back handler's
	 * null check therefore only covers a later null.
	 */
	public final MutableLiveData descriptionLiveData;
	
	/**
	 * Collects both observers made in onCreate so that onDestroy can dispose them together.
	 */
	public final CompositeDisposable disposables;

    static {
		DEFAULT_POSITION = 0;
    }

    public FeedbackActivity() {
        feedbackOptions = AdManager2.asList(new FeedbackOption[] {
            new FeedbackOption("fail_to_find_number_location", R.string.fail_to_find_number_location, false), new FeedbackOption("fake_phone_number_location", R.string.fake_phone_number_location, false), new FeedbackOption("too_many_ads_in_the_app", R.string.too_many_ads_in_the_app, false), new FeedbackOption("want_more_useful_feature", R.string.want_more_useful_feature, false), new FeedbackOption("app_crashes", R.string.app_crashes, false), new FeedbackOption("other_problem", R.string.other_problem, false)
        });
        descriptionLiveData = new MutableLiveData("null");
		disposables = new CompositeDisposable(0);
    }

    @Override
    public final int getLayoutResId() {
        // The content view is not taken from this id. onCreate sets it from the binding's root
        // view instead.
        return 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        com.gyf.immersionbar.a_2 immersionBar = DefaultsHolder.INSTANCE.with(this);
        immersionBar.h(true);
        int color = ContextCompat.getColor(immersionBar.a, R.color.white);
        immersionBar.h.a = color;
        immersionBar.d();
        getBinding().ivBack.setOnClickListener(new FeedbackClickListener(this, 1));
        FeedbackCallback optionCallback = new FeedbackCallback(this, 3);
        optionAdapter = new FeedbackOptionAdapter(optionCallback);
        RecyclerView recyclerView = getBinding().rvOptions;
        recyclerView.setAdapter(optionAdapter);
        getBinding().rvOptions.hasFixedSize();
        // The expand icon is handed to the selector's ClickDispatcher. collapseOptions swaps in
        // the fold icon.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expand_state, null);
        getBinding().tvOptionSelector.setOnClickListener(new ClickDispatcher(3, this, drawable));
        getBinding().btnSubmit.setOnClickListener(new FeedbackClickListener(this, 0));
        Context applicationContext = getApplicationContext();
        // Double-checked locking makes sure the shared "settings" DataStore is built only once.
        // The back handler repeats the same block, so whichever runs first builds it. The store is
        // built from the application context rather than this activity.
        if (DataStoreHolder.dataStore == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.dataStore == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    DataStoreHolder.dataStore = new RxPreferenceDataStoreBuilder(appContext, "settings").build();
                }
            }
        }
        RxDataStore dataStore = DataStoreHolder.dataStore;
        // Reads the stored value in the background and delivers the first one on the main thread.
        FlowableSource data = dataStore.data();
        IntFunction mapFunction = new IntFunction(6);
        ActionDispatcher2 mapper = new ActionDispatcher2(mapFunction, 17);
        MappedFlowable mapped = new MappedFlowable(data, mapper);
        Scheduler scheduler = SchedulerProvider.background;
        // Throws with the message "scheduler is null" if the background scheduler is missing,
        // before any subscription is made.
        DataStoreHolder.requireNonNull(scheduler, "scheduler is null");
        FlowableSource subscribedOn = new SubscribeOnFlowable(mapped, scheduler);
        UiScheduler mainScheduler = UiSchedulers.mainThread();
        FeedbackCallback feedbackcallback = new FeedbackCallback(this, 0);
        ActionDispatcher2 actiondispatcher = new ActionDispatcher2(feedbackcallback, 15);
        IntFunction errorFunction = new IntFunction(5);
        FeedbackConsumer errorConsumer = new FeedbackConsumer(errorFunction, 0);
        // Pairs the success path, FeedbackCallback code 0 inside ActionDispatcher2, with the error
        // consumer.
        CallbackObserver dataObserver = new CallbackObserver(actiondispatcher, errorConsumer);
        // A NullPointerException is rethrown unchanged. Any other throwable goes first to
        // ErrorUtils.throwIfFatal. If that returns, the throwable becomes the cause of a new
        // NullPointerException, "subscribeActual failed".
        try {
            MainThreadObserver mainThreadObserver = new MainThreadObserver(dataObserver, mainScheduler);
            try {
                subscribedOn.subscribe(new RxSubscriber(mainThreadObserver, "null"));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ErrorUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // The observer is added only after a successful subscribe. If subscribe throws, onCreate
        // ends before this point.
        disposables.add(dataObserver);
        Context settingContext = getApplicationContext();
        // A second stream, whose results go to FeedbackCallback code 2 on the main thread and
        // whose errors go to FeedbackConsumer 1.
        SingleTask settingTask = SettingsStore.observeSettings(settingContext);
        UiScheduler settingScheduler = UiSchedulers.mainThread();
        FeedbackCallback feedbackcallback4 = new FeedbackCallback(this, 2);
        ActionDispatcher2 settingDispatcher = new ActionDispatcher2(feedbackcallback4, 16);
        IntFunction settingErrorFunction = new IntFunction(5);
        FeedbackConsumer settingErrorConsumer = new FeedbackConsumer(settingErrorFunction, 1);
        CallbackObserver settingObserver = new CallbackObserver(settingDispatcher, settingErrorConsumer);
        try {
            settingTask.subscribe(new MainThreadObserver(settingObserver, settingScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        disposables.add(settingObserver);
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles back presses in place of the default behaviour while the activity is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed()
            {
                AnalyticsHelper.trackKeyValueEvent("feedback_page_click", "back_without_submit");
				FeedbackActivity feedbackactivity = FeedbackActivity.this;
                // A description of only spaces counts as non-empty here, so it is saved as well.
                if(!TextUtils.isEmpty(feedbackactivity.getBinding().etDescription.getText())) {
                    Context appContext = feedbackactivity.getApplicationContext();
                    String description = feedbackactivity.getBinding().etDescription.getText().toString();
                    if (DataStoreHolder.dataStore == null) {
                        synchronized (DataStoreHolder.class) {
                            if (DataStoreHolder.dataStore == null) {
                                Context storeContext = appContext.getApplicationContext();
                                DataStoreHolder.dataStore = new RxPreferenceDataStoreBuilder(storeContext, "settings").build();
                            }
                        }
                    }
                    RxDataStore settingsStore = DataStoreHolder.dataStore;
                    // The write runs on the background scheduler. Its observer is not added to
                    // disposables, and finish() does not wait for the write to end.
                    SingleTask updateTask = settingsStore.updateDataAsync(new s(description, 2)).subscribeOn(SchedulerProvider.background);
                    IntFunction successFunction = new IntFunction(7);
                    FunctionWrapper onSuccess = new FunctionWrapper(15, successFunction);
                    IntFunction failureFunction = new IntFunction(8);
                    FunctionWrapper onError = new FunctionWrapper(16, failureFunction);
                    updateTask.subscribe(new CallbackObserver(onSuccess, onError));
                    Context settingsContext = feedbackactivity.getApplicationContext();
                    // This value comes from descriptionLiveData, not from the text field. A null
                    // value is replaced with the string "null".
                    String value = (String)feedbackactivity.descriptionLiveData.getValue();
                    SettingsStore.updateSetting(settingsContext, value == null ? "null" : value);
                }
                // The activity finishes whether or not anything was saved.
                feedbackactivity.finish();
            }
        });
        FeedbackCallback feedbackcallback1 = new FeedbackCallback(this, 1);
        // The observer is tied to this activity's lifecycle and receives values only while the
        // activity is started.
        descriptionLiveData.observe(this, new LiveDataObserver(0, feedbackcallback1));
    }

    @Override
    public final void onDestroy() {
        // Both subscriptions are disposed before super.onDestroy, so no callback reaches the views
        // after this point.
        disposables.dispose();
        super.onDestroy();
    }
	
    /**
     * Reads the lazy holder in the binding field. The first call is the one in onCreate, which
     * sets the content view.
     */
    public final ActivityFeedbackBinding getBinding() {
        return (ActivityFeedbackBinding)((LazyValue)binding).getValue();
    }

    /**
     * INVISIBLE hides the option list but keeps its layout space. The selector gets the fold icon
     * at its end edge and loses its selected state.
     */
    public final void collapseOptions() {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fold_state, null);
        getBinding().rvOptions.setVisibility(View.INVISIBLE);
        getBinding().tvOptionSelector.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        getBinding().tvOptionSelector.setSelected(false);
    }

    /**
     * Only the ViewBindingFactory, code 6, is stored here. No binding is created until getBinding
     * first reads the value.
     */
    public final Object binding = LazyKt.lazy(LazyMode.NONE, new ViewBindingFactory(this, 6));
}
