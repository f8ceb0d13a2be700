/*
 * Lets the user enter a phone number with a country calling code, looks it up in background flows
 * and shows the number's region on a Google Map, with a result card, ads and actions to call,
 * text, block, copy, or add or edit a contact. performSearch checks the typed text and hands a
 * full number to startSearch, which starts three flows that run on ServiceRegistry.REGISTRY and
 * deliver results through Schedulers.getScheduler(). onSearchResult closes a search either by
 * showing the result through updateResultViews or by opening the subscription page. setResultMode
 * switches the layout between search and result and then recomputes the skip button, and the map
 * is only touched after onMapReady, which getMapAsync in onStart triggers. The searching flag
 * blocks overlapping searches, and fromStartupFlow with startTimeMillis controls the skip button,
 * the back key and where the user goes next.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.CoordinateConverter;
import map.mobile.number.caller.id.blocker.BlockingSubscribable;
import map.mobile.number.caller.id.blocker.CallbackSubscriber;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.DialogButtonType;
import map.mobile.number.caller.id.blocker.EditorActionListener;
import map.mobile.number.caller.id.blocker.RxSubscriber;
import map.mobile.number.caller.id.blocker.SearchResultCallback;
import map.mobile.number.caller.id.blocker.ColorStopParser;
import map.mobile.number.caller.id.blocker.FocusRunnable;
import map.mobile.number.caller.id.blocker.StreetViewCallback;
import map.mobile.number.caller.id.blocker.LocationCallback2;
import map.mobile.number.caller.id.blocker.Schedulers;
import map.mobile.number.caller.id.blocker.ContactPermissionCallback;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.FlowableMap;
import map.mobile.number.caller.id.blocker.AddressCallable;
import map.mobile.number.caller.id.blocker.LocatorCallbacks;
import map.mobile.number.caller.id.blocker.CallbackAdapter2;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.CallbackObserver;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.CompositeDisposable;
import map.mobile.number.caller.id.blocker.IntFunction;
import map.mobile.number.caller.id.blocker.Disposable2;
import map.mobile.number.caller.id.blocker.DialogBuilder;
import map.mobile.number.caller.id.blocker.ServiceHelper;
import map.mobile.number.caller.id.blocker.DisposableHelper;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.mobile.number.caller.id.blocker.TypedAdapter;
import map.mobile.number.caller.id.blocker.ActionDispatcher2;
import map.mobile.number.caller.id.blocker.SplashPreferences;
import map.mobile.number.caller.id.blocker.FlowUtils;
import map.mobile.number.caller.id.blocker.MultiRoleHelper;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.ContactPermissionDialog;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.mobile.number.caller.id.blocker.PermissionChecker2;
import map.ly.mobile.number.caller.id.blocker.utils.LocationHelper;
import map.mobile.number.caller.id.blocker.ContextHelper;

/**
 * Activity that acts as its own Play Services connection listener and map-ready callback;
 * apiClient connects in onStart and disconnects in onStop, and getMapAsync is requested in each
 * onStart.
 */
public class LocatorActivity extends BaseActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks,
        OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {
    public static final int ZERO_CODE;
    static {
        ZERO_CODE = 0;
    }

    @BindView(R.id.btn_search)
    View mBtnSearch;
    @BindView(R.id.rl_search)
    ConstraintLayout mRlSearch;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_header_mask)
    ImageView mIvHeaderMask;
    @BindView(R.id.view_number_searching)
    NumberSearchAnimationView mNumberSearchView;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.iv_pulldown)
    ImageView mIvPulldown;
    @BindView(R.id.tv_isd_code)
    TextView mTvIsdCode;
    @BindView(R.id.et_number)
    AppCompatEditText mEtNumber;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The visibility of this header is the test for whether a result is on screen; startSearch,
     * isInitialSearchState and handleBack all read it.
     */
    @BindView(R.id.cl_head)
    ConstraintLayout mClHead;
    /**
     * Bound to the "add" icon, but updateResultViews swaps its image between add and edit
     * depending on whether savedNumber is set.
     */
    @BindView(R.id.iv_add)
    ImageView mIvEdit;
    @BindView(R.id.tv_add)
    TextView mTvEdit;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_loc)
    TextView mTvLoc;
    @BindView(R.id.iv_warm)
    ImageView mIvWarm;
    @BindView(R.id.adRootContainerAContact)
    ConstraintLayout mAdRootContainer;
    /**
     * Banner slot handed to AdManager on each lifecycle change that adLifecycleObserver handles,
     * and in onResume when ads are disabled.
     */
    @BindView(R.id.bannerAdAContact)
    FrameLayout mBannerAdAContact;
    @BindView(R.id.nativeAdAContact)
    FrameLayout mNativeAdAContact;
    @BindView(R.id.iv_mode)
    ImageView mIvMode;
    @BindView(R.id.cl_fun)
    View mClFun;
    @BindView(R.id.cl_contact_content)
    ConstraintLayout mClContactContent;
    @BindView(R.id.iv_sms)
    ImageView mIvSms;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.tv_block)
    TextView mTvBlock;
    @BindView(R.id.iv_copy_name_number_exist)
    ImageView mIvCopyNameNumberExist;
    @BindView(R.id.iv_mobile)
    ImageView mIvMobile;
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.group_search_again)
    Group mGroupSearchAgain;
    @BindView(R.id.iv_street_view)
    ImageView mIvStreetView;
    @BindView(R.id.iv_block)
    ImageView mIvBlock;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.frg_map)
    FragmentContainerView mFrgMapContainer;
    @BindView(R.id.locatorHome)
    ImageView mLocatorHome;
    @BindView(R.id.locatorCustomTitleBar)
    ConstraintLayout mLocatorCustomTitleBar;
    @BindView(R.id.iv_locator)
    ImageView mIvLocator;
    public ClipboardManager clipboardManager;
    /**
     * Read from the "extra_from_startup_flow" intent extra in initData, setupUi and onNewIntent;
     * when true the system back key is ignored, the skip button is used, and leaving the page
     * opens MainActivity instead of going back.
     */
    public boolean fromStartupFlow;
    /**
     * When non-empty, updateResultViews shows the edit icon and sets isAddContact to false, so the
     * add button opens an existing contact instead of creating one.
     */
    public String savedNumber = "";
    /**
     * Cleared at the start of each search; when still empty at display time the "undiscovered"
     * text is shown in its place.
     */
    public String locationName = "";
    /**
     * Cleared together with locationName in startSearch; an empty value also falls back to the
     * "undiscovered" text.
     */
    public String carrierName = "";
    public String pendingLabel;
    public ContactPermissionDialog permissionDialog = null;
    /**
     * Set when the skip button starts the subscription page without a finished search.
     */
    public boolean skipClicked = false;
    /**
     * Makes the permission and location setup in onMapReady run only once, although onMapReady can
     * be called again after each onStart.
     */
    public boolean mapReady;
    /**
     * Makes the result-page ad set up at most once per activity instance, even across repeated
     * searches.
     */
    public boolean adLoaded = false;
    /**
     * Time the startup flow page was first shown; 0 means not yet recorded. updateSkipVisibility
     * counts its 3-second delay from this value.
     */
    public long startTimeMillis = 0L;
    /**
     * Set once a real result page has been handed to the subscription view during the startup
     * flow; a later skip tap then leaves the page instead of opening that view again.
     */
    public boolean shouldExitOnSkip = false;
    /**
     * Posted on mTvSkip to reveal the skip button later; every post is preceded by removeCallbacks
     * so at most one is pending, and onDestroy removes it.
     */
    public final LocatorStartTask skipRunnable = new LocatorStartTask(this, 0);
    public final AtomicBoolean launchGuard = new AtomicBoolean(false);
    /**
     * Set only when a result is shown with ads disabled; when true, "search again" and back go
     * straight to restoreCamera instead of through the ad check.
     */
    public boolean resultReady = false;
    /**
     * Re-entry guard for searching: performSearch returns at once while it is true, and each
     * failure path or finished result sets it back to false.
     */
    public boolean searching = false;
    /**
     * Street view lookup; a new tap disposes the previous subscription before starting another,
     * and onDestroy disposes it.
     */
    public CallbackSubscriber streetViewSubscription = null;
    /**
     * Attached only while the result page is showing (setResultMode adds it, leaving result mode
     * or onDestroy removes it) and forwards resume, pause and destroy events for the banner slot
     * to AdManager.
     */
    public final DefaultLifecycleObserver adLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public final void onCreate(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            AdManager.getInstance().onDetach(mBannerAdAContact);
        }

        @Override
        public final void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            AdManager.getInstance().onRefresh(mBannerAdAContact);
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            AdManager.getInstance().onBind(mBannerAdAContact);
        }
    };
    /**
     * Together with longitude, taken from the country centre in locateAndShow; updateResultViews
     * rebuilds currentLatLng from these two values.
     */
    public double latitude;
    public double longitude;
    public GoogleMap googleMap;
    public String locationText;
    /**
     * Position the number marker is drawn at; volatile because it is written here and may be read
     * from callbacks on other threads.
     */
    public volatile LatLng currentLatLng;
    public GoogleApiClient apiClient;
    public String lastQuery;
    /**
     * Second and third entries of the coordinate array returned for a country; stored next to the
     * centre point for later use.
     */
    public LatLng primaryLatLng;
    public LatLng secondaryLatLng;
    public LatLngBounds bounds;
    public boolean hasPendingResult;
    /**
     * Marker options and markers are created on first use and then moved, so each map keeps one
     * "my location" marker and one number marker.
     */
    public MarkerOptions myLocationMarkerOptions;
    public Marker myLocationMarker;
    public String lastSearchedNumber = "";
    public MarkerOptions numberMarkerOptions;
    public Marker numberMarker;
    /**
     * Calling code text in the form "+<digits>", set by onIsdCodeSelected; performSearch puts it
     * in front of numbers typed without a plus sign.
     */
    public String isdCodeText;
    public SupportMapFragment mapFragment;
    public LocatorDatabaseHelper locatorDb;
    public String searchedNumber;
    public String isdPrefix;
    public ObjectAnimator loadingAnimator;
    /**
     * Numeric calling code parsed from isdCodeText without its leading character, used for the
     * "+<code> <number>" texts.
     */
    public int isdCode;
    /**
     * Camera position saved just before a result is shown, so restoreCamera can return the map to
     * where it was; cleared after each restore.
     */
    public CameraPosition savedCameraPosition;
    /**
     * Full number of the latest submitted search, with calling code; the skip button reuses it
     * when the input field is empty.
     */
    public String searchInput = "";
    /**
     * Chooses what the add/edit button does: true inserts a new contact, false searches for and
     * edits an existing one.
     */
    public boolean isAddContact = true;
    public int searchState = 1;
    /**
     * Shared by saveMapType and setResultMode; each disposes the previous subscription before
     * storing its own, and onDestroy disposes the last one.
     */
    public Disposable2 searchSubscription;
    /**
     * Lookup started by updateLocation(0); replaced on each call and disposed in onDestroy.
     */
    public CallbackSubscriber locationSubscription;
    public LocationHelper locationHelper;
    /**
     * Set when the country picker opens and cleared when a country is chosen through
     * onIsdCodeSelected.
     */
    public boolean countryPickerOpened;
    /** Region code of the chosen country, the default region for parsing searched numbers. */
    public String countryIso;
    public boolean mapLoaded;
    /**
     * Holds the third lookup started by each search and is disposed as a whole in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);
    /**
     * Launcher for the contact picker; its result goes to a LocatorResultHandler.
     */
    public final ActivityResultLauncher contactLauncher;

    /**
     * Both launchers are registered in the constructor because the Activity Result API requires
     * registration before the activity reaches the STARTED state.
     */
    public LocatorActivity() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultCallback(this));
        contactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new LocatorResultHandler(this));
    }

    /**
     * Shows or hides the loading row and starts or cancels the endless spin; loadingAnimator is
     * created in setupUi, so this must not run before it. INVISIBLE keeps the row's space in the
     * layout.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            loadingAnimator.start();
            if (mLlLoading != null) {
                mLlLoading.setVisibility(View.VISIBLE);
            }
        } else {
            loadingAnimator.cancel();
            if (mLlLoading != null) {
                mLlLoading.setVisibility(View.INVISIBLE);
            }
        }
    }

    // ===== static =====
    public static void updateMyLocationMarker(LocatorActivity activity, LatLng latLng) {
        // Options are built once, with the icon centred on the point, and only moved afterwards;
        // googleMap must be ready when the marker is first added.
        if (activity.myLocationMarkerOptions == null) {
            activity.myLocationMarkerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_my_location))
                    .anchor(0.5f, 0.5f)
                    .position(latLng);
        } else {
            activity.myLocationMarkerOptions.position(latLng);
        }
        if (activity.myLocationMarker == null) {
            activity.myLocationMarker = activity.googleMap.addMarker(activity.myLocationMarkerOptions);
        } else {
            activity.myLocationMarker.setPosition(latLng);
        }
    }

    /**
     * Ends a search by state code: 1 shows a failure toast and returns to search mode; 2 shows the
     * result directly when ads are disabled, otherwise opens the subscription page. Any other
     * value only stops the loading spinner.
     */
    public static void onSearchResult(LocatorActivity activity, int state) {
        activity.setLoading(false);
        if (state == 1) {
            activity.searching = false;
            activity.setResultMode(false);
            Toast.makeText(activity.context, R.string.search_number_failure_hint,
                    Toast.LENGTH_SHORT).show();
            AnalyticsHelper.trackKeyValueEvent("locator_result_display", "fail");
        } else if (state == 2) {
            AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "find_location");
            if (AdConfig2.isAdDisabled()) {
                // Recording the number here is what lets startSearch skip an identical repeat
                // search while this result stays on screen.
                activity.lastSearchedNumber = activity.searchInput;
                activity.resultReady = true;
                activity.updateResultViews();
                AnalyticsHelper.trackKeyValueEvent("locator_result_display", "success");
            } else {
                activity.searching = false;
                // The subscription page learns its entry point from this key: the first-start key
                // in the startup flow, otherwise the locator-result key.
                String key = activity.fromStartupFlow
                        ? "EXTRA_FROM_FIRST_START_APP"
                        : "EXTRA_FROM_NUMBER_LOCATOR_SEARCH_RESULT";
                activity.showSubscription(activity, activity.searchInput, key, true);
            }
        }
    }

    /**
     * Centres the map on a country: the lookup returns an array whose first entry is the centre,
     * and a null centre shows a toast and keeps the previous position. locationText is stored
     * before the lookup, so it changes even when no centre is found.
     */
    public final void locateAndShow(String location, String countryCode) {
        try {
            locationText = location;
            LatLng[] coords = PhoneUtils.getLatLngByCountry(locatorDb, countryCode);
            if (coords[0] == null) {
                Toast.makeText(context, R.string.unable_to_locate_position_, Toast.LENGTH_SHORT)
                        .show();
            } else {
                latitude = coords[0].latitude;
                longitude = coords[0].longitude;
                currentLatLng = new LatLng(latitude, longitude);
                primaryLatLng = coords[1];
                secondaryLatLng = coords[2];
                // Mode 1 places the number marker at currentLatLng and waits for the map to load.
                updateLocation(1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the subscription view for a number; when it shows a real result in the startup flow,
     * the skip button is hidden, its pending reveal cancelled and shouldExitOnSkip set.
     */
    public final void showSubscription(LocatorActivity activity, String num, String extra,
            boolean isResult) {
        if (fromStartupFlow && isResult) {
            shouldExitOnSkip = true;
            mTvSkip.removeCallbacks(skipRunnable);
            mTvSkip.setVisibility(View.GONE);
        }
        mNumberSearchView.showSubscriptionPage(activity, num, extra, isResult);
    }

    /**
     * Shows the skip button only in the startup flow's initial search state and hides back and
     * title there; in every other state skip is hidden and back and title are shown.
     */
    public final void updateSkipVisibility() {
        mTvSkip.removeCallbacks(skipRunnable);
        if (isInitialSearchState()) {
            mIvBack.setVisibility(View.INVISIBLE);
            mTvPageTitle.setVisibility(View.INVISIBLE);
            // The skip button only shows up 3 seconds after the page was opened.
            long remaining = (long)3000 - (System.currentTimeMillis() - startTimeMillis);
            if (remaining <= 0L) {
                mTvSkip.setVisibility(View.VISIBLE);
            } else {
                mTvSkip.setVisibility(View.GONE);
                mTvSkip.postDelayed(skipRunnable, remaining);
            }
        } else {
            mTvSkip.setVisibility(View.GONE);
            mIvBack.setVisibility(View.VISIBLE);
            mTvPageTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focuses the field after a 300 ms delay through FocusRunnable; the field is disabled in the
     * meantime, and a field that already has focus is left alone.
     */
    public final void activateEditText(EditText editText) {
        if (!editText.hasFocus()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setEnabled(false);
            editText.postDelayed(new FocusRunnable(this, editText, 0), 300L);
        }
    }

    /**
     * Cancels whatever searchSubscription holds and runs a background task for the chosen map
     * type; without observeOn there is no main-thread callback, and errors go to the shared error
     * handler.
     */
    public final void saveMapType(int mapType) {
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
        }
        ColorStopParser dbTask = new ColorStopParser(mapType, 2);
        searchSubscription = new SubscriberWrapper(dbTask)
                .subscribeOn(ServiceRegistry.REGISTRY)
                .subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER);
    }

    /**
     * Fills the result card and switches to result mode. Example: isdCode 44 and searchedNumber
     * "7911123456" give "+44 7911123456"; locationName "London" with no carrier gives "London - "
     * followed by the undiscovered text.
     */
    public final void updateResultViews() {
        String formattedNumber = String.format(Locale.getDefault(), "+%d %s",
                isdCode, searchedNumber);
        if (savedNumber != null && !"".equals(savedNumber)) {
            mTvNumber.setText(formattedNumber);
            mIvEdit.setImageResource(R.drawable.ic_locator_edit);
            mTvEdit.setText(R.string.edit);
            isAddContact = false;
        } else {
            mTvNumber.setText(formattedNumber);
            mIvEdit.setImageResource(R.drawable.ic_locator_add);
            mTvEdit.setText(R.string.add);
            isAddContact = true;
        }
        String locName = "";
        if (locationName != null && !"".equals(locationName)) {
            locName = "" + locationName;
        } else {
            locName = "" + getString(R.string.undiscovered_);
        }
        String infoText = "";
        if (carrierName != null && !"".equals(carrierName)) {
            infoText = locName + " - " + carrierName;
        } else {
            infoText = locName + " - " + getString(R.string.undiscovered_);
        }
        if (!"".equals(infoText)) {
            mTvMobile.setText(infoText);
        } else {
            mTvMobile.setText(R.string.undiscovered_);
        }
        // Result mode has to be on before the camera is saved and moved, so restoreCamera later
        // goes back to the view from before this result.
        setResultMode(true);
        mTvLoc.setText(locationText);
        if (googleMap != null) {
            savedCameraPosition = googleMap.getCameraPosition();
        }
        searching = false;
        currentLatLng = new LatLng(latitude, longitude);
        updateLocation(0);
        // Marks that leaving the page from the startup flow should go through the interstitial
        // check in navigateBack.
        BaseActivity.shouldShowInterstitial = true;
    }

    /**
     * Checks the typed number and starts a search. With a plus sign the text must be at least 5
     * characters, start with "+" and contain no other "+", and it is searched as typed; without
     * one it needs at least 3 characters and gets isdCodeText in front. Example: "555" with "+1"
     * searches "+1555"; "+44" is too short.
     */
    public final void performSearch(AppCompatEditText editText) {
        if (searching) {
            return;
        }
        searching = true;
        // Focus and the keyboard are removed before the checks, so they are gone even when the
        // input is rejected.
        editText.clearFocus();
        editText.setFocusable(false);
        PhoneUtils.hideKeyboard(editText);
        // searchState goes back to 1 at the start of every attempt, whatever the input turns out
        // to be.
        searchState = 1;
        if (!TextUtils.isEmpty(editText.getText())) {
            String input = editText.getText().toString().trim();
            if (input.contains("+")) {
                if (input.length() >= 5) {
                    if (input.startsWith("+")) {
                        String afterPlus = input.substring(1);
                        if (afterPlus.contains("+")) {
                            searching = false;
                            Toast.makeText(this, R.string.search_number_failure_hint,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            searchedNumber = input;
                            isdPrefix = isdCodeText;
                            startSearch(input);
                        }
                    } else {
                        searching = false;
                        Toast.makeText(this, R.string.search_number_failure_hint,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    searching = false;
                    Toast.makeText(this, R.string.search_number_failure_hint,
                            Toast.LENGTH_SHORT).show();
                }
            } else if (input.length() >= 3) {
                searchedNumber = input;
                isdPrefix = isdCodeText;
                startSearch(isdCodeText + input);
            } else {
                searching = false;
                Toast.makeText(this, R.string.search_number_failure_hint, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            searching = false;
            Toast.makeText(context, R.string.search_number_failure_hint, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Skips a number equal to lastSearchedNumber while a result card is showing; otherwise stores
     * it, shows the spinner and starts three background lookups.
     */
    public final void startSearch(String inputNumber) {
        if (inputNumber.equals(lastSearchedNumber) && mClHead.getVisibility() == android.view.View.VISIBLE) {
            searching = false;
            return;
        }
        searchInput = inputNumber;
        setLoading(true);
        // The first two lookups go into the base class's subscription list and the third into
        // disposables; all three run on REGISTRY and call back on the main scheduler.
        ArrayList subs = subscriptions;
        MultiRoleHelper db1 = new MultiRoleHelper(7, this, inputNumber, false);
        FlowUtils flow1 = new SubscriberWrapper(db1)
                .subscribeOn(ServiceRegistry.REGISTRY)
                .observeOn(Schedulers.getScheduler());
        CallbackSubscriber cb1 = new CallbackSubscriber(new StreetViewCallback(this, 0));
        flow1.safeSubscribe(cb1);
        subs.add(cb1);
        // Name and carrier are cleared before the lookup that may set them, so fallback text shows
        // when it finds nothing.
        locationName = "";
        carrierName = "";
        LocationCallback2 db2 = new LocationCallback2(this, inputNumber);
        FlowUtils flow2 = new SubscriberWrapper(db2)
                .subscribeOn(ServiceRegistry.REGISTRY)
                .observeOn(Schedulers.getScheduler());
        CallbackSubscriber cb2 = new CallbackSubscriber(new LocationCallback2(this));
        flow2.safeSubscribe(cb2);
        subs.add(cb2);
        ServiceHelper task = new ServiceHelper(this, inputNumber);
        CallbackSubscriber d = new SubscriberWrapper(task)
                .subscribeOn(ServiceRegistry.REGISTRY)
                .observeOn(Schedulers.getScheduler())
                .subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER);
        disposables.add(d);
    }

    /**
     * Same reuse pattern as the "my location" marker, but anchored at the bottom centre so the
     * pin's tip sits on the point and the title is updated with it.
     */
    public final void updateNumberMarker(LatLng latLng, String title) {
        if (numberMarkerOptions == null) {
            numberMarkerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_number_location))
                    .anchor(0.5f, 1.0f)
                    .position(latLng)
                    .title(title);
        } else {
            numberMarkerOptions.position(latLng).title(title);
        }
        if (numberMarker == null) {
            numberMarker = googleMap.addMarker(numberMarkerOptions);
        } else {
            numberMarker.setPosition(latLng);
            numberMarker.setTitle(title);
        }
    }

    /**
     * True only in the startup flow while the result card is hidden and the search bar is showing;
     * in that state back does nothing and the skip button applies.
     */
    public final boolean isInitialSearchState() {
        return fromStartupFlow
                && mClHead.getVisibility() != android.view.View.VISIBLE
                && mRlSearch.getVisibility() == android.view.View.VISIBLE;
    }

    /**
     * Switches between result layout (true) and search layout (false). The result side also runs a
     * permission check flow, sets up the ad once, and puts a new flow in searchSubscription; the
     * search side removes the ad observer, resets the map to normal and restores the dark
     * status-bar font.
     */
    public final void setResultMode(boolean isResult) {
        if (isResult) {
            mClHead.setVisibility(android.view.View.VISIBLE);
            mIvStreetView.setVisibility(android.view.View.VISIBLE);
            mClFun.setVisibility(android.view.View.VISIBLE);
            mGroupSearchAgain.setVisibility(android.view.View.VISIBLE);
            mRlSearch.setVisibility(android.view.View.GONE);
            mIvContact.setVisibility(android.view.View.GONE);
            FlowUtils checkFlow = new SubscriberWrapper(new PermissionChecker2(8))
                    .subscribeOn(ServiceRegistry.REGISTRY)
                    .observeOn(Schedulers.getScheduler());
            CallbackSubscriber cb = new CallbackSubscriber(new LocatorStateConsumer(this, 0));
            checkFlow.safeSubscribe(cb);
            subscriptions.add(cb);
            try {
                if (!adLoaded) {
                    if (!AdConfig2.isAdDisabled()) {
                        mAdRootContainer.setVisibility(android.view.View.VISIBLE);
                        AdLauncher.initTravelLocatorAd(this, mNativeAdAContact,
                                mBannerAdAContact, "Adaptive_LocatorResult",
                                new LocatorAdListener(this));
                    }
                    adLoaded = true;
                }
                // Removing before adding keeps the observer attached only once when result mode is
                // entered repeatedly.
                getLifecycle().removeObserver(adLifecycleObserver);
                getLifecycle().addObserver(adLifecycleObserver);
                AdManager.getInstance().onDetach(mBannerAdAContact);
            } catch (Exception e) {
            }
            mTvPageTitle.setText("");
            // The previous flow in this shared slot, which may come from saveMapType, is disposed
            // before a new one is stored in its place.
            if (searchSubscription != null && !searchSubscription.isDisposed()) {
                searchSubscription.dispose();
            }
            FlowUtils logFlow = new SubscriberWrapper(new TypedAdapter(8))
                    .subscribeOn(ServiceRegistry.REGISTRY)
                    .observeOn(Schedulers.getScheduler());
            CallbackSubscriber logSubscriber = new CallbackSubscriber(new LocatorStateConsumer(this, 2));
            logFlow.safeSubscribe(logSubscriber);
            searchSubscription = logSubscriber;
        } else {
            mClHead.setVisibility(android.view.View.GONE);
            mIvStreetView.setVisibility(android.view.View.GONE);
            mClFun.setVisibility(android.view.View.GONE);
            mGroupSearchAgain.setVisibility(android.view.View.GONE);
            mAdRootContainer.setVisibility(android.view.View.GONE);
            mRlSearch.setVisibility(android.view.View.VISIBLE);
            mIvContact.setVisibility(android.view.View.VISIBLE);
            mIvWarm.setVisibility(android.view.View.GONE);
            mIvMode.setVisibility(android.view.View.GONE);
            try {
                getLifecycle().removeObserver(adLifecycleObserver);
                AdManager.getInstance().onRefresh(mBannerAdAContact);
            } catch (Exception e) {
            }
            mTvPageTitle.setText(R.string.locator_);
            if (googleMap != null) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            mIvHeaderMask.setVisibility(android.view.View.VISIBLE);
            ImmersionBar immersionBar = DefaultsHolder.INSTANCE.getStatusBar(this);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }
        // Runs last because isInitialSearchState reads the header and search-bar visibility set
        // above.
        updateSkipVisibility();
    }

    /**
     * Takes the picker's choice; isdCodeStr must be one leading character followed by digits, e.g.
     * "+44" gives isdCode 44 and the label "GB +44". Text that does not parse as an integer throws
     * NumberFormatException before any view changes.
     */
    public final void onIsdCodeSelected(String countryCode, String locationName, String isdCodeStr) {
        isdCodeText = isdCodeStr;
        countryIso = countryCode;
        isdCode = Integer.parseInt(isdCodeStr.substring(1));
        String text = String.format(Locale.getDefault(), "%s +%d", countryCode, isdCode);
        if (mTvIsdCode != null) {
            mTvIsdCode.setText(text);
        }
        if (countryPickerOpened) {
            countryPickerOpened = false;
        }
        // Moves the map to the chosen country, so the marker follows each picker selection.
        locateAndShow(locationName, countryCode);
    }

    /**
     * Reads the startup flag, logs the page source and starts the skip timer if unset;
     * startTimeMillis is checked for 0 here and in setupUi so whichever runs first sets it. Builds
     * the Places API client, which connects later in onStart.
     */
    @Override
    public final void initData() {
        fromStartupFlow = getIntent().getBooleanExtra("extra_from_startup_flow", false);
        if (fromStartupFlow) {
            AnalyticsHelper.trackKeyValueEvent("search_number_page_display", "first_start_app");
        } else {
            AnalyticsHelper.trackKeyValueEvent("search_number_page_display", "main_page");
        }
        if (fromStartupFlow && startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis();
        }
        locatorDb = LocatorDatabaseHelper.getInstance();
        // Background task with no observeOn, so its completion is not delivered on the main
        // thread.
        CallbackSubscriber d = new SubscriberWrapper(new StreetViewCallback(this, 2))
                .subscribeOn(ServiceRegistry.REGISTRY)
                .subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER);
        subscriptions.add(d);
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Wires the keyboard action and text watcher and sets the search button's initial state from
     * any text already present: enabled with the gradient background when non-empty, disabled and
     * grey otherwise.
     */
    @Override
    public final void setupListeners() {
        mEtNumber.setOnEditorActionListener(new EditorActionListener(this, 0));
        // The keyboard does not resize or pan the map layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mEtNumber.addTextChangedListener(new SearchInputWatcher(this));
        boolean hasContent = mEtNumber.getText() != null && mEtNumber.getText().length() > 0;
        mBtnSearch.setEnabled(hasContent);
        mBtnSearch.setBackgroundResource(
                hasContent ? R.drawable.shape_gradient_6599fc_4e6df5_r4
                        : R.drawable.shape_btn_grey_r4);
    }

    /**
     * Prepares the views: the interstitial flag starts false, the spinner is built, the page
     * starts in search mode, and the preference store is read.
     */
    @Override
    public final void setupUi() {
        fromStartupFlow = getIntent().getBooleanExtra("extra_from_startup_flow", false);
        if (fromStartupFlow && startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis();
        }
        BaseActivity.shouldShowInterstitial = false;
        ImmersionBar immersionBar = DefaultsHolder.INSTANCE.getStatusBar(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        LocationManager locationManager = (LocationManager) getSystemService("location");
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frg_map);
        // One full turn every 2000 ms at constant speed; a repeat count of -1 is
        // ValueAnimator.INFINITE, so it spins until setLoading(false) cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0.0f, 360.0f);
        loadingAnimator.setDuration(2000L).setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatCount(-1);
        // The animator must exist before these two calls, since setResultMode(false) also runs
        // updateSkipVisibility.
        setLoading(false);
        setResultMode(false);
        locationHelper = new LocationHelper(this);

        // Lazily create the shared "settings" preference data store.
        Context applicationContext = getApplicationContext();
        // Double-checked locking creates the shared "settings" preference store once per process;
        // the second null check inside the lock stops two threads from both building it.
        if (DataStoreHolder.dataStore == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.dataStore == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    DataStoreHolder.dataStore = new RxPreferenceDataStoreBuilder(appContext, "settings").build();
                }
            }
        }
        RxDataStore dataStore = DataStoreHolder.dataStore;
        BlockingSubscribable data = dataStore.data();
        ActionDispatcher2 mapper = new ActionDispatcher2(new IntFunction(10), 25);
        BlockingSubscribable mapped = new FlowableMap(data, mapper);
        CallbackObserver observer = new CallbackObserver(new SearchResultCallback(this), new CallbackAdapter2(2));
        // A NullPointerException from subscribing passes through unchanged; any other throwable is
        // first checked for fatal errors and then wrapped as the cause of a new
        // NullPointerException.
        try {
            mapped.subscribeActual(new RxSubscriber(observer, Boolean.FALSE));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AppUtils3.rethrowIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Tracked with the base class's subscriptions so it ends with the others.
        subscriptions.add(observer);
        SplashPreferences.clearSplashState(getApplicationContext());
        mNumberSearchView.setOnCloseListener(new LocatorResultHandler(this));
        updateSkipVisibility();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_locator_xml;
    }

    /**
     * In the startup flow the system back key does nothing; the user has to use skip or home.
     */
    @Override
    public final void onBackPressed() {
        if (fromStartupFlow) {
            return;
        }
        handleBack();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        String.valueOf(bundle).toString();
    }

    /**
     * The pending skip reveal is removed first so it cannot touch views after destruction; then
     * each lookup still running is disposed, and the ad observer is removed after the base
     * teardown.
     */
    @Override
    public final void onDestroy() {
        if (mTvSkip != null) {
            mTvSkip.removeCallbacks(skipRunnable);
        }
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            DisposableHelper.dispose(locationSubscription);
        }
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
        }
        if (streetViewSubscription != null && !streetViewSubscription.isDisposed()) {
            DisposableHelper.dispose(streetViewSubscription);
        }
        disposables.dispose();
        super.onDestroy();
        getLifecycle().removeObserver(adLifecycleObserver);
    }

    /**
     * The map reference is updated on every call, but the setup below runs once because of
     * mapReady. With the "after_call_put_number" extra it shows a known position; with fine
     * location granted (0 is PERMISSION_GRANTED) it asks for the device location unless a lookup
     * is running; otherwise it falls back to the default country or asks for permission.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        if (mapReady) {
            return;
        }
        if (getIntent().hasExtra("after_call_put_number")) {
            if (currentLatLng != null) {
                BaseActivity.shouldShowInterstitial = true;
                updateLocation(0);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                == 0) {
            if (googleMap != null && !isLocating()) {
                locationHelper.requestLocation(new LocationCallback2(this));
            }
        } else {
            if (fromStartupFlow && checkCallingOrSelfPermission(
                    "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                // Falls back to the stored default country, or "USA" when none is stored, and its
                // short code.
                locateAndShow(AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_FULL",
                        "USA"), AppUtils2.getDefaultCountryShort(context));
            } else {
                // Once permission has been asked for, later visits use the default country instead
                // of asking again.
                boolean alreadyRequested = AppUtils3.getBooleanPref(this,
                        "has request location", false);
                if (alreadyRequested) {
                    locateAndShow(AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_FULL",
                            "USA"), AppUtils2.getDefaultCountryShort(context));
                } else {
                    CallbackSubscriber permCheck = new SubscriberWrapper(new ContactPermissionCallback(this))
                            .subscribeOn(ServiceRegistry.REGISTRY)
                            .observeOn(Schedulers.getScheduler())
                            .subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER);
                    subscriptions.add(permCheck);
                    requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"}, true,
                            new LocatorCallbacks(this));
                }
            }
        }
        mapReady = true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        String.valueOf(result).toString();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * setIntent makes later getIntent reads use the new extras. Leaving the startup flow clears
     * the timer and exit flag; entering it from elsewhere, or with no time recorded, restarts the
     * 3-second wait; staying in it keeps the original start time.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        boolean wasFromStartup = fromStartupFlow;
        fromStartupFlow = intent.getBooleanExtra("extra_from_startup_flow", false);
        if (!fromStartupFlow) {
            startTimeMillis = 0L;
            shouldExitOnSkip = false;
        } else if (!wasFromStartup || startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis();
        }
        updateSkipVisibility();
    }

    /**
     * With ads now disabled, a showing ad container is hidden. If contacts permission was granted
     * while the permission dialog was up, the dialog is closed and the picker opened;
     * dismissAllowingStateLoss avoids an exception when state has already been saved.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdConfig2.isAdDisabled()) {
            if (mAdRootContainer.getVisibility() == View.VISIBLE) {
                mAdRootContainer.setVisibility(View.GONE);
                AdManager.getInstance().onBind(mAdRootContainer);
            }
        }
        if (permissionDialog != null && permissionDialog.isVisible()) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS")
                    == 0) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
                openContactPicker();
            }
        }
    }

    /**
     * getMapAsync runs on every start, which is why onMapReady guards its setup with mapReady.
     */
    @Override
    public final void onStart() {
        super.onStart();
        mapFragment.getMapAsync(this);
        apiClient.connect();
    }

    @Override
    public final void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    /**
     * Handles the search-page controls. Search only runs while the button is enabled. "Search
     * again" restores the camera directly when resultReady, otherwise goes through the ad check.
     * Map mode toggles between normal and hybrid and saves the choice. The country picker uses
     * request code 233, which onActivityResult handles.
     */
    @OnClick({R.id.iv_back, R.id.et_number, R.id.iv_remove, R.id.btn_search, R.id.tv_title, R.id.locatorHome, R.id.iv_contact, R.id.iv_warm, R.id.iv_mode, R.id.iv_street_view, R.id.tv_skip, R.id.rl_pulldown, R.id.btn_search_again, R.id.tv_search})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_search:
            case R.id.tv_search:
                if (!mBtnSearch.isEnabled()) {
                    return;
                }
                performSearch(mEtNumber);
                break;
            case R.id.btn_search_again:
                if (!resultReady) {
                    AdLauncher.checkAdPrivacy(this, "Inter_LocatorSearchAgain",
                            new LocatorCallbacks(this));
                } else {
                    restoreCamera();
                }
                break;
            case R.id.et_number:
                activateEditText(mEtNumber);
                break;
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.iv_contact:
                AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "contacts");
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS")
                        == 0) {
                    openContactPicker();
                } else {
                    requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, false,
                            new ContactPermissionCallback(this));
                }
                break;
            case R.id.iv_mode:
                if (googleMap == null) {
                    return;
                }
                // Hybrid hides the header mask and switches the status-bar font to light; normal
                // brings both back.
                if (mIvMode.isSelected()) {
                    mIvMode.setSelected(false);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    saveMapType(GoogleMap.MAP_TYPE_NORMAL);
                    ImmersionBar immersionBar = DefaultsHolder.INSTANCE.getStatusBar(this);
                    immersionBar.statusBarDarkFont(true);
                    immersionBar.init();
                    mIvHeaderMask.setVisibility(android.view.View.VISIBLE);
                } else {
                    mIvMode.setSelected(true);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    saveMapType(GoogleMap.MAP_TYPE_HYBRID);
                    ImmersionBar immersionBar = DefaultsHolder.INSTANCE.getStatusBar(this);
                    immersionBar.statusBarDarkFont(false);
                    immersionBar.init();
                    mIvHeaderMask.setVisibility(android.view.View.INVISIBLE);
                }
                break;
            case R.id.iv_remove:
                mEtNumber.setText("");
                activateEditText(mEtNumber);
                // Hides the tapped clear icon itself after emptying the field.
                view.setVisibility(android.view.View.GONE);
                break;
            case R.id.iv_street_view: {
                AnalyticsHelper.trackKeyValueEvent("street_view_map_page_entrance",
                        "number_locator_result_page");
                // The previous street-view lookup is disposed before a new one starts, so only the
                // latest tap delivers a result.
                if (streetViewSubscription != null && !streetViewSubscription.isDisposed()) {
                    DisposableHelper.dispose(streetViewSubscription);
                }
                FlowUtils streetViewFlow = new SubscriberWrapper(new AddressCallable(this))
                        .subscribeOn(ServiceRegistry.REGISTRY)
                        .observeOn(Schedulers.getScheduler());
                CallbackSubscriber streetViewSubscriber = new CallbackSubscriber(new ContactPermissionCallback(this));
                streetViewFlow.safeSubscribe(streetViewSubscriber);
                streetViewSubscription = streetViewSubscriber;
                break;
            }
            case R.id.iv_warm: {
                FlowUtils warmFlow = new SubscriberWrapper(new LocationCallback2(this))
                        .observeOn(Schedulers.getScheduler())
                        .subscribeOn(ServiceRegistry.REGISTRY);
                CallbackSubscriber warmTask = new CallbackSubscriber(new StreetViewCallback(this, 1));
                warmFlow.safeSubscribe(warmTask);
                subscriptions.add(warmTask);
                break;
            }
            case R.id.locatorHome:
                AnalyticsHelper.trackKeyValueEvent("first_enter_locator_page_click", "home");
                navigateBack();
                break;
            case R.id.rl_pulldown:
                countryPickerOpened = true;
                AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "select_country");
                startActivityForResult(new Intent(context, IsdCodeActivity.class), 233);
                break;
            case R.id.tv_skip:
                AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "skip");
                // Skip acts only in the initial startup state with no search running. After a real
                // result in the startup flow it leaves the page; otherwise it opens the
                // subscription view with the typed number, or with the last searched number when
                // the field is empty.
                if (isInitialSearchState() && !searching) {
                    mTvSkip.removeCallbacks(skipRunnable);
                    mTvSkip.setVisibility(android.view.View.GONE);
                    if (shouldExitOnSkip) {
                        navigateBack();
                        return;
                    }
                    PhoneUtils.hideKeyboard(mEtNumber);
                    String num = mEtNumber.getText() != null
                            ? mEtNumber.getText().toString().trim() : "";
                    if (TextUtils.isEmpty(num)) {
                        num = searchInput;
                    }
                    searching = true;
                    skipClicked = true;
                    showSubscription(this, num, "EXTRA_FROM_FIRST_START_APP", false);
                }
                break;
            case R.id.tv_title:
                mEtNumber.setVisibility(android.view.View.VISIBLE);
                mEtNumber.setText("");
                mRlSearch.requestLayout();
                activateEditText(mEtNumber);
                break;
        }
    }

    /**
     * Handles the result card's actions: add or edit contact, block, call, text, and copy the
     * number.
     */
    @OnClick({R.id.iv_copy_name_number_exist, R.id.cl_call, R.id.cl_sms, R.id.cl_block, R.id.cl_add})
    public void onViewClickedForInfo(View view) {
        switch (view.getId()) {
            case R.id.cl_add: {
                // A number without a saved contact goes straight to the add-contact screen.
                if (isAddContact) {
                    PhoneUtils.addContact(baseActivity, searchedNumber);
                    break;
                }
                BaseActivity host = baseActivity;
                String number = searchedNumber;
                String prefix = "+" + isdCode;
                try {
                    if (PhoneUtils.isValidNumber(host, number)) {
                        ContentResolver contentResolver = host.getContentResolver();
                        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                        // data1 is the Phone.NUMBER column, so this finds a contact only when its
                        // stored number matches the text exactly.
                        Cursor cursor = contentResolver.query(uri, new String[]{"contact_id"}, "data1=?",
                                new String[]{number}, null);
                        if (cursor != null) {
                            Cursor allContacts = null;
                            if (cursor.moveToFirst()) {
                                // The number is already saved: open its contact for editing.
                                String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                                host.startActivity(new Intent("android.intent.action.EDIT",
                                        Uri.parse("content://com.android.contacts/contacts/" + contactId)));
                            } else {
                                // Otherwise look for a contact whose number matches with or without the ISD prefix.
                                allContacts = host.getContentResolver().query(uri, PhoneUtils.CONTACT_PROJECTION,
                                        null, null, null);
                                if (allContacts != null && allContacts.moveToFirst()) {
                                    boolean matched = false;
                                    // Each stored number is compared with spaces removed against
                                    // both the bare number and the ISD prefix plus number.
                                    // Example: isdCode 44, number "7911123456", stored "+44 7911
                                    // 123456" becomes "+447911123456", which equals "+44" +
                                    // "7911123456", so that contact opens for editing.
                                    for (int i = 0; i < allContacts.getCount(); i++) {
                                        allContacts.getString(0);
                                        String phone = allContacts.getString(1);
                                        String fullNumber = prefix.trim() + number;
                                        String compactPhone = phone.replace(" ", "");
                                        if (compactPhone.equals(number) || compactPhone.equals(fullNumber)) {
                                            // Column 3 of the projection is read as the contact id
                                            // used in the edit URI.
                                            long contactId = allContacts.getLong(3);
                                            matched = true;
                                            host.startActivity(new Intent("android.intent.action.EDIT",
                                                    Uri.parse("content://com.android.contacts/contacts/" + contactId)));
                                            break;
                                        }
                                        allContacts.moveToNext();
                                    }
                                    if (!matched) {
                                        PhoneUtils.openAddContact(host, number, null);
                                    }
                                } else {
                                    // A new contact is inserted when no stored number matches,
                                    // including when the phone table query returns no rows.
                                    PhoneUtils.openAddContact(host, number, null);
                                }
                            }
                            // Both cursors are closed once a branch has run; any exception in the
                            // block is caught, which ends the action.
                            cursor.close();
                            if (allContacts != null) {
                                allContacts.close();
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case R.id.cl_block:
                // Numbers that fail the validity check open no dialog.
                if (!PhoneUtils.isValidNumber(this, searchedNumber)) {
                    break;
                }
                // Builds a confirmation dialog whose message shows "+<code> <number>"; the
                // positive button's listener is a SearchResultCallback.
                DialogBuilder builder = new DialogBuilder(this);
                builder.title = builder.context.getText(R.string.add_to_blacklist_);
                builder.setMessage("+" + isdCode + " " + searchedNumber);
                builder.gravity = 8289;
                builder.setMessageColor(Color.parseColor("#6f6f6f"));
                builder.setCancelListener(new CallbackAdapter2(3));
                builder.setNegativeButtonText(R.string.cancel_);
                Typeface titleFont = Typeface.create(Typeface.SANS_SERIF, 1);
                Typeface msgFont = Typeface.create(Typeface.SANS_SERIF, 0);
                builder.titleTypeface = titleFont;
                builder.messageTypeface = msgFont;
                builder.setTitleColor(-5855578);
                builder.setPositiveColor(-12091137);
                builder.positiveColor = -12091137;
                builder.cancelable = true;
                builder.contentColor = -16777216;
                builder.cancelableOnTouchOutside = true;
                builder.buttonColor = -9474193;
                builder.autoDismiss = true;
                builder.accentColor = Color.parseColor("#4780FF");
                builder.showDivider = true;
                builder.setPositiveButtonText(R.string.add_);
                builder.listener = new SearchResultCallback(this);
                AlertDialogWrapper dialog = new AlertDialogWrapper(builder);
                Typeface boldFont = Typeface.create("sans-serif-black", 0);
                Typeface mediumFont = Typeface.create("sans-serif-medium", 0);
                dialog.topLabelView.setTextSize(14.0f);
                dialog.titleView.setTextSize(22.0f);
                dialog.titleView.setTypeface(boldFont);
                dialog.messageView.setTextSize(15.0f);
                dialog.messageView.setTextSize(15.0f);
                dialog.messageView.setTextColor(Color.parseColor("#0B0B0B"));
                dialog.getButton(DialogButtonType.POSITIVE).setTextSize(16.0f);
                dialog.getButton(DialogButtonType.NEGATIVE).setTextSize(16.0f);
                dialog.getButton(DialogButtonType.POSITIVE).setTypeface(mediumFont);
                dialog.getButton(DialogButtonType.NEGATIVE).setTypeface(mediumFont);
                dialog.messageView.setTypeface(Typeface.SANS_SERIF, 0);
                dialog.show();
                break;
            case R.id.cl_call:
                PhoneUtils.callNumber(baseActivity, searchedNumber);
                break;
            case R.id.cl_sms:
                PhoneUtils.sendSms(baseActivity, searchedNumber);
                break;
            case R.id.iv_copy_name_number_exist:
                // Copies the formatted number shown on the card, including the calling code.
                String copyText = mTvNumber.getText().toString().trim();
                clipboardManager = (ClipboardManager) getSystemService("clipboard");
                ClipData data = ClipData.newPlainText("Label", copyText);
                clipboardManager.setPrimaryClip(data);
                Toast.makeText(activity, R.string.copy_successfully_, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Returns at once when latLng is null. Otherwise it zooms first, then animates to the point
     * got by projecting latLng to screen coordinates and back at the new zoom.
     */
    public final void moveToLocation(LatLng latLng, float zoom) {
        if (latLng == null) {
            return;
        }
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        Projection proj = googleMap.getProjection();
        Point screenPoint = proj.toScreenLocation(latLng);
        LatLng viewLatLng = proj.fromScreenLocation(screenPoint);
        if (viewLatLng == null) {
            return;
        }
        screenPoint.y += 100;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(viewLatLng, zoom));
    }

    /**
     * With a saved camera position, moves the map back, forgets the position and resets the card
     * texts to the undiscovered text; in every case it returns to search mode.
     */
    public final void restoreCamera() {
        if (googleMap != null && savedCameraPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(savedCameraPosition));
            savedCameraPosition = null;
            mTvNumber.setText(getString(R.string.undiscovered_));
            mTvLoc.setText(getString(R.string.undiscovered_));
            mTvMobile.setText(getString(R.string.undiscovered_));
        }
        setResultMode(false);
    }

    /**
     * Outside the startup flow this is a normal back. In the startup flow, once a result was shown
     * it goes through the interstitial check; otherwise it opens MainActivity and finishes, unless
     * a location lookup is running, in which case nothing happens.
     */
    public final void navigateBack() {
        if (!fromStartupFlow) {
            super.onBackPressed();
        } else if (BaseActivity.shouldShowInterstitial) {
            AdLauncher.checkAdPrivacy(this, "Inter_NumberLocatorBack", new AddressCallable(this));
        } else {
            if (isLocating()) {
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Order matters: the startup initial state blocks back; in the startup flow with ads disabled
     * it leaves at once; a focused field loses focus first, and an empty field collapses back to
     * the title; a visible result goes to "search again"; only then does it leave the page.
     */
    public final void handleBack() {
        if (isInitialSearchState()) {
            return;
        }
        if (!fromStartupFlow) {
            AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "back");
        }
        searching = false;
        if (fromStartupFlow && AdConfig2.isAdDisabled()) {
            navigateBack();
        } else {
            if (mEtNumber.hasFocus()) {
                mEtNumber.clearFocus();
                if (mEtNumber.getText() != null && mEtNumber.getText().length() == 0) {
                    mEtNumber.setFocusable(false);
                    mIvRemove.setVisibility(android.view.View.GONE);
                    mEtNumber.setVisibility(android.view.View.GONE);
                    mTvTitle.setVisibility(android.view.View.VISIBLE);
                }
                PhoneUtils.hideKeyboard(mEtNumber);
            } else {
                if (mClHead.getVisibility() == android.view.View.VISIBLE) {
                    if (!resultReady) {
                        AdLauncher.checkAdPrivacy(this, "Inter_LocatorSearchAgain",
                                new LocatorCallbacks(this));
                    } else {
                        restoreCamera();
                    }
                    return;
                }
                navigateBack();
            }
        }
    }

    /** True while the device's location is being looked up. */
    public final boolean isLocating() {
        // Also false before setupUi creates locationHelper.
        return locationHelper != null && locationHelper.locating;
    }

    /** The country picker (request 233) returns its choice here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 233) {
            // Wraps the raw result as an ActivityResult so the same handler type registered in the
            // constructor processes it.
            new SearchResultCallback(this).onActivityResult(new androidx.activity.result.ActivityResult(resultCode, data));
        }
    }

    /**
     * Opens the contact list in action mode 1; the choice comes back through contactLauncher to
     * LocatorResultHandler.
     */
    public final void openContactPicker() {
        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("EXTRA_ACTION_MODE", 1);
        contactLauncher.launch(intent);
    }

    /**
     * Mode 1 draws the number marker at currentLatLng, titled with locationText, and sets a
     * map-loaded callback, but only once the map exists. Any other mode replaces
     * locationSubscription with a background lookup for the current locale; locateAndShow uses 1,
     * updateResultViews and onMapReady use 0.
     */
    public final void updateLocation(int mode) {
        if (mode == 1) {
            LocatorResultHandler callback = new LocatorResultHandler(this);
            if (googleMap != null) {
                updateNumberMarker(currentLatLng, locationText);
                googleMap.setOnMapLoadedCallback(callback);
            }
        } else {
            Locale locale = getResources().getConfiguration().locale;
            // Only the newest lookup may deliver, so the previous one is disposed before a new one
            // starts.
            if (locationSubscription != null && !locationSubscription.isDisposed()) {
                DisposableHelper.dispose(locationSubscription);
            }
            FlowUtils locationFlow = new SubscriberWrapper(new ContextHelper(this, locale))
                    .subscribeOn(ServiceRegistry.REGISTRY)
                    .observeOn(Schedulers.getScheduler());
            CallbackSubscriber locationSubscriber = new CallbackSubscriber(new LocatorStateConsumer(this, 1));
            locationFlow.safeSubscribe(locationSubscriber);
            locationSubscription = locationSubscriber;
        }
    }

}
