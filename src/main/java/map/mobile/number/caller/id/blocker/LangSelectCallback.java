package map.mobile.number.caller.id.blocker;

import android.content.Intent;

import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;

/**
 * Told when the language page's choice is saved. Kind 2 (changed from home) restarts home in the
 * new language; kind 3 (first-run flow) goes on to the permission step, through the splash when
 * the language changed so every screen opens in it.
 */
public final class LangSelectCallback {
    public final LangSelectActivity activity;
    public final int kind;

    public LangSelectCallback(LangSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onLocaleSaved(boolean changed) {
        if (kind == 3) {
            new AdManager(activity, 0).onToggle(!changed);
            return;
        }
        if (changed) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
