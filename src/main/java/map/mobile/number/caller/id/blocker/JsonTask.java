package map.mobile.number.caller.id.blocker;

import android.os.AsyncTask;

/**
 * A background step of the ad-measurement view-tree walk; helper holds the walk's last published
 * tree (in target). Subclasses hand their string result to onResult.
 */
public abstract class JsonTask extends AsyncTask<Object, Void, Object> {
    public final ServiceHelper helper;

    public JsonTask(ServiceHelper helper) {
        this.helper = helper;
    }

    /** Receives the step's result on the main thread; the base step has nothing more to do. */
    public void onResult(String result) {
    }
}
