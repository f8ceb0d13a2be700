/*
 * Probes write access to a system content provider by inserting a probe row and usually deleting
 * it again. mode picks the provider: 1 for voicemail, 2 for the call log, and any other value for
 * contacts data. The same object also acts as a loader factory, handing itself to UriModelLoader2
 * and its resolver to UriDataFetcher, and it looks up image thumbnail paths. Only the two-argument
 * constructor sets resolver, so every method using it needs an instance built that way.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.VoicemailContract;
import android.text.TextUtils;


public final class WritePermissionChecker implements UriFetcherFactory, ModelLoaderFactory, ModelLoaderFactoryProvider {
    public final int mode;
    public ContentResolver resolver;
    public static final String[] dataProjection = {"_data"};

    public WritePermissionChecker(int i) {
        this.mode = i;
    }

    @Override
    public final Decoder build(MultiModelLoaderFactory factory) {
        return new UriModelLoader2(this);
    }

    @Override
    public final TaskHandle build(Uri uri) {
        return new UriDataFetcher(this.resolver, uri, 1);
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        String[] strArr = {uri.getLastPathSegment()};
        // The image id is the uri's last path segment, so .../media/42 queries image_id 42. Kind 1
        // is MediaStore's mini thumbnail kind.
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, "kind = 1 AND image_id = ?", strArr, null);
    }

    public WritePermissionChecker(ContentResolver contentResolver, int i) {
        this.mode = i;
        this.resolver = contentResolver;
    }

    // Probes write access by inserting a dummy voicemail, call log entry or contact name.
    public final boolean hasWritePermission() {
        switch (this.mode) {
            // Voicemail probe: returns true only if deleting the newly inserted row by its id
            // removes at least one row.
            case 1:
                ContentResolver contentResolver = this.resolver;
                try {
                    Uri uri = VoicemailContract.Voicemails.CONTENT_URI;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("date", Long.valueOf(System.currentTimeMillis()));
                    contentValues.put("number", "1");
                    contentValues.put("duration", 1);
                    contentValues.put("source_package", "permission");
                    contentValues.put("source_data", "permission");
                    contentValues.put("is_read", 0);
                    if (contentResolver.delete(uri, "_id=?", new String[]{Long.toString(ContentUris.parseId(contentResolver.insert(uri, contentValues)))}) <= 0) {
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        return true ^ message.toLowerCase().contains("add_voicemail");
                    }
                    return false;
                }
            // Call log probe: success means the insert returned a positive id. Cleanup deletes by
            // number, so it removes every call log row whose number is "1", and it runs whether
            // the insert succeeded or threw.
            case 2:
                ContentResolver contentResolver2 = this.resolver;
                Uri uri2;
                boolean z;
                try {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("type", 1);
                    contentValues2.put("number", "1");
                    contentValues2.put("date", 20080808);
                    contentValues2.put("new", "0");
                    uri2 = CallLog.Calls.CONTENT_URI;
                    z = ContentUris.parseId(contentResolver2.insert(uri2, contentValues2)) > 0;
                } catch (Throwable th) {
                    contentResolver2.delete(CallLog.Calls.CONTENT_URI, "number=?", new String[]{"1"});
                    throw th;
                }
                contentResolver2.delete(uri2, "number=?", new String[]{"1"});
                return z;
            // Contacts probe: the path taken depends on whether a structured-name row with data1
            // "PERMISSION" already exists.
            default:
                Uri uri3 = ContactsContract.Data.CONTENT_URI;
                Cursor query = this.resolver.query(uri3, new String[]{"raw_contact_id"}, "mimetype=? and data1=?", new String[]{"vnd.android.cursor.item/name", "PERMISSION"}, null);
                // If the query cannot return a cursor, write access counts as absent.
                if (query == null) {
                    return false;
                }
                boolean moveToFirst = query.moveToFirst();
                ContentResolver contentResolver3 = this.resolver;
                if (moveToFirst) {
                    // An existing "PERMISSION" name row is reused, and its raw contact gets a
                    // new name row that is removed again. The cursor is closed before the insert.
                    long j = query.getLong(0);
                    query.close();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("raw_contact_id", Long.valueOf(j));
                    contentValues3.put("data1", "PERMISSION");
                    contentValues3.put("data2", "PERMISSION");
                    contentValues3.put("mimetype", "vnd.android.cursor.item/name");
                    long probeId = ContentUris.parseId(contentResolver3.insert(uri3, contentValues3));
                    if (probeId <= 0) {
                        return false;
                    }
                    contentResolver3.delete(uri3, "_id=?", new String[]{Long.toString(probeId)});
                } else {
                    // With no probe name yet, a raw contact is inserted with empty values, and its
                    // id becomes the raw_contact_id of a new name row. Neither row is deleted, so
                    // a later call finds that name and takes the reuse path.
                    query.close();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("raw_contact_id", Long.valueOf(ContentUris.parseId(contentResolver3.insert(ContactsContract.RawContacts.CONTENT_URI, contentValues4))));
                    contentValues4.put("data1", "PERMISSION");
                    contentValues4.put("data2", "PERMISSION");
                    contentValues4.put("mimetype", "vnd.android.cursor.item/name");
                    if (ContentUris.parseId(contentResolver3.insert(uri3, contentValues4)) <= 0) {
                        return false;
                    }
                }
                return true;
        }
    }
}
