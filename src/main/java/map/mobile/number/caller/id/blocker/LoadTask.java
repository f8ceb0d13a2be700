/*
 * AsyncTask base: onPostExecute casts the result to String and calls onResult, which clears the
 * listener's extra and schedules its next step.
 */
package map.mobile.number.caller.id.blocker;

import android.os.AsyncTask;

public abstract class LoadTask extends AsyncTask {
    public final AdUnit request;
    public Dispatcher2 listener;

    public LoadTask(AdUnit request) {
        this.request = request;
    }

    public void onResult(String str) {
        Dispatcher2 dispatcher = this.listener;
        // Without a listener this does nothing, and the string is not used here.
        if (dispatcher != null) {
            dispatcher.extra = null;
            dispatcher.scheduleNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        onResult((String) obj);
    }
}
