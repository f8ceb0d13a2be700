/*
 * Provides one shared helper over locator.db, a database shipped in the assets and copied into the
 * app's databases directory whenever that file is missing. On the first construction for which the
 * is_init_table preference is unset, it reads the encrypted dlo asset and decrypts it. It then
 * uses three of the asset's four sections to create and fill CitiesLatLng and Language, and to add
 * and fill coordinate columns of IsdCode. Later queries check a number against BlockNumber and a
 * language against the list stored for a dialing code.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LocatorDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call with the PrefsKeys instance as context; the second
     * check under the class lock keeps two threads from both running the constructor's copy and
     * load.
     */
    public static LocatorDatabaseHelper instance;
    /**
     * Empty until the constructor sets it to the databases directory under the app's data
     * directory, with a trailing slash.
     */
    public static String databasePath = "";
    public final PrefsKeys context;

    public static LocatorDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (LocatorDatabaseHelper.class) {
                if (instance == null) {
                    instance = new LocatorDatabaseHelper(PrefsKeys.instance);
                }
            }
        }
        return instance;
    }

    public LocatorDatabaseHelper(PrefsKeys context) {
        super(context, "locator.db", null, 1);
        this.context = context;
        // This is the directory where SQLiteOpenHelper keeps databases by name, so the copied file
        // is the one getReadableDatabase later opens.
        databasePath = this.context.getApplicationInfo().dataDir + "/databases/";
        File databaseFile = new File(databasePath + "locator.db");
        // Copy or open errors are printed and construction continues.
        try {
            copyDatabaseFromAssets(databaseFile);
            SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One-time fill of the extra tables from the "dlo" asset
        if (!AppUtils3.getBooleanPref(this.context, "is_init_table", false)) {
            String content;
            String[] sections;
            // The flag is saved before the asset is read, so if decoding fails or the load stops
            // partway, later constructions skip this whole block.
            AppUtils3.putBooleanPref(this.context, "is_init_table", true);
            // getReadableDatabase normally returns a writable connection, which the DDL, inserts
            // and updates below depend on.
            SQLiteDatabase writableDatabase = getReadableDatabase();
            try {
                content = readStream(this.context.getAssets().open("dlo"));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read leaves an empty string, and a null from readStream is caught by
                // the same check below, so both are treated like a missing asset.
                content = "";
            }
            if (content != null && content.length() != 0) {
                // The content is decrypted with a key derived from a fixed string; any result
                // other than exactly four ';'-separated sections ends the load before any table is
                // touched.
                String decoded = AdManager2.decrypt(content, AdManager2.toKey("Adsiat28uSAL"));
                String[] parts = decoded.split(";");
                sections = (parts.length != 4) ? null : parts;
            } else {
                sections = null;
            }
            if (sections == null) {
                return;
            }
            // Section 0 fills CitiesLatLng, section 1 fills Language and section 2 updates
            // IsdCode; IsdCode must already exist in the copied database for the alter statements
            // to succeed.
            writableDatabase.execSQL("create table" + " CitiesLatLng(isd TEXT, country_abbr TEXT, cities_name TEXT, latlng TEXT);");
            writableDatabase.execSQL("create table" + " Language(isd TEXT, language TEXT);");
            writableDatabase.execSQL("alter table" + " IsdCode add latlng TEXT;");
            writableDatabase.execSQL("alter table" + " IsdCode add ne_latlng TEXT;");
            writableDatabase.execSQL("alter table" + " IsdCode add sw_latlng TEXT;");
            String section = sections[0];
            try {
                SQLiteStatement insertCity = writableDatabase.compileStatement("insert into CitiesLatLng(isd, country_abbr, cities_name, latlng) values(?,?,?,?)");
                writableDatabase.beginTransaction();
                boolean completed = true;
                // Entries are separated by '=' and fields by '~'; an entry "a~b~c~d" inserts isd
                // a, country_abbr b, cities_name c and latlng d. Only the first field is trimmed,
                // which removes whitespace such as a line break after '='. An entry with fewer
                // than four fields throws, and control jumps to the finally block.
                for (String entry : section.split("=")) {
                    String[] fields = entry.split("~");
                    String isd = fields[0].trim();
                    String countryAbbr = fields[1];
                    String cityName = fields[2];
                    String latLng = fields[3];
                    insertCity.bindString(1, isd);
                    insertCity.bindString(2, countryAbbr);
                    insertCity.bindString(3, cityName);
                    insertCity.bindString(4, latLng);
                    if (insertCity.executeInsert() < 0) {
                        // A failed insert leaves the transaction uncommitted
                        completed = false;
                        break;
                    }
                }
                // Commit only when every insert succeeded; otherwise endTransaction rolls back the
                // whole section.
                if (completed) {
                    writableDatabase.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each section has its own transaction and try block, so a failure rolls back only
                // that section and the following sections still run.
                writableDatabase.endTransaction();
            }
            section = sections[1];
            try {
                SQLiteStatement insertLanguage = writableDatabase.compileStatement("insert into Language(isd, language) values(?,?)");
                writableDatabase.beginTransaction();
                boolean completed = true;
                // Same '=' and '~' format with two fields: the isd and the language list, stored
                // as given.
                for (String entry : section.split("=")) {
                    String[] fields = entry.split("~");
                    String isd = fields[0].trim();
                    String languages = fields[1];
                    insertLanguage.bindString(1, isd);
                    insertLanguage.bindString(2, languages);
                    if (insertLanguage.executeInsert() < 0) {
                        completed = false;
                        break;
                    }
                }
                if (completed) {
                    writableDatabase.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                writableDatabase.endTransaction();
            }

            section = sections[2];
            String countryShort;
            String latLng;
            String neLatLng;
            String swLatLng;
            try {
                // Rows are matched by country_short, so an entry that names no existing country
                // changes nothing.
                SQLiteStatement updateIsdCode = writableDatabase.compileStatement("update IsdCode set latlng = ?, ne_latlng = ?, sw_latlng = ? where country_short = ?");
                writableDatabase.beginTransaction();
                for (String entry : section.split("=")) {
                    String[] fields = entry.split("~");
                    countryShort = fields[0].trim();
                    latLng = fields[1];
                    // With fewer than four fields both bounds are stored as empty strings; "XX~p"
                    // sets latlng to p and sets ne_latlng and sw_latlng to "".
                    if (fields.length >= 4) {
                        neLatLng = fields[2];
                        swLatLng = fields[3];
                    } else {
                        swLatLng = "";
                        neLatLng = "";
                    }
                    updateIsdCode.bindString(1, latLng);
                    updateIsdCode.bindString(2, neLatLng);
                    updateIsdCode.bindString(3, swLatLng);
                    updateIsdCode.bindString(4, countryShort);
                    updateIsdCode.execute();
                }
                // Update results are not checked, so the section is committed unless an exception
                // is thrown.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the whole buffer once as UTF-8,
     * so a multibyte character split across two chunks still decodes correctly. Returns null on a
     * read error; both streams are closed in every case.
     */
    public static String readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return byteArrayOutputStream.toString("UTF-8");
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                byteArrayOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty because the schema comes from the copied asset and from the constructor's first-run
     * load; the version stays 1.
     */
    public final void onCreate(SQLiteDatabase db) {
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Copies the asset byte for byte only when the target file is absent, so an existing database
     * file is never overwritten.
     */
    public final void copyDatabaseFromAssets(File databaseFile) {
        if(!databaseFile.exists()) {
            // The mkdir result is ignored; if the directory cannot be made, the FileOutputStream
            // throws and the error is printed.
            new File(databasePath).mkdir();
            try {
                InputStream inputStream = this.context.getAssets().open("locator.db");
                FileOutputStream outputStream = new FileOutputStream(databaseFile);
                byte[] buffer = new byte[1024];
                int length;
                while((length = inputStream.read(buffer))>0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when at least one BlockNumber row holds exactly this number; the number is passed as a
     * bound argument, so it is matched literally.
     */
    public final boolean isNumberBlocked(String number) {
        boolean blocked;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from BlockNumber" + " where " + "number" + " = ?;";
        Cursor cursor = db.rawQuery(sql, new String[]{number});
        blocked = cursor.moveToFirst();
        cursor.close();
        return blocked;
    }

    /**
     * Reads the first Language row for the dialing code and checks its comma-separated list for an
     * exact, case-sensitive match: with "en,fr" a call for "fr" returns true, but with "en, fr" it
     * returns false because of the space.
     */
    public final boolean hasLanguage(int isd, String language) {
        Cursor cursor = null;
        try {
            String sql = "select *from Language where isd='" + isd + "';";
            SQLiteDatabase database = getReadableDatabase();
            cursor = database.rawQuery(sql, null);
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                String langsText = cursor.getString(cursor.getColumnIndex("language"));
                String[] langs = langsText.split(",");
                int length = langs.length;
                for(int i = 0; i<length; ++i) {
                    String text = langs[i];
                    if(text.equals(language)) {
                        cursor.close();
                        return true;
                    }
                }
            }
        } catch(Throwable error) {
            // The cursor is closed on every path, including the early true return and a thrown
            // error, which is then rethrown.
            if(cursor != null) {
                cursor.close();
            }
            throw error;
        }
        if(cursor != null) {
            cursor.close();
        }
        return false;
    }

}
