package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in shared preferences under queueName, joined by itemSeparator. */
public final class PrefsQueue {
    public final SharedPreferences preferences;
    public final String queueName;
    public final String itemSeparator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public PrefsQueue(SharedPreferences preferences, String queueName, String itemSeparator) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
