package map.ly.mobile.number.caller.id.blocker.fcm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stands in for FCM's start-up hook (Firebase's init provider starts FCM, which issues the token):
 * connects this app to FcmStandIn when the process starts. It serves no data.
 */
public final class FcmStandInProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        FcmStandIn.connect(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
