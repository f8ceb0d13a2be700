package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import map.mobile.number.caller.id.blocker.R;

/**
 * A search field: a search icon, the text field and a close icon that clears it. In search mode
 * the field takes input; out of it the box only shows its hint.
 */
public class SearchBoxView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    public ImageView mIvSearch;
    public EditText mEtSearch;
    public ImageView mIvClose;
    public LinearLayout mLlSearchBox;

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_box, this, true);
        ButterKnife.bind(this, this);
        setSearchMode(false);
    }

    public void setSearchMode(boolean searching) {
        mEtSearch.setFocusable(searching);
        mEtSearch.setFocusableInTouchMode(searching);
        if (searching) {
            mEtSearch.requestFocus();
        }
    }

    public void setSearching(boolean searching) {
        setSearchMode(searching);
    }

    /** The close icon: empties the field. */
    public void onViewClicked(View view) {
        mEtSearch.setText("");
    }
}
