package map.ly.mobile.number.caller.id.blocker.module.choosecountry;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

/**
 * Click listener for the search box that activates search mode and shows keyboard.
 *
 * <p>Enables smooth UI transition from static view to editable search field.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final IsdCodeActivity activity;

    /**
     * Constructor.
     *
     * @param activity The outer activity instance to access search box and context
     */
    public SearchClickListener(IsdCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Activate search mode
        activity.mSearchBox.setSearchMode(true);
        // Same steps as IsdCodeActivity.onViewSearch without its null check. This listener is only
        // attached when mEtSearch is non-null.
        BaseActivity.showKeyboard(activity.context, activity.mSearchBox.mEtSearch);
    }
}
