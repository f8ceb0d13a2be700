/*
 * Runs a substring search over the IsdCode table when subscribed and emits all matches as one
 * list, then completes.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;

/**
 * Kind 6: the country picker's query. Emits every IsdCode row whose name, code or calling code
 * contains the keyword, by name, each as {country_short, country_full, isd_code}.
 */
public final class TaskHolder implements Source {
    public final int kind;
    public final IsdCodeActivity activity;
    public final String keyword;

    public TaskHolder(int kind, IsdCodeActivity activity, String keyword) {
        this.kind = kind;
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        // The same pattern is bound to all three placeholders; "91" gives "%91%". Any % or _ in
        // keyword also acts as a wildcard.
        String like = "%" + keyword + "%";
        ArrayList<String[]> codes = new ArrayList<>();
        Cursor cursor = activity.countryManager.getReadableDatabase().rawQuery(
                "select country_short, country_full, isd_code from IsdCode where country_full like ?"
                        + " or country_short like ? or isd_code like ? order by country_full",
                new String[]{like, like, like});
        // finally closes the cursor even if reading a row throws, in which case nothing is
        // emitted.
        try {
            while (cursor.moveToNext()) {
                codes.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } finally {
            cursor.close();
        }
        // No matches still emits an empty list before completing.
        emitter.onNext(codes);
        emitter.onComplete();
    }
}
