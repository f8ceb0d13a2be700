/*
 * Shows contacts in a RecyclerView, with a search box and an ad area whose visibility follows
 * READ_CONTACTS and AdConfig2's state. setupViews requests the permission when it is missing and
 * wires the search listeners. onResume starts a contact load while loadedContacts is empty and
 * keeps its observer in disposables. It also dismisses the permission dialog once access is
 * granted. isAdShown records whether the ad was launched and gates the AdManager calls in pauseAd,
 * resumeAd and refreshAdVisibility. onContactSelected either returns the number as the activity
 * result or opens ContactDetailActivity. onDestroy hands the banner to AdManager, releases the
 * adapter and disposes the subscriptions.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.ActivityHelper;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.ConsumerObserver;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.CompositeDisposable;
import map.mobile.number.caller.id.blocker.ContactSubscriber;
import map.mobile.number.caller.id.blocker.EditorActionListener;
import map.mobile.number.caller.id.blocker.EmitterTask;
import map.mobile.number.caller.id.blocker.ErrorUtils;
import map.mobile.number.caller.id.blocker.FocusChangeHandler;
import map.mobile.number.caller.id.blocker.MainThreadScheduler;
import map.mobile.number.caller.id.blocker.MultiComparator;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.Scheduler;
import map.mobile.number.caller.id.blocker.AsyncResult;
import map.ly.mobile.number.caller.id.blocker.adapter.ContactAdapter;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.ContactPermissionDialog;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxTextWatcher;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

/**
 * Activity for displaying and managing phone contacts
 * Displays contacts from device contact list
 */
public class ContactActivity extends BaseActivity {

    /**
     * Four columns of the Phone data kind, in a fixed order: display name, number, photo id, then
     * the id of the owning contact.
     */
    public static final String[] CONTACT_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    /**
     * Alphabet letters A to Z
     */
    public static final Character[] ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    public final ArrayList allContacts = new ArrayList<>();

    public final ArrayList filteredContacts = new ArrayList<>();

    public final ArrayList recentContacts = new ArrayList<>();

    /**
     * Checked in onResume: while this list is empty, every resume with the permission granted
     * starts another contact load.
     */
    public final ArrayList loadedContacts = new ArrayList<>();

    public final ArrayList selectedContacts = new ArrayList<>();

    public final ArrayList pendingContacts = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.cl_toolbar)
    LinearLayout mLlToolbar;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    @BindView(R.id.search_box)
    SearchBoxView mSearchBox;

    @BindView(R.id.view_number_searching)
    @Nullable
    NumberSearchAnimationView mNumberSearchView;

    @BindView(R.id.nativeAdAContact)
    @Nullable
    NativeAdView nativeAdView;

    @BindView(R.id.bannerAdAContact)
    @Nullable
    ViewGroup bannerAdContainer;

    @BindView(R.id.adRootContainerAContact)
    @Nullable
    ViewGroup adRootContainer;

    public boolean hasPermission;

    /**
     * Closed in onResume when it is visible and READ_CONTACTS has since been granted; the field is
     * then set back to null.
     */
    public ContactPermissionDialog permissionDialog;

    public String selectedNumber;

    public String selectedName;

    public String searchKeyword;

    public boolean isFirstLoad = true;

    public boolean isListVisible = true;
    /** Set until the first search input, which is reported once. */
    public boolean firstSearchInput = true;
    /** The first focus on the search box is reported once. */
    public boolean trackSearchClick = true;
    public boolean isSearching;

    /**
     * Holds the contact-loading observer added in onResume and is disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable(0);

    public MultiComparator contactViewModel;
    public int contactSource;

    /**
     * True from the ad launch in updateAdVisibility until ads are removed, the permission is
     * missing or the activity is destroyed. It prevents a second launch and gates the banner
     * calls.
     */
    public boolean isAdShown;

    public int actionMode = 0;


    public ContactAdapter contactAdapter;

    public ActivityHelper permissionHelper;

    @Override
    public final void preInit() {
        // Read before views are set up; the value is 0 when the extra is missing.
        actionMode = getIntent().getIntExtra("EXTRA_ACTION_MODE", 0);
    }

    @Override
    public final void initViews() {
        AnalyticsHelper.trackEventFromApp("contacts_page_display");
        // getSpanCount returns 2 here, but it is not final, so a subclass can change
        // contactSource.
        contactSource = getSpanCount();
        mRvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ContactAdapter adapter = new ContactAdapter();
        adapter.listener = null;
        adapter.context = context;
        adapter.contentResolver = context.getContentResolver();
        contactAdapter = adapter;
        mRvContent.setAdapter(contactAdapter);

    }

    @Override
    public final void bindListeners() {
        // Needs contactAdapter from initViews, so this must run after it.
        contactAdapter.onItemClickListener = new ContactResultListener(this);
    }


    @Override
    public void setupViews() {

        // The request is made only when READ_CONTACTS is missing, with a CallbackAdapter passed as
        // its callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, false, new CallbackAdapter(this, 7));
        }

        ImmersionBar mImmersionBar = DefaultsHolder.INSTANCE.getStatusBar(this);
        // ImmersionBar pads mLlToolbar for the status bar and switches the status icons to dark.
        mImmersionBar.titleBar(mLlToolbar);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The number search view is optional in the layout, hence the null check.
        if (mNumberSearchView != null) {
            mNumberSearchView.setOnCloseListener(new ContactResultListener(this));
        }

        TextView editText = mSearchBox.mEtSearch;
        if (editText != null) {
            editText.addTextChangedListener(new SearchBoxTextWatcher(mSearchBox, new ContactSearchTask(this, 0)));
            mSearchBox.mEtSearch.setOnEditorActionListener(new EditorActionListener(new ContactSearchTask(this, 1), 1));
            mSearchBox.mEtSearch.setHint(R.string.search_);
            mSearchBox.mEtSearch.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
            mSearchBox.mEtSearch.setOnClickListener(new ContactSearchClickListener(this));
        }
        // distinctUntilChanged drops repeated equal states, so the ad area is refreshed only when
        // AdConfig2's state actually changes, and only while this activity is started or resumed.
        Transformations.distinctUntilChanged(AdConfig2.stateLiveData).observe(this, state -> refreshAdVisibility());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contact_xml;
    }

    @Override
    public final void onBackPressed() {
        // With the search field focused, Back only schedules ContactSearchTask mode 2 after 300 ms
        // and keeps the activity open. All three references are null-checked because unbind can
        // clear mSearchBox.
        if (mSearchBox != null && mSearchBox.mEtSearch != null && mSearchBox.mEtSearch.hasFocus()) {
            mSearchBox.mEtSearch.postDelayed(new ContactSearchTask(this, 2), 300);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁Banner广告
        if (bannerAdContainer != null) {
            // The banner is passed to AdManager's onBind and isAdShown is reset, the same steps
            // used whenever the ad area is hidden.
            AdManager.getInstance().onBind(bannerAdContainer);
        }
        isAdShown = false;

        if (contactAdapter != null) {
            contactAdapter.release();
        }

        // Disposing here ends the contact-load observer that onResume added.
        disposables.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 页面暂停时暂停广告
        pauseAd();
    }

    /** Refreshes a banner that was actually started. */
    public final void resumeAd() {
        if (isAdShown && bannerAdContainer != null) {
            AdManager.getInstance().onDetach(bannerAdContainer);
        }
    }

    public final void pauseAd() {
        if (isAdShown && bannerAdContainer != null) {
            AdManager.getInstance().onRefresh(bannerAdContainer);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Without READ_CONTACTS the ad area is hidden and no load starts.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            updateAdVisibility(false);
        } else {
            // Once loadedContacts has entries, resuming starts no new load.
            if (loadedContacts.isEmpty()) {
                AsyncResult source = new EmitterTask(new IconHolder(this, 8), 0)
                        .subscribeOn(ServiceRegistry.REGISTRY);
                Scheduler scheduler = MainThreadScheduler.getScheduler();
                ConsumerObserver observer = new ConsumerObserver(new ActivityHelper(this, 7), 1);
                // If subscribeActual fails, a NullPointerException passes through unchanged. Any
                // other throwable is first given to ErrorUtils.throwIfFatal and then wrapped as
                // the cause of a new NullPointerException.
                try {
                    source.subscribeActual(new ContactSubscriber(observer, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorUtils.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // The observer is added only after subscribing succeeded, so onDestroy can dispose
                // it.
                disposables.add(observer);
            }
        }
        if (permissionDialog != null && permissionDialog.isVisible()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                // dismissAllowingStateLoss closes the dialog even if the activity state has
                // already been saved, where a plain dismiss would throw.
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }
        }

        // Runs on every resume, whatever the permission state.
        refreshAdVisibility();
    }

    /**
     * 刷新广告可见性
     */
    public final void refreshAdVisibility() {
        // Ad removal takes priority: the area is hidden, the banner is passed to onBind and
        // isAdShown is cleared before returning.
        if (AdConfig2.isAdRemoved()) {
            if (adRootContainer != null) {
                adRootContainer.setVisibility(View.GONE);
            }
            if (bannerAdContainer != null) {
                AdManager.getInstance().onBind(bannerAdContainer);
            }
            isAdShown = false;
            return;
        }

        // Otherwise onDetach is called only for a launched ad whose area is visible, and not while
        // the number search view is showing. For example, with isAdShown false nothing happens.
        if (isAdShown && bannerAdContainer != null && adRootContainer != null && adRootContainer.getVisibility() == View.VISIBLE) {
            if (mNumberSearchView != null && mNumberSearchView.isShowing()) {
                return;
            }
            AdManager.getInstance().onDetach(bannerAdContainer);
        }
    }

    public final void updateAdVisibility(final boolean hasContactPermission) {
        // All three ad views are optional in the layout. If any one is missing, the method does
        // nothing and isAdShown keeps its value.
        if (nativeAdView == null || bannerAdContainer == null || adRootContainer == null) {
            return;
        }
        if (hasContactPermission && !AdConfig2.isAdRemoved()) {
            adRootContainer.setVisibility(View.VISIBLE);
            // isAdShown makes the launch happen once; later calls with the permission granted only
            // keep the area visible.
            if (!isAdShown) {
                AdLauncher.initTravelLocatorAd(this, nativeAdView, bannerAdContainer, "Adaptive_Contacts", new ContactAdListener(this));
                isAdShown = true;
            }
            // 搜索结果展示时暂停广告
            if (mNumberSearchView != null && mNumberSearchView.isShowing()) {
                pauseAd();
            }
        } else {
            // With no permission or with ads removed, the area is hidden, the banner is passed to
            // onBind, and isAdShown is cleared so a later call can launch the ad again.
            adRootContainer.setVisibility(View.GONE);
            if (bannerAdContainer != null) {
                AdManager bannerAdManager = AdManager.getInstance();
                bannerAdManager.onBind(bannerAdContainer);
            }
            isAdShown = false;
        }
    }

    public int getSpanCount() {
        return 2;
    }

    public final void onContactSelected(String number, String name, String uri, boolean returnResult, boolean fromSearch) {
        // A null number becomes an empty string, so the extras never hold null.
        if (number == null) {
            number = "";
        }
        // In return mode the number goes back as EXTRA_NUMBER with RESULT_OK and the activity
        // finishes; name, uri and fromSearch are ignored.
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_NUMBER", number);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ContactDetailActivity.class);
        intent.putExtra("EXTRA_NUMBER", number);
        // Empty or null names and null uris become "". For example, (null, null, null, false,
        // true) opens the detail page with three empty extras and logs search_click.
        intent.putExtra("EXTRA_NAME", TextUtils.isEmpty(name) ? "" : name);
        intent.putExtra("extra_uri", uri == null ? "" : uri);
        if (fromSearch) {
            AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_display", "search_click");
        } else {
            AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_display", "list_click");
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

}
