/*
 * Runs the callback on every text change of the search box, then shows the box's close icon while
 * the text is non-empty and removes it from layout (GONE) once the text is empty.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchBoxTextWatcher implements TextWatcher {
    public final SearchBoxView searchBox;
    public final Runnable callback;

    public SearchBoxTextWatcher(SearchBoxView searchBox, Runnable callback) {
        this.searchBox = searchBox;
        this.callback = callback;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The callback runs before the icon update, so it sees the close icon as it was before
        // this change.
        callback.run();
        if (s.length() > 0) {
            searchBox.mIvClose.setVisibility(View.VISIBLE);
        } else {
            searchBox.mIvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
