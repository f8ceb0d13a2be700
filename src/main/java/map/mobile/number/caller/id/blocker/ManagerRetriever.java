package map.mobile.number.caller.id.blocker;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Finds or adds the root RequestManagerFragment of an activity's fragment manager. */
public final class ManagerRetriever {
    // not Glide's own tag: the fragment found under that one is of Glide's class
    public static final String FRAGMENT_TAG = "map.mobile.number.caller.id.blocker.RequestManagerFragment";
    public static final ManagerRetriever instance = new ManagerRetriever();
    // fragments added but not yet attached, so a second lookup before the commit runs finds them
    public final HashMap pendingFragments = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final synchronized RequestManagerFragment getFragment(FragmentManager fragmentManager) {
        RequestManagerFragment current = (RequestManagerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = (RequestManagerFragment) this.pendingFragments.get(fragmentManager);
            if (current == null) {
                current = new RequestManagerFragment();
                this.pendingFragments.put(fragmentManager, current);
                fragmentManager.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                this.handler.post(() -> {
                    synchronized (this) {
                        this.pendingFragments.remove(fragmentManager);
                    }
                });
            }
        }
        return current;
    }
}
