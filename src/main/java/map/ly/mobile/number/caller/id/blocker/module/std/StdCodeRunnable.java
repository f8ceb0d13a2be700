/*
 * Bundles nine small UI actions for StdCodeActivity into one Runnable chosen by caseIndex, so the
 * activity can post them now or after a delay. Some actions search, open or close the area-code
 * pulldown, or reset the list. Others move focus and the soft keyboard on the search box's text
 * field. Actions that touch the pulldown first check mRlPulldown, which the view binding's unbind
 * nulls, so a runnable that fires after unbinding does nothing. Action 4 posts action 7 after 300
 * ms when it fails to take focus.
 */
package map.ly.mobile.number.caller.id.blocker.module.std;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.ly.mobile.number.caller.id.blocker.adapter.StdCodeAdapter;

public final class StdCodeRunnable implements Runnable {
    /**
     * Selects the action in run. Values outside 0 to 8 fall to the default branch, which does the
     * same as case 1.
     */
    public final int caseIndex;
    public final StdCodeActivity activity;

    public StdCodeRunnable(StdCodeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StdCodeActivity activity;
        switch (caseIndex) {
            default:
                activity = this.activity;
                if (activity.mRlPulldown != null) {
                    // Searches the activity's stored keyword, then closes the pulldown.
                    activity.search(activity.keyword);
                    activity.showPulldown(false);
                }
                break;
            case 1:
                activity = this.activity;
                if (activity.mRlPulldown != null) {
                    activity.search(activity.keyword);
                    activity.showPulldown(false);
                }
                break;
            case 2:
                activity = this.activity;
                if (activity.mRlPulldown != null) {
                    // Resets to an empty selection. The cleared codeList is handed to the adapter
                    // as its data, both adapters redraw, the pulldown closes and the code shows +1
                    // with US.
                    activity.selectedItem = null;
                    activity.codeList.clear();
                    StdCodeAdapter adapter = activity.stdCodeAdapter;
                    adapter.dataList = activity.codeList;
                    adapter.notifyDataSetChanged();
                    activity.countryAdapter.notifyDataSetChanged();
                    activity.showPulldown(false);
                    activity.setIsdCode("+1", "US");
                }
                break;
            case 3:
                activity = this.activity;
                activity.mSearchBox.mEtSearch.clearFocus();
                activity.mSearchBox.mEtSearch.setFocusable(false);
                PhoneUtils.hideKeyboard(activity.mSearchBox.mEtSearch);
                break;
            case 4:
                activity = this.activity;
                View etSearch = activity.mSearchBox.mEtSearch;
                if (etSearch != null) {
                    etSearch.requestFocus();
                    // "input_method" is the name behind Context.INPUT_METHOD_SERVICE. The keyboard
                    // is toggled only when the input method reports itself active.
                    InputMethodManager imm = (InputMethodManager) activity.context.getSystemService("input_method");
                    if (imm.isActive()) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    activity.mSearchBox.mEtSearch.setEnabled(true);
                    if (!activity.mSearchBox.mEtSearch.hasFocus()) {
                        // Retry focusing once the view is ready
                        activity.mSearchBox.mEtSearch.postDelayed(new StdCodeRunnable(activity, 7), 300L);
                    }
                }
                break;
            case 5:
                activity = this.activity;
                // The event is sent once and the flag is cleared, so later searches are not
                // tracked until the activity sets the flag again.
                if (activity.shouldTrackInput) {
                    AnalyticsHelper.trackKeyValueEvent("std_code_page_click", "enter_num");
                    activity.shouldTrackInput = false;
                }
                // Searches the typed text with outer spaces removed, so "  212 " searches "212".
                activity.search(activity.mSearchBox.mEtSearch.getText().toString().trim());
                break;
            case 6:
                // Hides the keyboard through the search box view rather than through its text
                // field.
                PhoneUtils.hideKeyboard(this.activity.mSearchBox);
                break;
            case 7:
                activity = this.activity;
                View v = activity.mSearchBox.mEtSearch;
                if (v != null) {
                    v.requestFocus();
                    // Unlike case 4, this shows the keyboard directly instead of toggling it, and
                    // it posts no further retry.
                    DensityUtils.showSoftInput(activity.context, activity.mSearchBox.mEtSearch);
                    activity.mSearchBox.mEtSearch.setEnabled(true);
                }
                break;
            case 8:
                activity = this.activity;
                if (activity.mRlPulldown != null) {
                    // Only opens the pulldown and runs no search.
                    activity.showPulldown(true);
                }
                break;
            case 0:
                activity = this.activity;
                if (activity.mRlPulldown != null) {
                    // Searches the keyword but leaves the pulldown as it is.
                    activity.search(activity.keyword);
                }
                break;
        }
    }
}
