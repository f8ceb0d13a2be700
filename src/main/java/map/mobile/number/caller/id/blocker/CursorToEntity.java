/*
 * Advances a query Cursor by one row and pairs that row's first column with the fixed sourceId in
 * a TimeSpan.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;

public final class CursorToEntity implements ValueMapper {
   public final long sourceId;

   public CursorToEntity(long sourceId) {
      super();
      this.sourceId = sourceId;
   }

   @Override
   public final Object apply(Object value) {
      Cursor cursor = (Cursor) value;
      cursor.moveToNext();
      long localId = cursor.getLong(0);
      return new TimeSpan(localId, this.sourceId);
   }
}
