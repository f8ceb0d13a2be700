/*
 * Queries the system call log provider with a fixed six-column projection, filtering by exact
 * number when one is given, sorted by date descending, and maps each row into a CallLogBean.
 */
package map.mobile.number.caller.id.blocker

import android.content.ContentResolver
import android.provider.CallLog
import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean

/**
 * Reads call-log rows newest first, all of them or only those of one number; null when the
 * provider gives no cursor.
 */
class CallLogQuery(private val resolver: ContentResolver, private val number: String? = null) {
    fun load(): List<CallLogBean>? {
        val projection = arrayOf(
            CallLog.Calls._ID, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.DATE
        )
        // Selection and argument are null together, giving the whole log; a number is passed as a
        // bound argument, not spliced into the SQL text.
        val selection = if (number == null) null else CallLog.Calls.NUMBER + " = ?"
        val args = if (number == null) null else arrayOf(number)
        val cursor = resolver.query(CallLog.Calls.CONTENT_URI, projection, selection, args,
            CallLog.Calls.DATE + " DESC") ?: return null
        val list = ArrayList<CallLogBean>()
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                // Column indexes follow the projection order; a null number becomes an empty
                // string.
                list.add(CallLogBean(it.getLong(0), it.getString(1), it.getString(2) ?: "",
                    it.getInt(3), it.getLong(4), it.getLong(5)))
            }
        }
        return list
    }
}
