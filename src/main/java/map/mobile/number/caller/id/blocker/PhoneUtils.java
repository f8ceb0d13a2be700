/*
 * Static helpers for the app's phone-number features. They check a number, pass it to other apps
 * through intents to call, text, add or edit a contact, and query the contacts provider. They keep
 * a block list and coordinate tables through LocatorDatabaseHelper and describe numbers with
 * libphonenumber (region text, carrier, number type). addContact, openContactEditor, callNumber
 * and sendSms first go through isValidNumber, which shows a toast and stops them for null or short
 * numbers. Most lookups catch exceptions from their queries or parsing and fall back to an empty
 * string, null or the undiscovered string. getDeviceCountryCode also creates the shared Dispatcher
 * on first use, which supplies its telephony service and context.
 */
package map.mobile.number.caller.id.blocker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Geocoder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.adapter.ContactBaseAdapter;
import map.ly.mobile.number.caller.id.blocker.adapter.ContactBaseViewHolder;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;

public abstract class PhoneUtils {
    /**
     * Column order is relied on by position: openContactEditor reads the display name at index 0,
     * the number at 1 and the contact ID at 3, so reordering or inserting entries changes what
     * that scan reads.
     */
    public static final String[] CONTACT_PROJECTION = {
            // 0
            ContactsContract.Data.DISPLAY_NAME,
            // 1
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    public static long lastContactId = -1l;

    /**
     * Returns after a toast when isValidNumber rejects the number, and otherwise opens the system
     * insert screen with the number in the phone extra. Any exception, such as
     * ActivityNotFoundException when no app handles the intent, is swallowed, so a failure shows
     * nothing.
     */
    public static void addContact(Activity activity, String phoneNum) {
        try {
            if (!isValidNumber(activity, phoneNum)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),
                    "contacts"));
            intent.setType("vnd.android.cursor.dir/person");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNum);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }


    /**
     * Opens the editor for the contact holding phoneNum. It tries an exact match on the stored
     * number first, then a scan of every phone row that ignores spaces. Example: stored "555 123
     * 4567" and phoneNum "5551234567" miss the exact query, but the scan strips the stored spaces,
     * matches, and opens the editor for the ID in column 3. Spaces in phoneNum itself are not
     * removed. Any exception ends the method silently.
     */
    public static void openContactEditor(BaseActivity activity, String phoneNum) {
        try {
            if (!isValidNumber(activity, phoneNum)) {
                return;
            }
            String id = null;
            // The number is bound as a selection argument, so it is compared exactly as passed,
            // formatting included.
            Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID},
                    ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", new String[]{phoneNum}, null);
            Cursor cursor1 = null;
            if (cursor != null) {
                // The first matching row's CONTACT_ID builds contacts/<id>, which ACTION_EDIT
                // opens.
                if (cursor.moveToFirst()) {
                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    activity.startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.contacts/contacts/" + id)));
                }
                else {
                    // Reads every phone row with CONTACT_PROJECTION and no filter; this runs only
                    // when the exact match found nothing.
                    cursor1 = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null, null);
                    if (cursor1 != null && cursor1.moveToFirst()) {
                        int nameFieldColumnIndex = 0;
                        // Bounded by getCount with moveToNext at the end of each pass, so each row
                        // is checked once and the first match ends the loop; if rows exist but
                        // none match, no screen opens.
                        for (int i = 0; i < cursor1.getCount(); i++) {
                            nameFieldColumnIndex = 0;
                            String contact = cursor1.getString(nameFieldColumnIndex);
                            int phoneFieldColumnIndex = 1;
                            String phoneNumber = cursor1.getString(phoneFieldColumnIndex);
                            phoneNumber = phoneNumber.replace(" ", "");
                            if (phoneNumber.replace(" ", "").equals(phoneNum)) {
                                Long contactId = cursor1.getLong(3);
                                activity.startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.contacts/contacts/" + contactId)));
                                break;
                            }
                            cursor1.moveToNext();
                        }
                    }
                    else {
                        // Reached only when the scan query returns null or no rows, in which case
                        // the add-contact form opens with the number and no name.
                        openAddContact(activity, phoneNum, null);
                    }
                }
                cursor.close();
                // cursor1 is still null when the exact match succeeded, hence the check before
                // closing it.
                if (cursor1 != null) {
                    cursor1.close();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Spaces are stripped before both the duplicate check and the insert, so "555 1234" and
     * "5551234" count as the same entry. A duplicate only shows a toast. A new number is inserted
     * into BlockNumber with name, number and a block_time stamp, then a success toast is shown.
     * The analytics event fires only when the context is CallBlockerActivity.
     */
    public static void addToBlacklist(Context context, String phoneNum, String name) {
        phoneNum = phoneNum.replace(" ", "");
        LocatorDatabaseHelper dbHelper = LocatorDatabaseHelper.getInstance();
        if (dbHelper.isNumberBlocked(phoneNum)) {
            Toast.makeText(context, R.string.blacklist_number_existed_, Toast.LENGTH_SHORT).show();
        }
        else {
            // The pattern has no explicit locale, so the text follows the device's default locale
            // and time zone.
            String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            ContentValues values = new ContentValues();

            values.put("name", name);
            values.put("number", phoneNum);
            values.put("block_time", currentDateTime);
            db.insert("BlockNumber", null, values);
            Toast.makeText(context, R.string.blacklist_number_add_successfully_, Toast.LENGTH_SHORT).show();
            if (context instanceof CallBlockerActivity) {
                AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number_manually_done");
            }
        }
    }

    /**
     * Checks only that the number is non-null and at least three characters long; the characters
     * themselves are not inspected. "12" fails with a toast, while "abc" passes. Callers just stop
     * on false, as the toast is already shown here.
     */
    public static boolean isValidNumber(Context context, String phoneNum) {
        if (phoneNum != null && phoneNum.length() >= 3) {
            return true;
        }
        else {
            Toast.makeText(context, R.string.number_length_failed_, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Uses the PhoneLookup filter URI, which lets the contacts provider match the number across
     * formatting, and returns the first row's display name. No match, a null cursor, a
     * SecurityException when contacts access is not granted, or any other exception all give "".
     * The finally block closes the cursor on every path, including the returns inside the try.
     */
    public static String lookupContactName(ContextWrapper context, String phoneNum) {
        Cursor cursor = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNum));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int i = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                return cursor.getString(i);
            }
            else {
                return "";
            }
        } catch (SecurityException e) {
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Returns an upper-case country code from the first non-empty source in the order the comment
     * below lists.
     */
    public static String getDeviceCountryCode(Context activity) {
        Dispatcher dispatcher;
        // Creates the shared Dispatcher on first use under the class lock, so concurrent first
        // calls build one instance. It is given the application context rather than the caller.
        synchronized (Dispatcher.class) {
            if (Dispatcher.instance == null) {
                Dispatcher.instance = new Dispatcher(activity.getApplicationContext());
            }
            dispatcher = Dispatcher.instance;
        }
        // network country (GSM only), then the stored location country, the SIM country, the locale and finally "US"
        TelephonyManager telephonyManager = (TelephonyManager) dispatcher.telephonyManager;
        String countryIso = null;
        // The network country is read only on GSM phones; on other phone types this source is
        // skipped.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            countryIso = telephonyManager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = null;
            // The stored preference_current_country is read only when a Geocoder backend is
            // present and fine location permission is granted; otherwise this source counts as
            // empty.
            if (Geocoder.isPresent()) {
                Context context = (Context) dispatcher.context;
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    countryIso = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("preference_current_country", null);
                }
            }
        }
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = telephonyManager.getSimCountryIso();
        }
        if (TextUtils.isEmpty(countryIso)) {
            Locale locale = Locale.getDefault();
            // getCountry can return "" for a locale with no region, which falls through to "US".
            countryIso = locale != null ? locale.getCountry() : null;
        }
        // Upper-casing with Locale.US keeps the result free of device language rules, e.g. "gb"
        // becomes "GB".
        return (TextUtils.isEmpty(countryIso) ? "US" : countryIso).toUpperCase(Locale.US);
    }

    /**
     * Reads the first IsdCode row for isdCode and returns three elements: the point from latlng,
     * then the bounds from ne_latlng and sw_latlng. An element is null when there is no row, the
     * query fails, or that column is null. Parsing runs after the try, so a malformed stored value
     * throws from parseLatLng to the caller.
     */
    public static LatLng[] getLatLngByIsd(LocatorDatabaseHelper dbHelper, int isdCode) {
        Cursor cursor = null;
        String latLngByCityStr = null;
        String neLatLngStr = null;
        String swLatLngStr = null;
        LatLng cityLatLng = null;
        LatLng neBound = null;
        LatLng swBound = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Example: isdCode 44 builds the condition isd_code='44'.
            String query = "select * from IsdCode where isd_code='" + isdCode + "'";
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                int latlngColumnIndex = cursor.getColumnIndex("latlng");
                latLngByCityStr = cursor.getString(latlngColumnIndex);
                latlngColumnIndex = cursor.getColumnIndex("ne_latlng");
                neLatLngStr = cursor.getString(latlngColumnIndex);
                latlngColumnIndex = cursor.getColumnIndex("sw_latlng");
                swLatLngStr = cursor.getString(latlngColumnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String[] latLngStr = new String[]{latLngByCityStr, neLatLngStr, swLatLngStr};
        if (latLngStr[0] != null) {
            cityLatLng = parseLatLng(latLngStr[0]);
        }
        if (latLngStr[1] != null) {
            neBound = parseLatLng(latLngStr[1]);
        }
        if (latLngStr[2] != null) {
            swBound = parseLatLng(latLngStr[2]);
        }

        return new LatLng[]{cityLatLng,
                neBound, swBound};
    }

    /**
     * 根据国家获取经纬度和左右边界经纬度
     */
    public static LatLng[] getLatLngByCountry(LocatorDatabaseHelper dbHelper, String country) {
        Cursor cursor = null;
        String latLngByCityStr = null;
        String neLatLngStr = null;
        String swLatLngStr = null;
        LatLng cityLatLng = null;
        LatLng neBound = null;
        LatLng swBound = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The country is bound as an argument. Only the first matching row is read, and the
            // result has the same three-element shape and null rules as getLatLngByIsd.
            String query = "select * from IsdCode where country_short=?";
            cursor = db.rawQuery(query, new String[]{country});
            if (cursor.moveToFirst()) {
                int latlngColumnIndex = cursor.getColumnIndex("latlng");
                latLngByCityStr = cursor.getString(latlngColumnIndex);

                latlngColumnIndex = cursor.getColumnIndex("ne_latlng");
                neLatLngStr = cursor.getString(latlngColumnIndex);

                latlngColumnIndex = cursor.getColumnIndex("sw_latlng");
                swLatLngStr = cursor.getString(latlngColumnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String[] latLngStr = new String[]{latLngByCityStr, neLatLngStr, swLatLngStr};
        if (latLngStr[0] != null) {
            cityLatLng = parseLatLng(latLngStr[0]);
        }
        if (latLngStr[1] != null) {
            neBound = parseLatLng(latLngStr[1]);
        }
        if (latLngStr[2] != null) {
            swBound = parseLatLng(latLngStr[2]);
        }

        return new LatLng[]{cityLatLng, neBound,
                swBound};
    }

    /**
     * Returns libphonenumber's geographic description of the number in the given locale. A number
     * without a leading "+" gets "+" and the default ISD code put in front: if getDefaultIsdCode
     * gives 1, "2025550123" becomes "+12025550123". Because the parsed text then always starts
     * with "+", defaultRegion does not decide the country. A null number returns the undiscovered
     * string without parsing.
     */
    public static String formatNumber(ContextWrapper context, String number, String defaultRegion, Locale locale) {
        if (number == null) {
            return context.getString(R.string.undiscovered_);
        }
        if (!number.startsWith("+")) {
            number = "+" + AppUtils2.getDefaultIsdCode(context) + number;
        }

        PhoneNumberOfflineGeocoder formator = PhoneNumberOfflineGeocoder.getInstance();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber unv = phoneUtil.parse(number, defaultRegion);
            String result = formator.getDescriptionForNumber(unv, locale);
            // A null or empty result, or a NumberParseException thrown while parsing, yields the
            // undiscovered string.
            if (result != null && !"".equals(result)) {
                return result;
            }
            else {
                return context.getString(R.string.undiscovered_);
            }
        } catch (NumberParseException e) {
        }

        return context.getString(R.string.undiscovered_);
    }

    /**
     * Splits "lat,lng" on commas, e.g. "51.5,-0.12" gives latitude 51.5 and longitude -0.12, and
     * any parts after the second are ignored. Null or empty input returns null. Text without a
     * comma throws ArrayIndexOutOfBoundsException and non-numeric parts throw
     * NumberFormatException; neither is caught here.
     */
    public static LatLng parseLatLng(String latLngByCityStr) {
        LatLng latLng = null;
        if (latLngByCityStr != null && !TextUtils.isEmpty(latLngByCityStr)) {
            String[] split = latLngByCityStr.split(",");
            latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
        }
        return latLng;
    }

    /**
     * Returns the carrier name libphonenumber maps the number to, not a formatted number. isoCode
     * serves as the region for numbers without a leading "+", and only a parse failure gives the
     * undiscovered string.
     */
    public static String formatNumberForDisplay(Context context, String number, String isoCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber;
        try {
            phoneNumber = phoneUtil.parse(number, isoCode);
            PhoneNumberToCarrierMapper helper;
            // The shared mapper is created lazily under a class lock. The output always uses
            // Locale.US, whatever the device locale.
            helper = PhoneNumberToCarrierMapper.getInstance();
            return helper.getNameForNumber(phoneNumber, Locale.US);
        } catch (NumberParseException e) {
        }
        return context.getString(R.string.undiscovered_);
    }

    /**
     * 获取这个号码的一些特征类型，比如是固定电话，VOIP号码，手机号码，固话或手机号，个人号码，免费电话，共享成本电话，
     * 高资费电话等
     */
    public static String getNumberType(Context context, String number, String isoCode) {
        // The case order follows PhoneNumberUtil.PhoneNumberType. Index 11 (UNKNOWN), any value
        // outside 0 to 10, and a parse failure all give the unknown label.
        String type = context.getString(R.string.mode_unknown_);
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber;
            phoneNumber = phoneUtil.parse(number, isoCode);
            // Example: a number that libphonenumber classes as MOBILE has ordinal 1 and maps to
            // mode_mobile_.
            switch (phoneUtil.getNumberType(phoneNumber).ordinal()) {
                case 0:
                    type = context.getString(R.string.mode_fixed_line_);
                    break;
                case 1:
                    type = context.getString(R.string.mode_mobile_);
                    break;
                case 2:
                    type = context.getString(R.string.mode_fixed_line_or_mobile_);
                    break;
                case 3:
                    type = context.getString(R.string.mode_toll_free_);
                    break;
                case 4:
                    type = context.getString(R.string.mode_premium_rate_);
                    break;
                case 5:
                    type = context.getString(R.string.mode_shared_cost_);
                    break;
                case 6:
                    type = context.getString(R.string.mode_voip_);
                    break;
                case 7:
                    type = context.getString(R.string.mode_personal_number_);
                    break;
                case 8:
                    type = context.getString(R.string.mode_pager_);
                    break;
                case 9:
                    type = context.getString(R.string.mode_uan_);
                    break;
                case 10:
                    type = context.getString(R.string.mode_voice_mail_);
                    break;
                case 11:
                    type = context.getString(R.string.mode_unknown_);
                    break;
                default:
                    type = context.getString(R.string.mode_unknown_);
            }
        } catch (NumberParseException e) {
            // On a parse failure the stack trace is printed, and the unknown label set before the
            // try is returned.
            e.printStackTrace();
        }
        return type;
    }


    /**
     * Hides the soft keyboard for the window the view belongs to, only while the input method
     * manager reports itself active; any exception is swallowed.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            if (null != imm) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Any mode other than LOCATION_MODE_OFF counts as enabled. A null context returns true, while
     * a missing setting returns false.
     */
    public static final boolean isLocationEnabled(Context context) {
        if (context == null) {
            return true;        // return true by default as a fallback in this case
        }
        try {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return mode != Settings.Secure.LOCATION_MODE_OFF;

        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * ACTION_INSERT_OR_EDIT with the contact item type lets the user pick an existing contact or
     * create a new one. The form is filled with the number as a work phone, plus a name when title
     * is non-null. Exceptions from startActivity are not caught here.
     */
    public static void openAddContact(BaseActivity activity, String phoneNum, String title) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNum);
        if (title != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, title);
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        activity.startActivity(intent);
    }


    /**
     * With the permission held, ACTION_CALL on a tel: URI places the call directly rather than
     * opening the dialer. The permission request uses request code 0, which the activity receives
     * in its permission result callback. Exceptions from startActivity are not caught.
     */
    public static void callNumber(Activity activity, String phoneNum) {
        if (!isValidNumber(activity, phoneNum)) {
            return;
        }
        String[] perms = new String[]{Manifest.permission.CALL_PHONE};
        // Without CALL_PHONE, this only asks the platform for it and returns. No call is placed on
        // this path.
        if (!hasPermissions(activity, perms)) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, perms, 0);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Only a GridLayoutManager is changed: its current lookup is handed to a SpanSizeLookupWrapper
     * along with the adapter and the manager. Other layout managers are left alone, and calling
     * this twice nests one wrapper inside another.
     */
    public static void setupSpanSizeLookup(RecyclerView recyclerView, final ContactBaseAdapter adapter) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup original = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new SpanSizeLookupWrapper(adapter, glm, original));
        }
    }

    /**
     * Acts only when the holder's layout params belong to a StaggeredGridLayoutManager. The view
     * type comes from the adapter at the holder's layout position.
     */
    public static void setFullSpanForHeader(ContactBaseAdapter adapter, ContactBaseViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (!(params instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        // Layout params stay with the item view when a holder is recycled, so the flag is set to
        // false for other view types instead of keeping its last value.
        final StaggeredGridLayoutManager.LayoutParams stgLayoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
        int viewType = adapter.getItemViewType(holder.getLayoutPosition());
        // view type 1 spans the full width
        stgLayoutParams.setFullSpan(viewType == 1);
    }

    /**
     * Each permission must pass two checks: the runtime grant, then, when it maps to an app op,
     * the op mode noted for this package through noteProxyOp. The first failure returns false, and
     * an empty list returns true. Example: CALL_PHONE granted but with its op set to ignored gives
     * false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            int i = ContextCompat.checkSelfPermission(context, permission);
            if (i == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            String op = AppOpsManagerCompat.permissionToOp(permission);
            // Permissions with no app op skip the second check.
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            String packageName = context.getPackageName();
            i = AppOpsManagerCompat.noteProxyOp(context, op, packageName);
            if (i != AppOpsManagerCompat.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 根据城市获取经纬度
     */
    public static LatLng getLatLngByCity(LocatorDatabaseHelper dbHelper, String cityName, int isdCode) {
        // Returns the point stored for the city under the given ISD code, or null when no row
        // matches, latlng is null or malformed, or a query fails.
        LatLng latLng = null;
        // Apostrophes become commas before the name goes into the quoted SQL literal, so "Xi'an"
        // is looked up as "Xi,an".
        cityName = cityName.replace("'", ",");
        String isd = Integer.toString(isdCode);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String query = "select * from CitiesLatLng where isd='" + isd + "' and cities_name='" + cityName + "';";
            cursor = db.rawQuery(query, null);
            // Returning from inside the try still runs the finally block, which closes this
            // cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            if (cursor.getCount() < 1) {
                return null;
            }
            // The first cursor is closed before the variable is reused for the second, identical
            // query, whose cursor the finally block closes.
            cursor.close();
            isd = Integer.toString(isdCode);
            query = "select * from CitiesLatLng where isd='" + isd + "' and cities_name='" + cityName + "';";
            // failures of the second lookup are silently ignored
            try {
                cursor = db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    if (cursor.getCount() < 1) {
                        return null;
                    }
                    // Only the first row is read. A null latlng makes split throw, and the inner
                    // catch turns that into a null result.
                    String latLngByCityStr = cursor.getString(cursor.getColumnIndex("latlng"));
                    String[] split = latLngByCityStr.split(",");
                    latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return latLng;
    }

    /**
     * ACTION_VIEW on an smsto: URI opens a messaging app with the recipient filled in; nothing is
     * sent from here. Any exception, such as no app handling the intent, is swallowed.
     */
    public static void sendSms(Activity activity, String phone) {
        try {
            if (!isValidNumber(activity, phone)) {
                return;
            }
            String ex = "smsto:" + phone;
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ex));
            if (!(activity instanceof Activity)) {
                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(smsIntent, 4555);
            }
            else {
                activity.startActivity(smsIntent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a yes/no dialog with black text on a white background, marked not cancelable. The yes
     * button runs a TaskDispatcher2 given the context and confirmCallback, and no callback is set
     * for no. Any exception from show is ignored.
     */
    public static void showConfirmDialog(Context context, @StringRes int textResId, final ConfirmCallback confirmCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.content(textResId);
        builder.backgroundColor = Color.parseColor("#ffffff");
        builder.positiveColor(Color.BLACK);
        builder.negativeColor(Color.BLACK);
        builder.titleColor = Color.BLACK;
        builder.titleColorSet = true;
        builder.contentColor = Color.BLACK;
        builder.contentColorSet = true;
        builder.cancelable = false;
        builder.negativeText(R.string.common_no_);
        builder.positiveText(R.string.common_yes_);
        builder.positiveCallback = new TaskDispatcher2(8, context, confirmCallback);
        try {
            builder.show();
        } catch (Exception ignored) {
        }
    }
}
