package map.ly.mobile.number.caller.id.blocker.module.choosecountry;

import map.mobile.number.caller.id.blocker.PhoneUtils;

/**
 * Shared by the text watcher and the editor-action listener. The mode chooses what runs.
 */
public final class SearchTask implements Runnable {
    public final int mode;
    public final IsdCodeActivity activity;

    /**
     * Creates a new SearchTask.
     *
     * @param activity The outer activity instance to access its members
     * @param mode     The operation mode: 0 for text search, else for hiding keyboard
     */
    public SearchTask(IsdCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Determine operation based on mode
        switch (mode) {
            case 0:
                // Get search text from EditText and filter list
                String searchText = activity.mSearchBox.mEtSearch.getText().toString().trim();
                activity.loadIsdCodes(searchText);
                break;

            // Every mode other than 0 hides the keyboard, so a new mode needs its own case.
            default:
                // Hide keyboard after search input
                PhoneUtils.hideKeyboard(activity.mSearchBox);
                break;
        }
    }
}
