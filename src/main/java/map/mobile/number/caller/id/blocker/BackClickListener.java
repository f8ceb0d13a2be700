package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

/** Click listener of the view bindings' back and close buttons: kind 3 is SearchBoxView's close icon, the other kinds an activity's back button. */
public final class BackClickListener extends ClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((SearchBoxView) target).onViewClicked(view);
        } else {
            ((Activity) target).onBackPressed();
        }
    }
}
