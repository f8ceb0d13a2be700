package map.mobile.number.caller.id.blocker;

import android.view.View;

/** Base of the generated view-binding click listeners: each subclass routes onClick to its target. */
public abstract class ClickListener implements View.OnClickListener {
}
