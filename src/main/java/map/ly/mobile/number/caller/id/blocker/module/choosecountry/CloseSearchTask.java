/*
 * Leaves search mode on the IsdCodeActivity search box when run: the field drops focus and stops
 * being focusable, search mode is switched off, and the keyboard is hidden.
 */
package map.ly.mobile.number.caller.id.blocker.module.choosecountry;

import map.mobile.number.caller.id.blocker.PhoneUtils;

public final class CloseSearchTask implements Runnable {

    public final IsdCodeActivity activity;

    public CloseSearchTask(IsdCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSearchBox.mEtSearch.clearFocus();
        activity.mSearchBox.mEtSearch.setFocusable(false);
        activity.mSearchBox.setSearchMode(false);
        PhoneUtils.hideKeyboard(activity.mSearchBox.mEtSearch);
    }
}
