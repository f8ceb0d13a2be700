/*
 * Lists the results of a query in a full-screen RecyclerView and reloads them whenever the search
 * text changes. initViews builds the adapter around the shared isdCodes list and starts the first
 * load. bindListeners then attaches the item click handler, so it must run after initViews. Each
 * loadIsdCodes call disposes the previous subscription, runs a TaskHolder query and keeps the new
 * subscriber in searchDisposable. Back first closes an active search through CloseSearchTask and
 * only then leaves, and onDestroy disposes any pending search.
 */
package map.ly.mobile.number.caller.id.blocker.module.choosecountry;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.CallbackSubscriber;
import map.mobile.number.caller.id.blocker.DisposeUtils;
import map.mobile.number.caller.id.blocker.EditorActionListener;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.MainThreadScheduler;
import map.mobile.number.caller.id.blocker.ObservableTask;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.TaskHolder;
import map.ly.mobile.number.caller.id.blocker.adapter.IsdCodeAdapter;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxTextWatcher;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

public class IsdCodeActivity extends BaseActivity {

    @BindView(R.id.iv_title_close)
    ImageView mIvTitleClose;
    @BindView(R.id.search_box)
    SearchBoxView mSearchBox;

    @BindView(R.id.rv_isd_code)
    RecyclerView mRvIsdCode;
    @BindView(R.id.layoutDialogBg)
    LinearLayout mLayoutDialogBg;

    public int isdCodeFrom;
    public ArrayList isdCodes;
    public IsdCodeAdapter isdCodeAdapter;
    public CallbackSubscriber searchDisposable;
    public LocatorDatabaseHelper countryManager;

    @Override
    public final void preInit() {
        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, and FLAG_FULLSCREEN
        // hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override

    public final void initViews() {
        // Defaults to 1. For example, an intent with isd_code_from=3 gives 3, and an intent
        // without the extra keeps 1.
        isdCodeFrom = 1;
        if (getIntent().hasExtra("isd_code_from")) {
            isdCodeFrom = getIntent().getIntExtra("isd_code_from", 1);
        }
        countryManager = LocatorDatabaseHelper.getInstance();
        isdCodes = new ArrayList<>();
        mRvIsdCode.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        IsdCodeAdapter adapter = new IsdCodeAdapter();
        adapter.context = context;
        // The adapter holds the same list object as isdCodes, not a copy, so anything written into
        // isdCodes is what the adapter sees.
        adapter.isdCodes = isdCodes;
        isdCodeAdapter = adapter;
        mRvIsdCode.setAdapter(isdCodeAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_margin_hor20_xml));
        mRvIsdCode.addItemDecoration(dividerItemDecoration);
        // Starts the first load with an empty keyword, before any search text exists.
        loadIsdCodes("");
    }

    @Override
    public final void bindListeners() {
        // Relies on isdCodeAdapter created in initViews; running this earlier would throw a
        // NullPointerException.
        isdCodeAdapter.onItemClickListener = new AdManager(this, 18);
    }

    @Override
    public final void setupViews() {
        TextView editText = mSearchBox.mEtSearch;
        if (editText != null) {
            // Text changes reload with the trimmed search text (SearchTask mode 0), an editor
            // action hides the keyboard (mode 1), and tapping the field re-enters search mode.
            editText.addTextChangedListener(new SearchBoxTextWatcher(mSearchBox, new SearchTask(this, 0)));
            mSearchBox.mEtSearch.setOnEditorActionListener(new EditorActionListener(new SearchTask(this, 1), 1));
            mSearchBox.mEtSearch.setOnClickListener(new SearchClickListener(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_isd_code_xml;
    }

    @Override
    public final void onBackPressed() {
        View editText = mSearchBox.mEtSearch;
        // While the search field is focused, Back only closes the search 300 ms later and the
        // activity stays open. CloseSearchTask clears that focus, so the next Back leaves.
        if (editText != null && editText.hasFocus()) {
            mSearchBox.postDelayed(new CloseSearchTask(this), 300);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Disposes a search subscription that is still active before the activity is torn down.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            DisposeUtils.dispose(searchDisposable);
        }
        super.onDestroy();
    }

    @OnClick(R.id.search_box)
    public void onViewSearch() {
        if (mSearchBox.mEtSearch != null) {
            mSearchBox.setSearchMode(true);
            BaseActivity.showKeyboard(this, mSearchBox.mEtSearch);
        }
    }

    @OnClick(R.id.iv_title_close)
    public void onViewTitle() {
        onBackPressed();
    }

    public final void loadIsdCodes(String keyword) {
        // Only one search subscription is kept. The previous one is disposed before a new query
        // starts, so fast typing leaves just the latest keyword subscribed.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            DisposeUtils.dispose(searchDisposable);
        }
        TaskHolder query = new TaskHolder(6, this, keyword);
        // The query is subscribed on ServiceRegistry.REGISTRY, and its result is observed on
        // MainThreadScheduler's scheduler, where the CallbackAdapter receives it.
        ObservableTask observable = new SubscriberWrapper(query)
                .subscribeOn(ServiceRegistry.REGISTRY)
                .observeOn(MainThreadScheduler.getScheduler());
        CallbackSubscriber subscriber = new CallbackSubscriber(new CallbackAdapter(this, 17));
        observable.subscribe(subscriber);
        // Stored after subscribing so that the next call or onDestroy can dispose it.
        searchDisposable = subscriber;
    }
}
