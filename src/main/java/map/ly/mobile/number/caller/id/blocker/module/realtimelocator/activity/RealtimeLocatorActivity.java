/*
 * Runs the live location-sharing map screen. It shows the user and their friends as custom-drawn
 * markers on a Google map, with a horizontal friend list, a detail panel for one entry and a
 * status banner about the device's GPS, permissions and battery settings. The selected entry is
 * the token held in the static LocationMapViewModel.eventLiveData, and a fixed sentinel token
 * stands for the user's own marker; selection, detail, back handling and the banner checks all
 * read that token. onCreate sets up the views and requests the map, and the later onMapReady
 * stores the map, subscribes the LiveData observers and starts the load coroutine and the refresh
 * subscription. Markers are kept per token in markersByToken and rebuilt by drawFriendMarker,
 * while the list or detail mode is read from whether the delete or edit icon is visible.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import map.mobile.number.caller.id.blocker.MarkerInfoWindowAdapter;
import map.mobile.number.caller.id.blocker.LazyDelegates;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.ImmersionBarHelper;
import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.CoordinateConverter;
import map.mobile.number.caller.id.blocker.ViewModelFactoryProvider;
import map.mobile.number.caller.id.blocker.ObserverWrapper;
import map.mobile.number.caller.id.blocker.StoreOwnerProvider;
import map.mobile.number.caller.id.blocker.FcmMessageHelper;
import kotlinx.coroutines.Job;
import map.mobile.number.caller.id.blocker.LocatorPermissionCallback;
import map.mobile.number.caller.id.blocker.ViewClickListener2;
import map.mobile.number.caller.id.blocker.PermissionRequest;
import kotlinx.coroutines.CoroutineScope;
import map.mobile.number.caller.id.blocker.CallbackSubscriber;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.SendFcmTokenCoroutine;
import map.mobile.number.caller.id.blocker.ColorStopParser;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.RandomHolder;
import map.mobile.number.caller.id.blocker.UiSchedulers;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.LazyAnimator;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.ViewUtils;
import map.mobile.number.caller.id.blocker.RealtimeLocatorListener;
import map.mobile.number.caller.id.blocker.FallbackIntent;
import map.mobile.number.caller.id.blocker.RealtimeLocatorAction;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityRealtimeLocatorBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogCommonBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ViewLocatorInfoWindowBinding;
import map.mobile.number.caller.id.blocker.AppDispatchers;
import map.mobile.number.caller.id.blocker.StateClickListener;
import map.mobile.number.caller.id.blocker.RealtimeLocatorRunnable;
import map.mobile.number.caller.id.blocker.Disposable2;
import map.mobile.number.caller.id.blocker.ClickActionHandler;
import map.mobile.number.caller.id.blocker.FriendActionHandler;
import map.mobile.number.caller.id.blocker.AppUtils4;
import map.mobile.number.caller.id.blocker.RealtimeLocatorCallback;
import map.mobile.number.caller.id.blocker.TypedAdapter;
import map.mobile.number.caller.id.blocker.LazyMode;
import map.mobile.number.caller.id.blocker.DefaultDispatcher;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;
import map.mobile.number.caller.id.blocker.MapLoadCoroutine;
import map.mobile.number.caller.id.blocker.LocateCoroutine;
import map.mobile.number.caller.id.blocker.FlowUtils;
import map.mobile.number.caller.id.blocker.ActivityHolder;
import map.mobile.number.caller.id.blocker.FetchLocationCoroutine;
import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.MessageDialog;
import map.mobile.number.caller.id.blocker.ApiCallback;
import map.mobile.number.caller.id.blocker.ApiClient;
import map.mobile.number.caller.id.blocker.Dispatcher2;
import map.mobile.number.caller.id.blocker.InstallReferrerConnector;
import map.mobile.number.caller.id.blocker.InviteHandler;
import map.mobile.number.caller.id.blocker.Objects2;

/**
 * 实时定位/家人位置共享地图页：负责展示家人位置、绘制地图标记与动画、处理权限与通知，以及与 LocationMapViewModel 联动刷新数据。
 */
public final class RealtimeLocatorActivity extends BaseActivity implements OnMapReadyCallback, InviteHandler {
    /**
     * Coroutine job that onDestroy checks and cancels if it is still active, alongside the view
     * model's own locationJob.
     */
    public Job locateJob;

    /**
     * The view binding is produced on the first getBinding() call, which onCreate makes before
     * setContentView. Every later view access goes through the same instance.
     */
    public final LazyValue2 binding$delegate = LazyDelegates.lazy(new RealtimeLocatorAction(this, 10));

    /**
     * The view model is created on the first getViewModel() call and kept in this activity's
     * ViewModelStore. It therefore survives configuration changes, unlike the fields of this
     * activity.
     */
    public final ViewModelLazy viewModelProvider$delegate;

    public final LazyValue2 lazyNotificationState$delegate;

    /**
     * Backing list handed to MapFriendAdapter in onCreate.
     */
    public final ArrayList friendBeans;

    /**
     * Null until onCreate builds it. Each method that reads it checks for null first, so calls
     * made before onCreate fall through without touching the list.
     */
    public MapFriendAdapter friendAdapter;
    public boolean shouldRefresh = true;

    /**
     * The friend whose marker drawFriendMarker last built, or the entry that selectFriend looked
     * up for the previously selected token. drawFriendMarker compares against it when the selected
     * friend has no location yet.
     */
    public FriendBean.DataDTO selectedFriend;

    /**
     * Maps an FCM token to the marker currently on the map for it. drawFriendMarker removes the
     * old marker before it stores the new one, so there is at most one marker per token.
     * showFriendDetails and onBackPressed walk its keys to hide or restore markers.
     */
    public final HashMap markersByToken;
    /**
     * Updated only when a selected friend's marker is drawn. Drawing an unselected marker leaves
     * it unchanged.
     */
    public Marker currentSelectedMarker;

    /**
     * Position that locateSelectedFriend works out just before it starts LocateCoroutine. It is
     * null when no position was found for the selected token.
     */
    public LatLng targetLatLng;

    public ViewLocatorInfoWindowBinding infoWindowBinding;

    /**
     * Both lazy animations are shared. showFriendDetails and onBackPressed reuse the same
     * instances for the friend list and the detail panel.
     */
    public final LazyValue2 slideOutAnimation$delegate;
    public final LazyValue2 slideInAnimation$delegate;

    /**
     * The single refresh subscription. restartRefreshTimer and onMapReady each dispose the old one
     * before they store a new one, and onDestroy disposes whatever is left.
     */
    public Disposable2 locationDisposable;

    public final ArrayList visibleFriends;
    public final ArrayList hiddenFriends;

    /**
     * Optional hooks for refreshMyNotification. Each hook runs every time its stage (GPS on,
     * location permissions granted, battery check passed, notifications granted) passes, as long
     * as it is set.
     */
    public RealtimeLocatorRunnable onGpsEnabled;

    public Runnable onPermissionsGranted;

    public RealtimeLocatorRunnable onBatteryOptimizationIgnored;

    public RealtimeLocatorRunnable onNotificationGranted;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches STARTED; registering later throws.
     */
    public final ActivityResultLauncher settingsLauncher;

    public MessageDialog locationDialog;

    /**
     * Null until onMapReady. Map calls elsewhere check it, so camera and style actions made before
     * the map is ready are skipped.
     */
    public GoogleMap googleMap;

    /**
     * After selectFriend runs, this holds the token that was selected before that call, not the
     * new one.
     */
    public String selectedFcmToken;

    /**
     * Stored as Object and cast to LazyAnimator in onDestroy. It is built lazily, so the animator
     * is only created when first asked for.
     */
    public final Object pulseAnimator;

    public static final int DEFAULT_INDEX = 0;

    /** The class constant RealtimeLocatorAction reads before each action. */
    public static final int CLASS_CONSTANT = 0;
    /** Read by the screen's helpers like CLASS_CONSTANT. */
    public static final int REQUEST_CODE = 0;
    public static final int stableFlag = 0;

    public RealtimeLocatorActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer. The two StoreOwnerProvider instances supply the activity's store and the
        // creation extras.
        this.viewModelProvider$delegate = new ViewModelLazy(ClassReference3.kotlinClassOf(LocationMapViewModel.class), new StoreOwnerProvider(this, 0), factoryProvider, new StoreOwnerProvider(this, 1));
        this.lazyNotificationState$delegate = LazyDelegates.lazy(new RealtimeLocatorAction(this, 15));
        this.friendBeans = new ArrayList<>();
        this.markersByToken = new HashMap<>();
        this.slideOutAnimation$delegate = LazyDelegates.lazy(new RealtimeLocatorAction(this, 16));
        this.slideInAnimation$delegate = LazyDelegates.lazy(new RealtimeLocatorAction(this, 17));
        this.visibleFriends = new ArrayList<>();
        this.hiddenFriends = new ArrayList<>();
        // The result of a settings screen started through settingsLauncher is delivered to
        // RealtimeLocatorListener(this, 5).
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new RealtimeLocatorListener(this, 5));
        Objects2.checkExpressionNotNull(registerForActivityResult, "registerForActivityResult(...)");
        this.settingsLauncher = registerForActivityResult;
        this.pulseAnimator = LazyDelegates.lazy(LazyMode.NONE, new RealtimeLocatorAction(this, 18));
    }

    /**
     * Static bridge that lets other classes run the base back handling directly. It skips this
     * class's onBackPressed override, which would otherwise check the detail panel again.
     */
    public static void callSuperOnBackPressed(RealtimeLocatorActivity realtimeLocatorActivity) {
        realtimeLocatorActivity.superOnBackPressed();
    }

    public static final String getAvatarBgColor(RealtimeLocatorActivity realtimeLocatorActivity, Activity activity) {
        realtimeLocatorActivity.getClass();
        // The colour is picked once and cached in preferences. Later calls return the stored value
        // without shuffling, so the user keeps the same avatar colour across sessions.
        String stringPref = FlowUtils.getStringPref(activity, "SAVE_AVATAR_BG_COLOR", "");
        if (TextUtils.isEmpty(stringPref)) {
            String[] strArr = AppUtils4.emptyStrings;
            Objects2.checkParameterNotNull(RandomHolder.instance, "random");
            // This is a Fisher–Yates pass over the first three entries. i=2 swaps with a random
            // index in 0..2, then i=1 swaps with one in 0..1, so each of those three ends at index
            // 0 with probability 1/3. The array must hold at least three entries. The shuffle is
            // done in place, so the order of AppUtils4.emptyStrings changes for every other
            // reader.
            for (int i = 2; i > 0; i--) {
                int swapIndex = RandomHolder.random.nextInt(i + 1);
                String str2 = strArr[i];
                strArr[i] = strArr[swapIndex];
                strArr[swapIndex] = str2;
            }
            // After the partial shuffle, index 0 holds one of the first three entries at random.
            // That entry is saved so the choice sticks.
            stringPref = strArr[0];
            FlowUtils.putStringPref(activity, "SAVE_AVATAR_BG_COLOR", stringPref);
        }
        Objects2.checkNotNull(stringPref);
        return stringPref;
    }

    public final ActivityRealtimeLocatorBinding getBinding() {
        // Cast of the lazily held binding. The first call creates it, so calling this before
        // onCreate also triggers creation.
        return (ActivityRealtimeLocatorBinding) this.binding$delegate.getValue();
    }

    public final LocationMapViewModel getViewModel() {
        return (LocationMapViewModel) this.viewModelProvider$delegate.getValue();
    }

    /**
     * Finds a position for the selected token and stores it in targetLatLng, then hands the work
     * to LocateCoroutine on the lifecycle scope. That scope is cancelled with the activity, so the
     * coroutine cannot outlive the screen.
     */
    public final void locateSelectedFriend() {
        LatLng latLng;
        // The user's own entry comes from addressLiveData. It is used only when that LiveData
        // already has a value; otherwise the own token falls through to the friend-list search
        // below.
        if (Objects2.areEqual(LocationMapViewModel.eventLiveData.getValue(), "myMarkerTag75757575757") && getViewModel().addressLiveData.getValue() != null) {
            Object value = getViewModel().addressLiveData.getValue();
            Objects2.checkNotNull(value);
            Number latitude = ((FriendBean.DataDTO) value).getLatitude();
            Objects2.checkExpressionNotNull(latitude, "getLatitude(...)");
            double doubleValue = latitude.doubleValue();
            Object value2 = getViewModel().addressLiveData.getValue();
            Objects2.checkNotNull(value2);
            Number longitude = ((FriendBean.DataDTO) value2).getLongitude();
            Objects2.checkExpressionNotNull(longitude, "getLongitude(...)");
            latLng = new LatLng(doubleValue, longitude.doubleValue());
        } else {
            // Despite its name, selectedFriend holds a list of DataDTO. The loop below does a
            // linear search for the first entry whose token equals the selected one, and leaves
            // dataDTO null if none matches.
            List list = (List) getViewModel().selectedFriend.getValue();
            if (list == null) {
                latLng = null;
            } else {
                Iterator iterator = list.iterator();
                FriendBean.DataDTO dataDTO;
                while (true) {
                    if (!iterator.hasNext()) {
                        dataDTO = null;
                        break;
                    }
                    dataDTO = (FriendBean.DataDTO) iterator.next();
                    if (Objects2.areEqual(dataDTO.getFriendFcmToken(), LocationMapViewModel.eventLiveData.getValue())) {
                        break;
                    }
                }
                if (dataDTO == null) {
                    latLng = null;
                } else {
                    Number latitude2 = dataDTO.getLatitude();
                    Objects2.checkExpressionNotNull(latitude2, "getLatitude(...)");
                    double doubleValue2 = latitude2.doubleValue();
                    Number longitude2 = dataDTO.getLongitude();
                    Objects2.checkExpressionNotNull(longitude2, "getLongitude(...)");
                    latLng = new LatLng(doubleValue2, longitude2.doubleValue());
                }
            }
        }
        // For example, with no friend list loaded, or a token missing from the list, targetLatLng
        // becomes null before the coroutine starts.
        this.targetLatLng = latLng;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new LocateCoroutine(this, null), 2);
    }

    /**
     * Toggles between the normal and hybrid map styles. A selected ivStyleMode means hybrid is
     * currently on. The analytics label depends on whether the main-page button or the detail-page
     * button (ivStyleMode2) was tapped.
     */
    public final void setLocationAndCenter(ImageView imageView) {
        ActivityRealtimeLocatorBinding binding = getBinding();
        boolean isSelected = binding.ivStyleMode.isSelected();
        ImageView imageView2 = binding.ivStyleMode;
        if (isSelected) {
            if (imageView.equals(imageView2)) {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "map_style_default");
            } else {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "map_style_default");
            }
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                // If the map is not ready yet the style is not applied, but the button selection
                // below still flips.
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            // Restarts the refresh subscription with the new map type, which replaces the previous
            // subscription.
            restartRefreshTimer(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            if (imageView.equals(imageView2)) {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "map_style_satellite");
            } else {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "map_style_satellite");
            }
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                googleMap2.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
            restartRefreshTimer(GoogleMap.MAP_TYPE_HYBRID);
        }
        // ivStyleMode is flipped, then ivStyleMode2 is copied from it so the two buttons always
        // agree. For example, tapping ivStyleMode2 while both are unselected logs the detail-page
        // satellite event, sets the map to hybrid and leaves both buttons selected.
        imageView2.setSelected(!imageView2.isSelected());
        binding.ivStyleMode2.setSelected(imageView2.isSelected());
    }

    /**
     * Starts FetchLocationCoroutine on the lifecycle scope, so the work stops when the activity is
     * destroyed.
     */
    public final void fetchLocationData() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new FetchLocationCoroutine(this, null), 2);
    }

    public final void moveCameraToFriend(final FriendBean.DataDTO dataDTO) {
        if (dataDTO == null) {
            return;
        }
        // A null coordinate means there is no fix. A (0, 0) pair is also treated as no fix; a pair
        // with only one zero, such as (0, 12.5), still passes.
        if (dataDTO.getLatitude() == null || dataDTO.getLongitude() == null || (Objects2.isZeroDouble(dataDTO.getLatitude()) && Objects2.isZeroDouble(dataDTO.getLongitude()))) {
            return;
        }
        if (!dataDTO.lastLocationExist()) {
            return;
        }
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            // The display time is filled in from the submit time only once, and it is written back
            // into the DTO so later reads reuse it.
            if (TextUtils.isEmpty(dataDTO.getDisplayTime())) {
                boolean z = LocationMapViewModel.firstLoad;
                Number friendLocationSubmitTime = dataDTO.getFriendLocationSubmitTime();
                Objects2.checkExpressionNotNull(friendLocationSubmitTime, "getFriendLocationSubmitTime(...)");
                dataDTO.setDisplayTime(Objects2.formatRelativeDate(friendLocationSubmitTime.longValue()));
            }
            Number latitude = dataDTO.getLatitude();
            Objects2.checkExpressionNotNull(latitude, "getLatitude(...)");
            double doubleValue = latitude.doubleValue();
            Number longitude = dataDTO.getLongitude();
            Objects2.checkExpressionNotNull(longitude, "getLongitude(...)");
            // The converter returns {latitude, longitude} in that order. The converted point is
            // used so the camera lands where drawFriendMarker places the marker.
            double[] convert = CoordinateConverter.convert(doubleValue, longitude.doubleValue());
            LatLng latLng = new LatLng(convert[0], convert[1]);
            // Animates to street-level zoom 15 instead of jumping, keeping the current tilt and
            // bearing.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        }
    }

    /**
     * The int is passed to ColorStopParser. setLocationAndCenter passes the new map type here.
     */
    public final void restartRefreshTimer(int i) {
        Disposable2 disposable = this.locationDisposable;
        // The old subscription is disposed first so only one refresh stream runs at a time.
        // Without this, each style toggle would leave an extra stream running.
        if (disposable != null && !disposable.isDisposed()) {
            Disposable2 disposable2 = this.locationDisposable;
            Objects2.checkNotNull(disposable2);
            disposable2.dispose();
        }
        this.locationDisposable = new SubscriberWrapper(new ColorStopParser(i, 3)).subscribeOn(ServiceRegistry.REGISTRY).subscribeWithSubscriber(CoordinateConverter.consumer);
    }

    public final void selectFriend(String str) {
        MutableLiveData mutableLiveData = LocationMapViewModel.eventLiveData;
        // The previous token is saved before the LiveData is overwritten below. After this line it
        // is the only record of the old selection.
        this.selectedFcmToken = (String) mutableLiveData.getValue();
        LocationMapViewModel locationMapViewModel = getViewModel();
        locationMapViewModel.getClass();
        Objects2.checkParameterNotNull(str, "fcmToken");
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(locationMapViewModel);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
        // The new token is sent from the view model's scope, not the activity's, so the send is
        // not cut short when the screen goes away.
        CoroutineLauncher.launch(viewModelScope, DispatcherHolder.dispatcher, null, new SendFcmTokenCoroutine(str, null), 2);
        // setValue notifies observers at once and must be called on the main thread.
        mutableLiveData.setValue(str);
        FriendBean.DataDTO friendData = null;
        MapFriendAdapter friendAdapter = this.friendAdapter;
        if (friendAdapter != null) {
            String previousToken = this.selectedFcmToken;
            // If nothing was selected before, the method stops here, and selectedFriend and the
            // markers stay untouched.
            if (previousToken == null) {
                return;
            }
            friendData = friendAdapter.findByFcmToken(previousToken);
        }
        // Redraws the marker of the friend that was selected before this call. With no adapter,
        // friendData stays null and drawFriendMarker returns at once.
        this.selectedFriend = friendData;
        drawFriendMarker(friendData);
    }

    /**
     * Switches the screen into detail mode for one entry. A visible delete or edit icon marks
     * detail mode, so a second call while the panel is open does nothing.
     */
    public final void showFriendDetails(final FriendBean.DataDTO dataDTO) {
        if (ViewUtils.isVisible(getBinding().ivDelete) || ViewUtils.isVisible(getBinding().ivEdit)) {
            return;
        }
        String friendFcmToken = dataDTO.getFriendFcmToken();
        boolean z = LocationMapViewModel.firstLoad;
        if (Objects2.areEqual(friendFcmToken, "myMarkerTag75757575757")) {
            AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "map_me_jump");
        } else {
            AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "map_friend_jump");
        }
        if (Objects2.areEqual(dataDTO.getFriendFcmToken(), "myMarkerTag75757575757")) {
            AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_display", "me");
        } else {
            AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_display", "friend");
        }
        ViewUtils.setVisible(getBinding().ivRefresh, false);
        ViewUtils.setVisible(getBinding().ivMyLocation, false);
        // ivStyleMode is shown only while refresh or my-location is visible. Both were just
        // hidden, so it follows them.
        ViewUtils.setVisible(getBinding().ivStyleMode, ViewUtils.isVisible(getBinding().ivRefresh) || ViewUtils.isVisible(getBinding().ivMyLocation));
        final View frameLayout = getBinding().clFriend;
        if (ViewUtils.isVisible(getBinding().clFriend)) {
            frameLayout.startAnimation((Animation) this.slideOutAnimation$delegate.getValue());
            ViewUtils.setVisible(getBinding().clFriend, false);
        }
        // ivDelete is made visible before the branch below and before drawFriendMarker runs. That
        // puts the screen in detail mode, so the redrawn marker hides its info window.
        ViewUtils.setVisible(getBinding().ivDelete, true);
        Number friendElectricity = dataDTO.getFriendElectricity();
        Objects2.checkExpressionNotNull(friendElectricity, "getFriendElectricity(...)");
        Objects2.showBatteryLevel(friendElectricity.doubleValue(), getBinding().tvPower, getBinding().ivPower);
        getBinding().tvTime.setText(Objects2.formatDateLabel(dataDTO.getFriendLocationSubmitTime()));
        final TextView textView = getBinding().tvAddress;
        // Falls back to raw coordinates when no address is known. For example, latitude 31.2 and
        // longitude 121.5 become "31.2, 121.5", using the Number string form with no conversion.
        final String friendAddress = TextUtils.isEmpty(dataDTO.getFriendAddress()) ? dataDTO.getLatitude() + ", " + dataDTO.getLongitude() : dataDTO.getFriendAddress();
        textView.setText(friendAddress);
        getBinding().tvTitle.setText(dataDTO.getDisplayName());
        // The detail panel slides in only when a last location exists and the panel is not already
        // showing. This avoids replaying the animation.
        if (dataDTO.lastLocationExist() && !ViewUtils.isVisible(getBinding().clDetail)) {
            ViewUtils.setVisible(getBinding().clDetail, true);
            ViewUtils.setVisible(getBinding().ivStyleMode2, true);
            getBinding().clDetail.startAnimation((Animation) this.slideInAnimation$delegate.getValue());
        }
        // The user's own entry gets share-address and edit actions. Friends get go-there and
        // delete actions, each given the DTO it acts on.
        if (Objects2.areEqual(dataDTO.getFriendFcmToken(), "myMarkerTag75757575757")) {
            getBinding().btnDetailAction.setText(getString(R.string.share_address));
            ViewUtils.setOnClick(getBinding().btnDetailAction, new RealtimeLocatorAction(this, 9));
            ViewUtils.show(getBinding().ivEdit);
            ViewUtils.hide(getBinding().ivDelete);
            ViewUtils.setOnClick(getBinding().ivEdit, new ClickActionHandler(0, this, dataDTO));
        } else {
            getBinding().btnDetailAction.setText(getString(R.string.go_there));
            ViewUtils.setOnClick(getBinding().btnDetailAction, new FriendActionHandler(this, dataDTO, dataDTO, 0));
            ViewUtils.hide(getBinding().ivEdit);
            ViewUtils.show(getBinding().ivDelete);
            ViewUtils.setOnClick(getBinding().ivDelete, new FriendActionHandler(this, dataDTO, dataDTO, 1));
        }
        // Every other marker is hidden and the chosen one is redrawn. A token with no entry in
        // markersByToken gets no marker here, because only existing keys are visited.
        for (Object str : this.markersByToken.keySet()) {
            Objects2.checkExpressionNotNull(str, "next(...)");
            String str2 = (String) str;
            if (!str2.equals(dataDTO.getFriendFcmToken())) {
                Marker marker = (Marker) this.markersByToken.get(str2);
                if (marker != null) {
                    marker.setVisible(false);
                }
            } else {
                drawFriendMarker(dataDTO);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onBackPressed() {
        // Outside detail mode, back uses the base behaviour, posted through
        // RealtimeLocatorRunnable on the UI thread.
        if (!ViewUtils.isVisible(getBinding().ivDelete) && !ViewUtils.isVisible(getBinding().ivEdit)) {
            runOnUiThread(new RealtimeLocatorRunnable(this, 0));
            return;
        }
        if (ViewUtils.isVisible(getBinding().clDetail)) {
            getBinding().clDetail.startAnimation((Animation) this.slideOutAnimation$delegate.getValue());
            ViewUtils.setVisible(getBinding().clDetail, false);
            ViewUtils.setVisible(getBinding().ivStyleMode2, false);
        }
        final View frameLayout = getBinding().clFriend;
        frameLayout.startAnimation((Animation) this.slideInAnimation$delegate.getValue());
        ViewUtils.setVisible(frameLayout, true);
        MapFriendAdapter friendAdapter = this.friendAdapter;
        if (friendAdapter != null) {
            AppCompatImageView appCompatImageView = getBinding().ivRefresh;
            ArrayList friends = friendAdapter.friends;
            boolean showFriendButton;
            // The refresh button is hidden only when the list holds just the user's own entry. For
            // example, with one entry that is the own token, refresh is hidden, my-location is
            // shown and style mode is shown because my-location is visible.
            if (friends.size() == 1) {
                String friendFcmToken = ((FriendBean.DataDTO) friends.get(0)).getFriendFcmToken();
                boolean z = LocationMapViewModel.firstLoad;
                showFriendButton = !Objects2.areEqual(friendFcmToken, "myMarkerTag75757575757");
            } else {
                showFriendButton = true;
            }
            ViewUtils.setVisible(appCompatImageView, showFriendButton);
            ViewUtils.setVisible(getBinding().ivMyLocation, !ViewUtils.isVisible(getBinding().ivRefresh));
            ViewUtils.setVisible(getBinding().ivStyleMode, ViewUtils.isVisible(getBinding().ivRefresh) || ViewUtils.isVisible(getBinding().ivMyLocation));
            // Looks up the adapter's entry for the selected token. The analytics event needs
            // ivDelete to still be visible, so this check must stay before ivDelete is hidden
            // below.
            FriendBean.DataDTO selectedFriend = friendAdapter.findSelectedByToken((String) LocationMapViewModel.eventLiveData.getValue());
            if (selectedFriend != null && selectedFriend.lastLocationExist() && ViewUtils.isVisible(getBinding().ivDelete)) {
                AnalyticsHelper.trackKeyValueEvent("realtime_locator_locate_friend", "locate_success");
            }
        }
        // Leaving detail mode here, before the marker loop, lets drawFriendMarker show the
        // selected marker's info window again.
        ViewUtils.setVisible(getBinding().ivDelete, false);
        ViewUtils.setVisible(getBinding().ivEdit, false);
        // The selected token's marker is rebuilt from the adapter's selection, and every other
        // marker is made visible again after showFriendDetails hid them.
        for (Object str : this.markersByToken.keySet()) {
            Objects2.checkExpressionNotNull(str, "next(...)");
            String str2 = (String) str;
            if (str2.equals(LocationMapViewModel.eventLiveData.getValue())) {
                MapFriendAdapter mapFriendAdapter2 = this.friendAdapter;
                drawFriendMarker(mapFriendAdapter2 != null ? mapFriendAdapter2.getSelectedFriend() : null);
            } else {
                Marker marker = (Marker) this.markersByToken.get(str2);
                if (marker != null) {
                    marker.setVisible(true);
                }
            }
        }
        getBinding().tvTitle.setText(R.string.real_time_locator);
        List list = (List) getViewModel().selectedFriend.getValue();
        if (list != null) {
            list.isEmpty();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding() call creates the binding, and its root becomes the content view.
        setContentView(getBinding().rootView);
        ImmersionBar immersionBar = ImmersionBarHelper.INSTANCE.with(this);
        immersionBar.statusBarDarkFont(true);
        // An alpha-0 colour gives a fully transparent status bar over the map, and the dark-font
        // flag keeps the icons readable on a light background.
        int parseColor = Color.parseColor("#00000000");
        immersionBar.getBarParams().statusBarColor = parseColor;
        immersionBar.init();
        // Both static fields on FcmMessageHelper point at this screen's view model, so incoming
        // messages handled there update this screen.
        FcmMessageHelper.friendViewModel = getViewModel();
        FcmMessageHelper.selfViewModel = getViewModel();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        if (mapFragment != null) {
            // The map is delivered later to onMapReady. Until then googleMap stays null, and the
            // LiveData observers registered there are not yet active.
            mapFragment.getMapAsync(this);
        }
        ActivityRealtimeLocatorBinding binding = getBinding();
        ViewUtils.setOnClick(binding.ivAdd, new RealtimeLocatorAction(this, 0));
        ViewUtils.setOnClick(binding.btnAdd, new RealtimeLocatorAction(this, 1));
        ViewUtils.setOnClick(binding.ivBack, new RealtimeLocatorAction(this, 2));
        MapFriendAdapter friendAdapter = new MapFriendAdapter(this.friendBeans, new ActivityHolder(this));
        this.friendAdapter = friendAdapter;
        RecyclerView recyclerView = binding.rvFriends;
        recyclerView.setAdapter(friendAdapter);
        // Horizontal, non-reversed list of friend avatars.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        ViewUtils.setOnClick(binding.ivRefresh, new RealtimeLocatorAction(this, 3));
        binding.ivMyLocation.setOnClickListener(new ViewClickListener2(this, 19));
        ViewUtils.setOnClick(binding.ivStyleMode, new StateClickListener(this, binding, 0));
        ViewUtils.setOnClick(binding.ivStyleMode2, new StateClickListener(this, binding, 1));
        ViewUtils.setOnClick(binding.ivStreetView, new RealtimeLocatorAction(this, 4));
        // eventLiveData is static on LocationMapViewModel and outlives this activity. Each new
        // screen therefore resets it to the user's own entry.
        LocationMapViewModel.eventLiveData.setValue("myMarkerTag75757575757");
        // distinctUntilChanged means the callback only fires when the config value actually
        // changes, not on every re-emission.
        LiveData distinctUntilChanged = Transformations.distinctUntilChanged(AdConfig2.configLiveData);
        RealtimeLocatorCallback realtimeLocatorCallback = new RealtimeLocatorCallback(this, 12);
        distinctUntilChanged.observe(this, new ObserverWrapper(2, realtimeLocatorCallback));
        // The install referrer of an invite link is read until Dispatcher2 marks it checked.
        if (!getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).getBoolean("checked_referrer", false)) {
            InstallReferrerConnector referrerClient = new InstallReferrerConnector(this);
            CoroutineLauncher.activeClient = referrerClient;
            // Dispatcher2 receives the connection result together with this activity, which serves
            // as the InviteHandler for handleInvite.
            referrerClient.startConnection(new Dispatcher2(referrerClient, this, this, 0));
        }
    }

    /** The sharer of the invite link this app was installed from is added as a friend, as by their code. */
    @Override
    public final void handleInvite(String shareName, String shareCode, String avatarColor) {
        // Only the share code is sent with the add-friend request. On success, successLiveData is
        // set with postValue because the callback may run off the main thread, and the onMapReady
        // observer then reacts.
        MapLoadCoroutine.post(ApiClient.ADD_FRIEND, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                LocationMapViewModel.successLiveData.postValue(Boolean.TRUE);
            }

            @Override
            public void onError(String message) {
            }
        }, "shareCode", shareCode);
    }

    @Override
    public final void onDestroy() {
        // Tear-down order: the refresh subscription, then the view model's location job, then this
        // screen's locate job, each only if still active. The animator is cancelled last.
        Disposable2 disposable = this.locationDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable2 disposable2 = this.locationDisposable;
            Objects2.checkNotNull(disposable2);
            disposable2.dispose();
        }
        LocationMapViewModel locationMapViewModel = getViewModel();
        Job locationJob = locationMapViewModel.locationJob;
        // The view model can outlive this activity across configuration changes, so its job is
        // cancelled explicitly here. It would not be cancelled on this activity's destroy alone.
        if (locationJob != null && locationJob.isActive()) {
            Job locationJob2 = locationMapViewModel.locationJob;
            if (locationJob2 != null) {
                locationJob2.cancel(null);
            }
        }
        Job job = this.locateJob;
        if (job != null && job.isActive()) {
            Job job2 = this.locateJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
        super.onDestroy();
        ((ObjectAnimator) ((LazyAnimator) this.pulseAnimator).getValue()).cancel();
        Animator animator = (ObjectAnimator) ((LazyAnimator) this.pulseAnimator).getValue();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Objects2.checkParameterNotNull(googleMap, "googleMap");
        this.googleMap = googleMap;
        // The map toolbar is turned off so tapping a marker does not show the navigation and
        // open-in-maps buttons.
        UiSettings uiSettings = googleMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setMapToolbarEnabled(false);
        }
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 != null) {
            // Marker info windows are rendered by MarkerInfoWindowAdapter for this screen.
            googleMap2.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        }
        // RealtimeLocatorListener(this, 0) runs once the map tiles have finished loading.
        googleMap.setOnMapLoadedCallback(new RealtimeLocatorListener(this, 0));
        LiveData liveData = getViewModel().gpsStatusLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback = new RealtimeLocatorCallback(this, 0);
        // Every observer is tied to this activity's lifecycle. This includes the static
        // successLiveData and eventLiveData, which would otherwise keep the destroyed screen
        // alive. Observers receive the current value as soon as they become active.
        liveData.observe(this, new ObserverWrapper(2, realtimeLocatorCallback));
        MutableLiveData liveData2 = LocationMapViewModel.successLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback2 = new RealtimeLocatorCallback(this, 3);
        liveData2.observe(this, new ObserverWrapper(2, realtimeLocatorCallback2));
        LiveData liveData3 = getViewModel().addressLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback3 = new RealtimeLocatorCallback(this, 4);
        liveData3.observe(this, new ObserverWrapper(2, realtimeLocatorCallback3));
        LiveData liveData4 = LocationMapViewModel.eventLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback4 = new RealtimeLocatorCallback(this, 5);
        liveData4.observe(this, new ObserverWrapper(2, realtimeLocatorCallback4));
        LiveData liveData5 = getViewModel().friendStatusLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback5 = new RealtimeLocatorCallback(this, 6);
        liveData5.observe(this, new ObserverWrapper(2, realtimeLocatorCallback5));
        LiveData liveData6 = getViewModel().selectedFriend;
        RealtimeLocatorCallback realtimeLocatorCallback6 = new RealtimeLocatorCallback(this, 7);
        liveData6.observe(this, new ObserverWrapper(2, realtimeLocatorCallback6));
        LiveData liveData7 = getViewModel().locationLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback7 = new RealtimeLocatorCallback(this, 8);
        liveData7.observe(this, new ObserverWrapper(2, realtimeLocatorCallback7));
        LiveData liveData8 = getViewModel().removedFriendLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback8 = new RealtimeLocatorCallback(this, 9);
        liveData8.observe(this, new ObserverWrapper(2, realtimeLocatorCallback8));
        LiveData liveData9 = getViewModel().loadingLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback9 = new RealtimeLocatorCallback(this, 10);
        liveData9.observe(this, new ObserverWrapper(2, realtimeLocatorCallback9));
        LiveData liveData10 = getViewModel().errorLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback10 = new RealtimeLocatorCallback(this, 11);
        liveData10.observe(this, new ObserverWrapper(2, realtimeLocatorCallback10));
        LiveData liveData11 = getViewModel().pendingTokensLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback11 = new RealtimeLocatorCallback(this, 1);
        liveData11.observe(this, new ObserverWrapper(2, realtimeLocatorCallback11));
        LiveData liveData12 = getViewModel().cameraLiveData;
        RealtimeLocatorCallback realtimeLocatorCallback12 = new RealtimeLocatorCallback(this, 2);
        liveData12.observe(this, new ObserverWrapper(2, realtimeLocatorCallback12));
        getViewModel().getClass();
        // Posting true once makes the successLiveData observer run at startup. postValue delivers
        // it on the main thread after this method returns.
        liveData2.postValue(Boolean.TRUE);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
        // MapLoadCoroutine starts loading the map data on the lifecycle scope, after all observers
        // exist so none of its results are missed.
        CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new MapLoadCoroutine(this, null), 2);
        Disposable2 disposable = this.locationDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable2 disposable2 = this.locationDisposable;
            Objects2.checkNotNull(disposable2);
            disposable2.dispose();
        }
        // The refresh stream subscribes on ServiceRegistry.REGISTRY and delivers on the UI
        // scheduler, so ControllerCenter(this, 23) can touch views.
        FlowUtils observable = new SubscriberWrapper(new TypedAdapter(11)).subscribeOn(ServiceRegistry.REGISTRY).observeOn(UiSchedulers.getScheduler());
        CallbackSubscriber callbackSubscriber = new CallbackSubscriber(new ControllerCenter(this, 23));
        observable.subscribe(callbackSubscriber);
        // The subscriber doubles as the disposable, so the next restartRefreshTimer or onDestroy
        // can stop it.
        this.locationDisposable = callbackSubscriber;
        // Info-window taps and map taps are handled by RealtimeLocatorListener with action numbers
        // 1 and 2.
        googleMap.setOnInfoWindowClickListener(new RealtimeLocatorListener(this, 1));
        googleMap.setOnMapClickListener(new RealtimeLocatorListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning from system settings or a permission dialog lands here, so the device's own
        // checks run again and the banner matches the current state.
        refreshMyNotification();
    }

    /**
     * Only the currently selected entry may drive the banner. Updates for any other friend are
     * ignored.
     */
    public final void updateNotificationBar(FriendBean.DataDTO dataDTO) {
        if (dataDTO == null || !Objects2.areEqual(LocationMapViewModel.eventLiveData.getValue(), dataDTO.getFriendFcmToken())) {
            return;
        }
        if (Objects2.areEqual(dataDTO.getFriendFcmToken(), "myMarkerTag75757575757")) {
            refreshMyNotification();
            return;
        }
        ConstraintLayout constraintLayout = getBinding().clNotification;
        Objects2.checkExpressionNotNull(constraintLayout, "clNotification");
        ViewUtils.setVisible(constraintLayout, true);
        // For a friend, the states are checked in priority order: disconnected, then missing
        // location permission, then GPS off. A friend who is both disconnected and has GPS off
        // shows only the disconnected text. None of these states shows an action button.
        if (dataDTO.isDisconnected) {
            TextView textView = getBinding().tvNotification;
            String string2 = getString(R.string.s_no_connected);
            Objects2.checkExpressionNotNull(string2, "getString(...)");
            // The format string takes one argument, the friend's display name.
            textView.setText(String.format(string2, Arrays.copyOf(new Object[]{dataDTO.getDisplayName()}, 1)));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_wifi);
            AppCompatTextView appCompatTextView = getBinding().tvOperation;
            Objects2.checkExpressionNotNull(appCompatTextView, "tvOperation");
            ViewUtils.setVisible(appCompatTextView, false);
            return;
        }
        if (!dataDTO.locationPermissionGranted) {
            TextView textView2 = getBinding().tvNotification;
            String string3 = getString(R.string.s_no_location_permission);
            Objects2.checkExpressionNotNull(string3, "getString(...)");
            textView2.setText(String.format(string3, Arrays.copyOf(new Object[]{dataDTO.getDisplayName()}, 1)));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_gps);
            AppCompatTextView appCompatTextView2 = getBinding().tvOperation;
            Objects2.checkExpressionNotNull(appCompatTextView2, "tvOperation");
            ViewUtils.setVisible(appCompatTextView2, false);
            return;
        }
        if (!dataDTO.gpsOpen) {
            TextView textView3 = getBinding().tvNotification;
            String string4 = getString(R.string.s_no_gps_service);
            Objects2.checkExpressionNotNull(string4, "getString(...)");
            textView3.setText(String.format(string4, Arrays.copyOf(new Object[]{dataDTO.getDisplayName()}, 1)));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_gps);
            AppCompatTextView appCompatTextView3 = getBinding().tvOperation;
            Objects2.checkExpressionNotNull(appCompatTextView3, "tvOperation");
            ViewUtils.setVisible(appCompatTextView3, false);
            return;
        }
        ConstraintLayout constraintLayout2 = getBinding().clNotification;
        Objects2.checkExpressionNotNull(constraintLayout2, "clNotification");
        // A friend with no problem hides the banner.
        ViewUtils.setVisible(constraintLayout2, false);
    }

    /**
     * Entry point for starting location sharing. With GPS on, the method moves on to permissions
     * and asks for notifications afterwards. With GPS off, it shows a dialog whose OK and close
     * actions are RealtimeLocatorAction 14 and 13.
     */
    public final void tryRequest() {
        refreshMyNotification();
        if (PhoneUtils.isLocationEnabled(this.context)) {
            requestLocationPermission(true);
        } else {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.closeListener = new RealtimeLocatorAction(this, 13);
            messageDialog.okListener = new RealtimeLocatorAction(this, 14);
            DialogCommonBinding binding = messageDialog.getBinding();
            binding.tvTitle.setText(R.string.gps_service_required);
            binding.tvMessage.setText(R.string.gps_service_required_hint);
            binding.btnOk.setText(R.string.enable_);
            ViewUtils.show(binding.ivClose);
            messageDialog.show();
            // The fetch starts even while the GPS dialog is showing, because show() does not
            // block.
            fetchLocationData();
        }
    }

    /**
     * If fine location is already granted, the method refreshes the banner, optionally chains the
     * notification request, asks for a location through FallbackIntent and starts sharing.
     * Otherwise it requests both fine and coarse location, and LocatorPermissionCallback handles
     * the result.
     */
    public final void requestLocationPermission(boolean z) {
        if (PermissionRequest.isGranted(this, "android.permission.ACCESS_FINE_LOCATION")) {
            refreshMyNotification();
            if (z) {
                requestNotificationPermission(false);
            }
            FallbackIntent.requestLocation(this, new RealtimeLocatorListener(this, 4));
            LocationMapViewModel.startLocationSharing(getViewModel());
            return;
        }
        LocatorPermissionCallback permissionCallback = new LocatorPermissionCallback(this);
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, true, permissionCallback);
    }

    public final void requestNotificationPermission(boolean z) {
        refreshMyNotification();
        // From API 33, POST_NOTIFICATIONS is a runtime permission, and the follow-up is left to
        // IconHolder. Below 33 the app-level notification switch is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
            IconHolder actionHolder = new IconHolder(this, z);
            requestPermissions(strArr, true, actionHolder);
            return;
        }
        // Below API 33, notifications that are switched off at app level lead to a dialog, and
        // sharing does not start from this path.
        if (!NotificationManagerCompat.from(this.activity).areNotificationsEnabled()) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.closeListener = new RealtimeLocatorAction(this, 11);
            messageDialog.okListener = new RealtimeLocatorAction(this, 12);
            messageDialog.showNotificationAccessRequired();
            return;
        }
        // Sharing starts here only below API 33 when notifications are already enabled.
        LocationMapViewModel.startLocationSharing(getViewModel());
    }

    // 仅在选中自己时，依次检查 GPS、定位权限、电池优化与通知权限
    public final void refreshMyNotification() {
        // Checks for other friends go through updateNotificationBar instead.
        if (!Objects2.areEqual(LocationMapViewModel.eventLiveData.getValue(), "myMarkerTag75757575757")) {
            return;
        }
        // The banner is hidden first, so it stays hidden if an early return below skips every
        // check. For example, an empty friend list returns before any check and before any hook
        // runs.
        ViewUtils.setVisible(getBinding().clNotification, false);
        Collection value = (Collection) getViewModel().selectedFriend.getValue();
        if (value == null || value.isEmpty()) {
            return;
        }
        // Each stage that fails shows its own banner and action, then returns, so only the first
        // failing check shows. For example, with GPS on and location granted but battery not
        // cleared, onGpsEnabled and onPermissionsGranted run and the banner asks to turn on
        // battery optimization.
        if (!PhoneUtils.isLocationEnabled(this.context)) {
            ViewUtils.setVisible(getBinding().clNotification, true);
            TextView textView = getBinding().tvNotification;
            String string = getString(R.string.s_no_gps_service);
            Objects2.checkExpressionNotNull(string, "getString(...)");
            // The my_device string fills the single placeholder of the shared GPS message.
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{getString(R.string.my_device)}, 1)));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_gps);
            getBinding().tvOperation.setText(getString(R.string.grant));
            ViewUtils.setVisible(getBinding().tvOperation, true);
            ViewUtils.setOnClick(getBinding().tvOperation, new RealtimeLocatorAction(this, 8));
            return;
        }
        RealtimeLocatorRunnable gpsRunnable = this.onGpsEnabled;
        if (gpsRunnable != null) {
            gpsRunnable.run();
        }
        // Both fine and coarse location must be granted.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ViewUtils.setVisible(getBinding().clNotification, true);
            TextView textView2 = getBinding().tvNotification;
            String string2 = getString(R.string.s_no_location_permission);
            Objects2.checkExpressionNotNull(string2, "getString(...)");
            textView2.setText(String.format(string2, Arrays.copyOf(new Object[]{getString(R.string.my_device)}, 1)));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_gps);
            getBinding().tvOperation.setText(getString(R.string.grant));
            ViewUtils.setVisible(getBinding().tvOperation, true);
            ViewUtils.setOnClick(getBinding().tvOperation, new RealtimeLocatorAction(this, 7));
            return;
        }
        Runnable permissionsRunnable = this.onPermissionsGranted;
        if (permissionsRunnable != null) {
            permissionsRunnable.run();
        }
        if (!PermissionRequest.isGranted(this.context, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
            ViewUtils.setVisible(getBinding().clNotification, true);
            getBinding().tvNotification.setText(getString(R.string.please_turn_on_battery_optimization));
            getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_battery);
            getBinding().tvOperation.setText(getString(R.string.turn_on));
            ViewUtils.setVisible(getBinding().tvOperation, true);
            ViewUtils.setOnClick(getBinding().tvOperation, new RealtimeLocatorAction(this, 6));
            return;
        }
        RealtimeLocatorRunnable batteryRunnable = this.onBatteryOptimizationIgnored;
        if (batteryRunnable != null) {
            batteryRunnable.run();
        }
        // Once all four checks pass, the banner is hidden and the notification hook runs.
        if (PermissionRequest.isGranted(this, "android.permission.POST_NOTIFICATIONS")) {
            ViewUtils.setVisible(getBinding().clNotification, false);
            RealtimeLocatorRunnable notificationRunnable = this.onNotificationGranted;
            if (notificationRunnable != null) {
                notificationRunnable.run();
            }
            return;
        }
        ViewUtils.setVisible(getBinding().clNotification, true);
        getBinding().tvNotification.setText(R.string.grant_notification_hint);
        getBinding().ivNotification.setImageResource(R.mipmap.ic_location_sharing_notification);
        getBinding().tvOperation.setText(getString(R.string.grant));
        ViewUtils.setVisible(getBinding().tvOperation, true);
        // RealtimeLocatorAction(this, 5) is the action for granting notifications. The other
        // stages above use 8, 7 and 6.
        ViewUtils.setOnClick(getBinding().tvOperation, new RealtimeLocatorAction(this, 5));
    }

    // 刷新好友在地图上的标记
    public final void drawFriendMarker(final FriendBean.DataDTO friendBean) {
        // Uses the same guards as moveCameraToFriend: a null DTO, a null coordinate or a (0, 0)
        // pair draws nothing.
        if (friendBean == null) {
            return;
        }
        if (friendBean.getLatitude() == null || friendBean.getLongitude() == null || (Objects2.isZeroDouble(friendBean.getLatitude()) && Objects2.isZeroDouble(friendBean.getLongitude()))) {
            return;
        }
        final MapFriendAdapter friendAdapter = this.friendAdapter;
        FriendBean.DataDTO adapterSelected;
        boolean z;
        // z is true when this friend is the adapter's current selection, and it decides the icon,
        // size, z-order and info window below.
        if (friendAdapter != null && (adapterSelected = friendAdapter.getSelectedFriend()) != null) {
            z = Objects2.areEqual(adapterSelected.getFriendFcmToken(), friendBean.getFriendFcmToken());
        } else {
            z = false;
        }
        // With no last location, nothing is drawn and any existing marker for this friend is left
        // as is. If this friend is the selected one and a different selectedFriend is stored, that
        // previous entry is redrawn when the adapter still holds its token.
        if (!friendBean.lastLocationExist()) {
            if (z) {
                FriendBean.DataDTO dataDTO = this.selectedFriend;
                if (dataDTO != null) {
                    if (dataDTO.equals(friendBean)) {
                        return;
                    }
                    // selectedFriend is cleared before the recursive redraw. The redraw sets it
                    // back to dataDTO once the marker is built.
                    this.selectedFriend = null;
                    MapFriendAdapter mapFriendAdapter2 = this.friendAdapter;
                    FriendBean.DataDTO friendData = null;
                    if (mapFriendAdapter2 != null) {
                        String friendFcmToken = dataDTO.getFriendFcmToken();
                        Objects2.checkExpressionNotNull(friendFcmToken, "getFriendFcmToken(...)");
                        friendData = mapFriendAdapter2.findByFcmToken(friendFcmToken);
                    }
                    if (friendData != null) {
                        drawFriendMarker(dataDTO);
                    }
                }
            }
            return;
        }
        // An empty colour (this device's own colour list is emptied) falls back to the default.
        final String friendAvatarColor = TextUtils.isEmpty(friendBean.getFriendAvatarColor()) ? "#5789FF" : friendBean.getFriendAvatarColor();
        String displayName = friendBean.getDisplayName();
        String initial;
        // A null or empty name becomes a single space, so the text view keeps its height.
        // Otherwise the first character is uppercased with Locale.ROOT so the letter does not
        // depend on the device locale. For example, "anna" becomes "A".
        if (displayName != null && displayName.length() != 0) {
            initial = null;
        } else {
            initial = " ";
        }
        if (initial == null) {
            String displayName2 = friendBean.getDisplayName();
            Objects2.checkExpressionNotNull(displayName2, "getDisplayName(...)");
            String substring = displayName2.substring(0, 1);
            Objects2.checkExpressionNotNull(substring, "substring(...)");
            initial = substring.toUpperCase(Locale.ROOT);
            Objects2.checkExpressionNotNull(initial, "toUpperCase(...)");
        }
        // Each friend drawn past this point becomes selectedFriend, whether or not it is the
        // selected one.
        this.selectedFriend = friendBean;
        // The marker layout is inflated without a parent, so it is never attached to a window.
        View inflate = getLayoutInflater().inflate(R.layout.view_realtime_locator_marker, (ViewGroup) null, false);
        int i = R.id.riv_avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.riv_avatar);
        if (imageView != null) {
            i = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
            if (textView != null) {
                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                textView.setText(initial);
                // A non-empty avatar color must be in a form Color.parseColor accepts, such as
                // "#4DC790"; any other value makes it throw.
                Objects2.checkNotNull(friendAvatarColor);
                textView.setTextColor(Color.parseColor(friendAvatarColor));
                String friendFcmToken = friendBean.getFriendFcmToken();
                if (!Objects2.areEqual(friendFcmToken, "myMarkerTag75757575757")) {
                    // 按头像颜色选择标记图标，默认蓝色选中
                    int hashCode = friendAvatarColor.hashCode();
                    int markerRes = R.drawable.ic_marker_blue_selected;
                    if (hashCode != -1743543586) {
                        if (hashCode != -1727245562) {
                            if (hashCode == -1226702689 && friendAvatarColor.equals("#FF8400")) {
                                markerRes = z ? R.drawable.ic_marker_orange_selected : R.drawable.ic_marker_orange_unselect;
                            }
                        } else if (friendAvatarColor.equals("#5789FF") && !z) {
                            markerRes = R.drawable.ic_marker_blue_unselect;
                        }
                    } else if (friendAvatarColor.equals("#4DC790")) {
                        markerRes = z ? R.drawable.ic_marker_green_selected : R.drawable.ic_marker_green_unselect;
                    }
                    imageView.setImageResource(markerRes);
                } else {
                    // The user's own marker keeps the layout's default image when selected and
                    // uses the unselected icon otherwise. The initial is hidden in both cases.
                    if (!z) {
                        imageView.setImageResource(R.drawable.ic_marker_my_unselected);
                    }
                    ViewUtils.hide(textView);
                }
                // The selected marker is larger: a 55 dp avatar with 30 sp text, against 42 dp and
                // 20 sp. TextView.setTextSize(float) takes scaled pixels.
                if (z) {
                    final int dpToPx = DensityUtils.dpToPx(55.0f);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = dpToPx;
                    layoutParams.height = dpToPx;
                    imageView.setLayoutParams(layoutParams);
                    textView.setTextSize(30.0f);
                } else {
                    final int dpToPx2 = DensityUtils.dpToPx(42.0f);
                    ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
                    layoutParams2.width = dpToPx2;
                    layoutParams2.height = dpToPx2;
                    imageView.setLayoutParams(layoutParams2);
                    textView.setTextSize(20.0f);
                }
                // The marker view is never attached to a window, so it has to be measured and laid
                // out by hand before it can be drawn. Without this, getWidth() and getHeight()
                // stay 0 and Bitmap.createBitmap throws. EXACTLY fixes the view at 50 by 55 dp.
                constraintLayout.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(50.0f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(55.0f), View.MeasureSpec.EXACTLY));
                constraintLayout.layout(0, 0, constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight());
                Number latitude = friendBean.getLatitude();
                Objects2.checkExpressionNotNull(latitude, "getLatitude(...)");
                double doubleValue = latitude.doubleValue();
                Number longitude = friendBean.getLongitude();
                Objects2.checkExpressionNotNull(longitude, "getLongitude(...)");
                // Converted coordinates are used so the marker sits where moveCameraToFriend
                // points the camera.
                double[] convert = CoordinateConverter.convert(doubleValue, longitude.doubleValue());
                LatLng latLng = new LatLng(convert[0], convert[1]);
                final HashMap hashMap = this.markersByToken;
                Marker marker = (Marker) hashMap.get(friendBean.getFriendFcmToken());
                // The old marker is removed before a new one is added, so a redraw never leaves a
                // duplicate pin for the same token.
                if (marker != null) {
                    marker.remove();
                }
                GoogleMap googleMap = this.googleMap;
                Marker addMarker = null;
                if (googleMap != null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    // ARGB_8888 keeps the transparent pixels around the pin shape in the marker
                    // icon.
                    Bitmap bitmap = Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Objects2.checkExpressionNotNull(bitmap, "createBitmap(...)");
                    constraintLayout.draw(new Canvas(bitmap));
                    // zIndex 10 for the selected marker and 5 for the others keeps the selected
                    // pin on top where pins overlap.
                    addMarker = googleMap.addMarker(markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng).zIndex(z ? 10.0f : 5.0f));
                }
                if (addMarker != null) {
                    // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the
                    // pin tip marks the spot. The token tag lets the click listeners find the
                    // entry behind a tapped marker.
                    addMarker.setAnchor(0.5f, 1.0f);
                    addMarker.setTag(friendBean.getFriendFcmToken());
                    hashMap.put(friendBean.getFriendFcmToken(), addMarker);
                    if (z) {
                        this.currentSelectedMarker = addMarker;
                    }
                    if (z) {
                        if (!ViewUtils.isVisible(getBinding().ivEdit) && !ViewUtils.isVisible(getBinding().ivDelete)) {
                            // The info window opens only for the selected marker and only in list
                            // mode. In detail mode the panel shows the same data.
                            addMarker.showInfoWindow();
                        } else {
                            addMarker.hideInfoWindow();
                        }
                    } else {
                        addMarker.hideInfoWindow();
                    }
                }
                return;
            }
        }
        // Reached only when a required child view is missing; i then holds the ID that was being
        // looked up. For example, when riv_avatar is missing, i is still R.id.riv_avatar and its
        // name goes into the exception.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Calls the base class's back handling directly. This lets the static bridge above bypass this
     * class's override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
