/*
 * Holds the state of the live location map: the friend list, the tokens of friends asked for a
 * location who have not yet answered, and LiveData that the screen observes. refreshLocation
 * starts this device's own sharing and sends each friend a request, adding the friend's token to
 * pendingTokens first. removePendingToken and updateGpsStatus take a token out again as answers
 * arrive and repost the set, and updateGpsStatus also marks the matching friend's location status.
 * Background work runs in viewModelScope on the IO dispatcher, so it stops when the view model is
 * cleared.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.LocationMapInitRoutine;
import map.mobile.number.caller.id.blocker.SendFcmTokenCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import map.mobile.number.caller.id.blocker.SystemUtilsKt;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.ReportComparator;
import map.mobile.number.caller.id.blocker.Dispatchers;
import map.mobile.number.caller.id.blocker.DefaultDispatcher;
import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.mobile.number.caller.id.blocker.Objects2;

public final class LocationMapViewModel extends ViewModel {
    /**
     * Static, so it is shared by all instances and outlives any single view model.
     */
    public static boolean firstLoad = true;

    /**
     * SimpleDateFormat keeps mutable state, so these shared formatters must not be used from
     * several threads at once. Their locale is fixed when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Read by refreshLocation and updated in place by updateGpsStatus, which changes friends'
     * fields without posting the list.
     */
    public final ArrayList<FriendBean.DataDTO> friendList = new ArrayList<>();

    public final MutableLiveData selectedFriend = new MutableLiveData<>(null);

    public final MutableLiveData friendStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData locationLiveData = new MutableLiveData<>();

    public final MutableLiveData addressLiveData = new MutableLiveData<>();

    public final MutableLiveData gpsStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData errorLiveData = new MutableLiveData<>();

    public final MutableLiveData loadingLiveData = new MutableLiveData<>();

    public final MutableLiveData updatedFriendLiveData = new MutableLiveData<>();

    public final MutableLiveData removedFriendLiveData = new MutableLiveData<>();

    public final MutableLiveData markerLiveData = new MutableLiveData<>();

    public final MutableLiveData cameraLiveData = new MutableLiveData<>();

    public final MutableLiveData pendingTokensLiveData = new MutableLiveData<>();

    /**
     * A set, so refreshing twice before a friend answers keeps one entry; an empty set means no
     * friend is still pending.
     */
    public final HashSet pendingTokens = new HashSet<>();

    /**
     * Static like eventLiveData, so every instance and every observer of the class share the same
     * value.
     */
    public static final MutableLiveData successLiveData = new MutableLiveData<>();

    /** The FCM token of the entry selected on the map ("myMarkerTag75757575757" for this device). */
    public static final MutableLiveData eventLiveData = new MutableLiveData<>();

    public final ReportComparator sendQueue = new ReportComparator(3);

    public final ReportComparator retryQueue = new ReportComparator(4);

    public Job locationHelper;

    public boolean isLocating;

    public boolean isMapReady;

    /** The running friend-list sync, and this device's location sharing. */
    public Job syncJob;

    /**
     * Kept so startLocationSharing can skip launching while a previous run is still active. The
     * constructor's launch is not stored here.
     */
    public Job locationJob;

    public LocationMapViewModel() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Read only to trigger the dispatchers' class initialization
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // Tied to viewModelScope, so the routine is cancelled when the view model is cleared.
        CoroutineLauncher.launch(
                viewModelScope,
                DispatcherHolder.IO,
                null,
                new LocationMapInitRoutine(2, null),
                2
        );
    }

    /** Marks the friend data as not loaded, before it is fetched again. */
    public static void resetLoadState(LocationMapViewModel viewModel) {
        viewModel.isMapReady = false;
    }

    public static void markReady(LocationMapViewModel viewModel) {
        // setValue must be called on the main thread, unlike the postValue calls elsewhere in this
        // class.
        viewModel.gpsStatusLiveData.setValue(true);
    }

    public static void saveLocation(LocationMapViewModel viewModel, Activity activity, float lat, float lng, String address) {
        long time = System.currentTimeMillis();
        // Throws NullPointerException for a null view model before anything is written.
        viewModel.getClass();
        Objects2.checkParameterNotNull(activity, "context");
        // commit writes synchronously before returning.
        SharedPreferences.Editor editor = activity.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit();
        // Each save overwrites the same four keys, so only the latest location is kept, stamped
        // with the time the method was entered.
        editor.putFloat("SAVE_LATITUDE", lat);
        editor.putFloat("SAVE_LONGITUDE", lng);
        editor.putLong("SAVE_LOCATION_TIME", time);
        editor.putString("SAVE_ADDRESS", address);
        editor.commit();
    }

    /** Shares this device's location with the API (again), unless that is already running. */
    public static void startLocationSharing(LocationMapViewModel viewModel) {
        // A finished or cancelled job counts as inactive, so sharing can be started again.
        if (viewModel.locationJob != null && viewModel.locationJob.isActive()) {
            return;
        }
        viewModel.locationJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), DispatcherHolder.IO, null,
                new LocationMapInitRoutine(2, null), 2);
    }

    /** Asks every friend for a fresh location; a friend that does not answer stays pending. */
    public static void refreshLocation(LocationMapViewModel viewModel) {
        startLocationSharing(viewModel);
        for (FriendBean.DataDTO friend : viewModel.friendList) {
            // The token is added before the request is launched, so an answer that is handled
            // quickly still finds it to remove.
            viewModel.pendingTokens.add(friend.getFriendFcmToken());
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), DispatcherHolder.IO, null,
                    new SendFcmTokenCoroutine(friend.getFriendFcmToken(), null), 2);
        }
    }

    public final void postPendingTokens() {
        HashSet tokens = this.pendingTokens;
        // The posted value is this same set object; an empty one marks every friend answered.
        this.pendingTokensLiveData.postValue(tokens);
    }

    public final void removePendingToken(FcmMessageBean.MessageBean.DataBean dataBean) {
        HashSet items = this.pendingTokens;
        String token = dataBean.getToken();
        SystemUtilsKt.asMutableCollection(items);
        items.remove(token);
        postPendingTokens();
        gpsStatusLiveData.postValue(Boolean.FALSE);
        successLiveData.postValue(Boolean.TRUE);
    }

    public final void updateGpsStatus(FcmMessageBean.MessageBean.DataBean dataBean, boolean opened) {
        // Removing a token that is absent does nothing, so a late or repeated answer only reposts
        // the set.
        pendingTokens.remove(dataBean.getToken());
        postPendingTokens();
        dataBean.setGPSOpened(opened ? "true" : "false");
        String token = dataBean.getToken();
        Objects2.checkExpressionNotNull(token, "getToken(...)");
        ArrayList arrayList = this.friendList;
        int loopEnd = arrayList.size();
        // Only the first friend with a matching token is changed. With tokens [a, b, a] and token
        // a, index 0 is updated and the loop stops.
        for (int i = 0; i < loopEnd; i++) {
            Object obj = arrayList.get(i);
            Objects2.checkExpressionNotNull(obj, "get(...)");
            FriendBean.DataDTO friend = (FriendBean.DataDTO) obj;
            if (friend.getFriendFcmToken().equals(token)) {
                // The status is 1 when location is on and 0 when it is off, and the submit time is
                // set to now, so the friend shows as freshly connected.
                friend.setFriendLocationStatus(opened ? 1 : 0);
                friend.status = FriendBean.DataDTO.Status.CONNECTED;
                friend.setFriendLocationSubmitTime(System.currentTimeMillis());
                break;
            }
        }
        // Observers receive the incoming message data, not the updated friend.
        updatedFriendLiveData.postValue(dataBean);
    }
}
