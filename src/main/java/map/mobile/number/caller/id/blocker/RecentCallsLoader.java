/*
 * Suspend lambda that reads the five most recent call-log rows for one exact number and returns
 * them as CallLogBean objects. It returns null only when the query gives no cursor, and an empty
 * list when nothing matches. On API 26 and later, the selection and sort go through a query Bundle
 * and the limit through a URI parameter. Older versions use selection and sort-order strings.
 * Reading the call log requires READ_CALL_LOG, without which the query throws SecurityException.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;

import java.io.Closeable;
import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean;

public final class RecentCallsLoader extends SuspendLambdaBase implements BinaryOperation {
  public final ContentResolver resolver;
  public final String number;

  public RecentCallsLoader(final ContentResolver resolver, final String number, final Continuation2 $completion) {
    super(2, $completion);
    this.resolver = resolver;
    this.number = number;
  }

  @Override
  public final Continuation2 create(final Object value, final Continuation2 completion) {
    return new RecentCallsLoader(resolver, number, completion);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((RecentCallsLoader) create((CoroutineScoped) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultKt.throwOnFailure(result);
    // Only these four columns are read, so each index below is found.
    final String[] projection = {"_id", "duration", "type", "date"};
    Cursor cursor;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final Bundle queryArgs = new Bundle();
      queryArgs.putString("android:query-arg-sql-selection", "number = ?");
      queryArgs.putStringArray("android:query-arg-sql-selection-args", new String[]{number});
      queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{"date"});
      // A direction of 1 means descending, so the newest calls come first, as DESC does on older
      // versions.
      queryArgs.putInt("android:query-arg-sort-direction", 1);
      // The limit travels as the "limit" URI query parameter, not in the Bundle.
      cursor = resolver.query(android.provider.CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "5").build(), projection, queryArgs, null);
    } else {
      final String[] selectionArgs = {
        number
      };
      // The limit is appended to the sort-order string as "LIMIT 5".
      cursor = resolver.query(CallLog.Calls.CONTENT_URI, projection, "number = ?", selectionArgs, "date DESC LIMIT 5");
    }
    ArrayList arrayList = null;
    if (cursor != null) {
      final Closeable closeable = (Closeable) cursor;
      try {
        final Cursor cr = (Cursor) closeable;
        final int column = cr.getColumnIndex("_id");
        final int index1 = cr.getColumnIndex("duration");
        final int index2 = cr.getColumnIndex("type");
        final int index3 = cr.getColumnIndex("date");
        arrayList = new ArrayList();
        while (cr.moveToNext()) {
          final long long1 = cr.getLong(column);
          final long long2 = cr.getLong(index1);
          final int int1 = cr.getInt(index2);
          final long long3 = cr.getLong(index3);
          // Only id, type, duration and date come from the row. Type is passed before duration,
          // not in the order read, and the other two fields get null and "".
          arrayList.add(new CallLogBean(long1, null, "", int1, long2, long3));
        }
      } catch (Throwable outerThrowable) {
        try {
          // On any failure, closeFinally receives the error so the cursor is closed, and the error
          // is then rethrown.
          throw outerThrowable;
        } finally {
          DataStoreHolder.closeFinally(closeable, outerThrowable);
        }
      }
      // On success the cursor is closed with no pending error before the list is returned.
      DataStoreHolder.closeFinally(closeable, null);
    }
    return arrayList;
  }
}
