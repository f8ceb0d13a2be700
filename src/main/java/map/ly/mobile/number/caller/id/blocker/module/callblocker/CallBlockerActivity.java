/*
 * Shows the numbers stored in the local BlockNumber table, newest block first, with a small native
 * ad and two controls that open the add-number flow. initData must run before the list or
 * analytics code, since both use dbHelper and blockedNumbers. loadBlockedNumbers fills the shared
 * list, swaps in a new adapter and toggles the empty state. It runs again after every activity
 * result, so numbers added on another screen show up on return. Each add control passes a position
 * to BlockerAddAction so the add popup opens next to the control that was tapped.
 */
package map.ly.mobile.number.caller.id.blocker.module.callblocker;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.BlockerAddAction;
import map.mobile.number.caller.id.blocker.ActivityStopHelper;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdVariantHandler;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.CallBlockerClickListener2;
import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SplitterLayoutParams;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.ly.mobile.number.caller.id.blocker.adapter.CallerBlockerNumberAdapter;
import map.ly.mobile.number.caller.id.blocker.bean.BlockNumberBean;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.utils.NoLastDivider;

public class CallBlockerActivity extends BaseActivity {

    /**
     * Passed to AdVariantHandler when the small native ad is requested.
     */
    public static final int defaultCode = 0;

    @BindView(R.id.cl_control)
    ConstraintLayout mClControl;
    @BindView(R.id.unifiedNativeAdView_holder_ad)
    ConstraintLayout mHolderNativeAdViewAd;
    @BindView(R.id.btn_ad)
    Button mBtnAd;
    @BindView(R.id.btn_block_add_phone)
    Button mBtnBlockAddPhone;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cl_toolbar)
    LinearLayout mClToolbar;
    @BindView(R.id.rv_call_blocker)
    RecyclerView mRvCallBlocker;
    @BindView(R.id.cl_act_block)
    View mRoot;
    @BindView(R.id.view_shaper)
    View mViewShaper;
    @BindView(R.id.group_no_phone)
    Group groupNoPhone;

    /**
     * Set from outside this class; blockerDialog is only dismissed here.
     */
    public EditText nameEditText;
    public EditText phoneEditText;
    public AlertDialogWrapper blockerDialog;

    public CallerBlockerNumberAdapter adapter;
    public LocatorDatabaseHelper dbHelper;
    public ArrayList<BlockNumberBean> blockedNumbers;
    public TextView titleView;

    @Override
    public final void initData() {
        dbHelper = LocatorDatabaseHelper.getInstance();
        blockedNumbers = new ArrayList<>();
    }

    @Override
    public final void trackPageDisplay() {
        // Uses the list as it stands at call time, so it reports "without_number" if loading has
        // not yet filled it.
        if (blockedNumbers.isEmpty()) {
            AnalyticsHelper.trackKeyValueEvent("call_blocker_page_display", "without_number");
        } else {
            AnalyticsHelper.trackKeyValueEvent("call_blocker_page_display", "with_number");
        }
    }

    @Override
    public final void setupListeners() {
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        // Both ad views share one listener class and are told apart by the index, 0 for the holder
        // and 1 for the button.
        mHolderNativeAdViewAd.setOnClickListener(new CallBlockerClickListener2(this, 0));
        mBtnAd.setOnClickListener(new CallBlockerClickListener2(this, 1));
        AdLauncher.showSmallNativeAd(this, mHolderNativeAdViewAd, "NavSmall_CallBlocker", new AdVariantHandler(defaultCode));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_block_xml;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadBlockedNumbers();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The dialog is dismissed only when the activity is really finishing, so it stays up
        // across a pause that does not leave the screen.
        if (blockerDialog != null && isFinishing()) {
            blockerDialog.dismiss();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityStopHelper.handleStop(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.btn_block_add_phone})
    public void onViewClicked(View view) {
        SplitterLayoutParams layoutParams;
        int id = view.getId();
        // Both add controls log the same event and hand BlockerAddAction to runWithPermissions
        // with the runtime permission list, differing only in where the popup sits.
        if (id == R.id.btn_block_add_phone) {
            int[] iArr = new int[2];
            mBtnBlockAddPhone.getLocationOnScreen(iArr);
            // The bottom offset is the root height minus the control's top on screen plus 12dp, so
            // the popup's bottom edge sits just above the control. Example: root 2000px, control
            // top at 1700px, 12dp = 36px at density 3, giving 336px.
            int y = mRoot.getHeight() - iArr[1] + DensityUtils.dpToPx(12.0f);
            int marginEnd = 0;
            // A bias of 0.5 with no end margin centres the popup over the wide button.
            layoutParams = new SplitterLayoutParams(0.5f, marginEnd, y);
            AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number");
            runWithPermissions(PermissionUtils.runtimePermissions, false, new BlockerAddAction(this, layoutParams));
        } else {
            if (id != R.id.iv_add) {
                if (id == R.id.iv_back) {
                    onBackPressed();
                }
            } else {
                int[] iArr = new int[2];
                mIvAdd.getLocationOnScreen(iArr);
                int y = mRoot.getHeight() - iArr[1] + DensityUtils.dpToPx(12.0f);
                int marginEnd = DensityUtils.dpToPx(20.0f);
                // A bias of 1.0 pushes the popup to the end edge, and the 20dp end margin keeps it
                // under the toolbar icon.
                layoutParams = new SplitterLayoutParams(1.0f, marginEnd, y);
                AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number");
                runWithPermissions(PermissionUtils.runtimePermissions, false, new BlockerAddAction(this, layoutParams));
            }
        }
    }

    @Override
    public final void setupRecyclerView() {
        mRvCallBlocker.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The divider drawable is required; if the resource returns null, an
        // IllegalArgumentException is thrown and the list is never loaded.
        NoLastDivider noLastDivider = new NoLastDivider(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_margin_hor_l16r8_xml);
        if (drawable != null) {
            noLastDivider.dividerDrawable = drawable;
            mRvCallBlocker.addItemDecoration(noLastDivider);
            // The first load runs only after the layout manager and decoration are in place.
            loadBlockedNumbers();
            return;
        }
        throw new IllegalArgumentException("Drawable cannot be null.");
    }

    public final void loadBlockedNumbers() {
        // Cleared first so that reloads after an activity result do not duplicate rows.
        blockedNumbers.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The SQL ordering, not the adapter, gives the newest-first order.
        Cursor cursor = db.rawQuery("select * from BlockNumber order by block_time desc;", null);
        try {
            // An empty table makes moveToFirst false, which leaves the list empty and leads to the
            // empty-state branch below.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // Columns are looked up by name, so the query's column order does not matter.
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    String blockTime = cursor.getString(cursor.getColumnIndex("block_time"));
                    BlockNumberBean blockNumberBean = new BlockNumberBean(name, number, blockTime);
                    blockedNumbers.add(blockNumberBean);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Each load builds a fresh adapter over the same list object and attaches the click
        // listener to it again.
        CallerBlockerNumberAdapter numberAdapter = new CallerBlockerNumberAdapter();
        numberAdapter.numbers = blockedNumbers;
        adapter = numberAdapter;
        mRvCallBlocker.setAdapter(numberAdapter);
        adapter.onItemClickListener = new CallbackAdapter(this, 5);
        if (blockedNumbers.isEmpty()) {
            // With no numbers, the padding is removed, the add icon is hidden and the empty-state
            // group is shown, so the big button is the only add control.
            mRvCallBlocker.setPadding(0, 0, 0, 0);
            mIvAdd.setVisibility(View.GONE);
            groupNoPhone.setVisibility(View.VISIBLE);
        } else {
            // The 11 is in raw pixels, not dp.
            mRvCallBlocker.setPadding(0, 11, 0, 11);
            mIvAdd.setVisibility(View.VISIBLE);
            groupNoPhone.setVisibility(View.GONE);
        }
    }
}
