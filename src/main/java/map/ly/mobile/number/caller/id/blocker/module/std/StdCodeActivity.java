/*
 * Shows STD (area) codes from the bundled locator database, one country at a time. initViews loads
 * every country that has at least one StdCode row into countryList, selects the default country
 * from preferences and lists its areas. One RecyclerView switches between the country adapter and
 * the area adapter as the pull-down opens and closes. Picking a country calls setIsdCode and posts
 * a StdCodeRunnable. Typing, the keyboard action and focus on the search box reach this page
 * through the listeners set in setupListeners. Both lists are filled in place and shared with
 * their adapters.
 */
package map.ly.mobile.number.caller.id.blocker.module.std;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.adapter.StdCodeAdapter;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxTextWatcher;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.EditorActionListener;
import map.mobile.number.caller.id.blocker.FocusChangeHandler;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.R;

/**
 * STD (area) codes of a country from locator.db's StdCode table: the pull-down picks the country,
 * the search box filters areas by name or code.
 */
public class StdCodeActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;

    public ImageView mIvBack;
    public RecyclerView mRvAreaCode;
    public ImageView mIvPulldown;
    public TextView mTvIsdCode;
    public RelativeLayout mRlPulldown;
    public ProgressBar mProgressIndeterminate;
    public SearchBoxView mSearchBox;
    public ConstraintLayout mHolderNativeAdViewAd;
    public Button mBtnAd;

    /**
     * Remembered so the same filter can be applied again when the list is reloaded.
     */
    public String keyword = "";
    /** The chosen country's {country_short, isd_code}. */
    public String[] selectedItem;
    /**
     * Rows are String arrays: countryList holds {country_full, "+" + isd_code, country_short} and
     * codeList holds {area_name, area_code}. The adapters hold these same lists, so they are
     * cleared and refilled, never replaced.
     */
    public final ArrayList codeList = new ArrayList();
    public final ArrayList countryList = new ArrayList();
    public StdCodeAdapter stdCodeAdapter;
    public StdCodeAdapter countryAdapter;
    public boolean shouldTrackInput = true;
    public boolean trackSearchClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_std_code_xml;
    }

    @Override
    public void initViews() {
        mRvAreaCode.setLayoutManager(new LinearLayoutManager(this));
        stdCodeAdapter = new StdCodeAdapter(codeList);
        countryAdapter = new StdCodeAdapter(countryList);
        // The clicked view's tag is taken as its countryList row. row[1] is the ISD code with its
        // plus and row[2] the short name, matching setIsdCode's parameter order.
        countryAdapter.onItemClick = view -> {
            String[] row = (String[]) view.getTag();
            setIsdCode(row[1], row[2]);
            mRvAreaCode.post(new StdCodeRunnable(this, 1));
        };
        // The join keeps only countries that have area codes, distinct collapses each one to one
        // row, and the rows are ordered by full name.
        Cursor cursor = LocatorDatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "select distinct IsdCode.country_full, IsdCode.isd_code, IsdCode.country_short from IsdCode"
                        + " join StdCode on StdCode.country_short = IsdCode.country_short order by IsdCode.country_full",
                null);
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                countryList.add(new String[]{cursor.getString(0), "+" + cursor.getString(1), cursor.getString(2)});
            }
        } finally {
            cursor.close();
        }
        // The stored ISD code has no plus, so one is added. With nothing stored, the page opens on
        // "US +1".
        setIsdCode("+" + AppUtils3.getStringPref(this, "KEY_DEFAULT_ISD_CODE", "1"),
                AppUtils3.getStringPref(this, "KEY_DEFAULT_COUNTRY_SHORT", "US"));
        // The page starts closed, showing areas, and search with the current keyword fills that
        // list.
        showPulldown(false);
        search(keyword);
    }

    @Override
    public void setupListeners() {
        mSearchBox.mEtSearch.addTextChangedListener(new SearchBoxTextWatcher(mSearchBox, new StdCodeRunnable(this, 5)));
        mSearchBox.mEtSearch.setOnEditorActionListener(new EditorActionListener(new StdCodeRunnable(this, 6), 1));
        mSearchBox.mEtSearch.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
    }

    /** Shows the country, for example "US +1", whose codes are listed. */
    public void setIsdCode(String isdCode, String countryShort) {
        // Stored as {countryShort, isdCode}, the reverse of the argument order, because search
        // binds selectedItem[0] as country_short.
        selectedItem = new String[]{countryShort, isdCode};
        mTvIsdCode.setText(countryShort + " " + isdCode);
    }

    /** Lists the chosen country's areas whose name or code contains the keyword. */
    public void search(String keyword) {
        this.keyword = keyword;
        codeList.clear();
        // Null only before the first setIsdCode; in that case the area list is just emptied and
        // redrawn.
        if (selectedItem != null) {
            // The keyword is bound as an argument wrapped in percent signs, so typing 22 matches
            // code 0225 or any name containing "22".
            String like = "%" + keyword + "%";
            Cursor cursor = LocatorDatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                    "select area_name, area_code from StdCode where country_short = ?"
                            + " and (area_name like ? or area_code like ?) order by area_name",
                    new String[]{selectedItem[0], like, like});
            try {
                while (cursor.moveToNext()) {
                    codeList.add(new String[]{cursor.getString(0), cursor.getString(1)});
                }
            } finally {
                cursor.close();
            }
        }
        // Runs even while the country adapter is showing, so the area list is already current when
        // the pull-down closes.
        stdCodeAdapter.notifyDataSetChanged();
    }

    /** Open: the list shows the countries to pick from; closed: the areas. */
    public void showPulldown(boolean open) {
        // The arrow is turned 180 degrees while the country list is open.
        mIvPulldown.setRotation(open ? 180f : 0f);
        mRvAreaCode.setAdapter(open ? countryAdapter : stdCodeAdapter);
    }

    /** Back and the pull-down row. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            // Any view other than back toggles the list: it opens the countries if areas are
            // showing and closes them if countries are.
            showPulldown(mRvAreaCode.getAdapter() != countryAdapter);
        }
    }

    /** The search box: focus the field and show the keyboard. */
    public void onViewClicked() {
        // The runnable is posted to the view's queue, so it runs after this click handler and the
        // switch to search mode.
        mSearchBox.setSearchMode(true);
        mSearchBox.post(new StdCodeRunnable(this, 4));
    }
}
