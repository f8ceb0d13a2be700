/*
 * Checks whether caller-screen features are still at their defaults and emits the answer as a
 * boolean. It also acts as a loader factory that builds a context-bound loader.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.database.Cursor;


public final class CallScreenCheckTask
implements ModelLoaderFactory,
ResultSource {
    public final Context context;

    public CallScreenCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public Decoder build(MultiModelLoaderFactory registry) {
        return new ContextLoader(this.context, 2);
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        boolean callScreen = AppUtils3.getBooleanPref(this.context, "call_screen", false);
        boolean showAfterCallDetails = AppUtils3.getBooleanPref(this.context, "show_after_call_details", false);
        boolean flashClosed = AppUtils3.getStringPref(this.context, "flash_alert_mode", "close").equals("close");
        // Maps the boost degree from its 72-based range onto a 0–100 percentage, truncated by the
        // int cast. For example, 72 gives 0, 288 gives 100, and 73 gives 0.46, which truncates to
        // 0.
        int boostPercent = (int)((AppUtils3.getBoostDegree(this.context) - 72.0f) * 1.0f / 216.0f * 100.0f);
        Cursor cursor = LocatorDatabaseHelper.getInstance().getReadableDatabase().rawQuery("select * from BlockNumber", null);
        // moveToFirst is true only when BlockNumber holds at least one row, so any blocked number
        // counts as a change.
        boolean hasBlockedNumbers = cursor.moveToFirst();
        cursor.close();
        int changed = 1;
        if (!callScreen && !showAfterCallDetails && flashClosed && boostPercent == 0 && !hasBlockedNumbers) {
            changed = 0;
        }
        // Emits true only when every setting is off or at its default and no blocked numbers
        // exist.
        emitter.emit(changed == 0);
    }
}
