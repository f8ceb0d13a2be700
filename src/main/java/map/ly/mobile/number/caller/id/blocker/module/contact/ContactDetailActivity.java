/*
 * Shows the details of one phone number (photo, name or number as title, and a location and
 * line-type line) and offers call, SMS, copy, add or edit contact, and a track action.
 * readIntentExtras stores the number, name and photo URI from the launching intent, plus the
 * default country code and the LocatorDatabaseHelper instance. bindData reads those fields to fill
 * the views, sets isNewContact and tries to resolve coordinates, first by city and then by country
 * calling code. The click handlers act on the number as shown in mTvNumber, and the edit button
 * relies on isNewContact, which stays true until bindData finds a non-empty name. setupViews sizes
 * the status bar spacer and fills an ad card from bundled resources before handing that card to
 * AdLauncher.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import map.mobile.number.caller.id.blocker.AdClickListener;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.MainThreadScheduler;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.PriceFormatter;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.FlowUtils;
import map.mobile.number.caller.id.blocker.CallbackSubscriber;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.CircleProfileView;

public class ContactDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.iv_head)
    CircleProfileView mIvHead;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_location)
    TextView mTvMobile;

    @BindView(R.id.iv_call)
    ImageView mIvCall;

    @BindView(R.id.iv_sms)
    ImageView mIvSms;

    @BindView(R.id.iv_edit)
    ImageView mIvEdit;

    @BindView(R.id.tv_call)
    TextView mTvCall;

    @BindView(R.id.tv_sms)
    TextView mTvSms;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    @BindView(R.id.cl_answer)
    ConstraintLayout mClFun;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;

    @BindView(R.id.iv_copy)
    ImageView mIvCopy;

    //for ad
    @BindView(R.id.iv_image_ad)
    ImageView mImageAd;

    @BindView(R.id.tv_title_ad)
    TextView mTvTitleAd;

    @BindView(R.id.tv_describe_ad)
    TextView mTvDescribeAd;

    @BindView(R.id.btn_ad)
    Button mBtnAd;

    @BindView(R.id.unifiedNativeAdView_holder_ad)
    ConstraintLayout mNativeAdViewAd;

    @BindView(R.id.cl_ad)
    ConstraintLayout mClAd;

    @BindView(R.id.mediaView_img)
    ImageView mIvMediaViewImg;

    @BindView(R.id.mediaView_ad)
    RelativeLayout mMediaViewGroup;

    /**
     * Short country code of the device default, passed as the region to every PhoneUtils
     * formatting and lookup call in bindData.
     */
    public String countryCode;
    public String number;
    public String name;
    public String location;
    public String carrier;
    public ClipboardManager clipboardManager;
    public LocatorDatabaseHelper locationHelper;
    /**
     * Reset to 0.0 at the start of each coordinate lookup in bindData, and filled from latLng when
     * the lookup succeeds.
     */
    public double latitude;
    public double longitude;
    public LatLng latLng;
    /**
     * Starts true and is recomputed by bindData; while it is true the edit button adds a contact
     * instead of looking up an existing one.
     */
    public boolean isNewContact = true;
    public String photoUri;
    public Context appContext;

    @Override
    public final void readIntentExtras() {
        // A missing extra leaves its field null; bindData shows the default picture for a null
        // photoUri and treats a null or empty name as an unsaved number.
        countryCode = AppUtils2.getDefaultCountryShort(activity);
        number = getIntent().getStringExtra("EXTRA_NUMBER");
        name = getIntent().getStringExtra("EXTRA_NAME");
        photoUri = getIntent().getStringExtra("extra_uri");
        locationHelper = LocatorDatabaseHelper.getInstance();
        appContext = getApplicationContext();
    }

    @Override
    public final void setupViews() {
        StatusBarUtils.applyStatusBarStyle(this);
        // The spacer gets the height of the platform dimension status_bar_height, looked up by
        // name in the android package, so it is as tall as the system status bar.
        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelOffset(resourceId);
        layoutParams.height = statusBarHeight;

        // The whole ad card and its button both get an AdClickListener on this activity, each with
        // a different integer argument.
        mNativeAdViewAd.setOnClickListener(new AdClickListener(this, 0));
        mBtnAd.setOnClickListener(new AdClickListener(this, 1));

        //ad
        mNativeAdViewAd.setVisibility(View.VISIBLE);
        // The card, already made visible, is filled with a bundled banner, icon, title, text,
        // button label and background. AdLauncher.showLocatorLargeAd then receives the same
        // container, the placement name and a ContactDetailAdListener bound to this activity.
        mIvMediaViewImg.setBackgroundResource(R.mipmap.ad_banner);
        mImageAd.setImageResource(R.mipmap.ad_icon);
        mTvTitleAd.setText(R.string.gps_ad_title);
        mTvDescribeAd.setText(R.string.gps_ad_desc);
        mBtnAd.setText(R.string.gps_ad_btn_text);
        mNativeAdViewAd.setBackground(ContextCompat.getDrawable(ContactDetailActivity.this, R.drawable.shape_bg_4dp_f7f7f7));
        AdLauncher.showLocatorLargeAd(this, mNativeAdViewAd,
                "NavLarge_ContactsDetail", new ContactDetailAdListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_contact_detail_xml_xml;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.iv_call, R.id.iv_sms, R.id.iv_edit, R.id.iv_copy})
    public void onViewClickedForInfo(View view) {
        // Every action uses the trimmed text currently shown in mTvNumber, which bindData set from
        // the number extra, rather than the number field.
        String phone = mTvNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_call:  //call
                AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_click", "call");
                PhoneUtils.callNumber(baseActivity, phone);
                break;

            case R.id.iv_sms:  //sms
                AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_click", "sms");
                PhoneUtils.sendSms(baseActivity, phone);
                break;

            case R.id.iv_edit:  //edit
                AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_click", "contact");
                // An unsaved number opens the add-contact flow with the number only, without the
                // name.
                if (this.isNewContact) {
                    PhoneUtils.addContact(baseActivity, phone);
                    break;
                }
                if (name != null) {
                    BaseActivity host = baseActivity;
                    try {
                        // When isValidNumber is false nothing is opened, and this branch never falls
                        // through to openContactEditor.
                        if (PhoneUtils.isValidNumber(host, phone)) {
                            // The first query tries an exact match on phone rows whose number
                            // column data1 equals the shown number and whose display_name equals
                            // the name. The first hit's contact_id builds an EDIT intent on the
                            // contacts URI. A number stored with spaces, such as "555 0100"
                            // against a shown "5550100", misses here and is left to the scan
                            // below.
                            ContentResolver contentResolver = host.getContentResolver();
                            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                            Cursor cursor = contentResolver.query(uri, new String[]{"contact_id"},
                                    "data1=? and display_name=?", new String[]{phone, name}, null);
                            if (cursor != null) {
                                Cursor allPhones;
                                if (cursor.moveToFirst()) {
                                    String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                                    host.startActivity(new Intent("android.intent.action.EDIT",
                                            Uri.parse("content://com.android.contacts/contacts/" + contactId)));
                                    allPhones = null;
                                } else {
                                    // fall back to scanning every phone row for a matching number and name
                                    allPhones = host.getContentResolver().query(uri, PhoneUtils.CONTACT_PROJECTION, null, null, null);
                                    // When the full phone list is empty, the add-contact screen
                                    // opens prefilled with the number and name. When rows exist
                                    // but none match, the loop ends without opening anything.
                                    if (allPhones != null && allPhones.moveToFirst()) {
                                        for (int index = 0; index < allPhones.getCount(); index++) {
                                            String displayName = allPhones.getString(0);
                                            // Spaces are stripped from the stored number before
                                            // comparing. Columns are read by position (0 name, 1
                                            // number, 3 contact id), so they depend on the order
                                            // of PhoneUtils.CONTACT_PROJECTION.
                                            if (allPhones.getString(1).replace(" ", "").equals(phone) && displayName.equals(name)) {
                                                long contactId = allPhones.getLong(3);
                                                host.startActivity(new Intent("android.intent.action.EDIT",
                                                        Uri.parse("content://com.android.contacts/contacts/" + contactId)));
                                                break;
                                            }
                                            // Advances one row per pass; the getCount bound stops
                                            // the loop before it reads past the last row.
                                            allPhones.moveToNext();
                                        }
                                    } else {
                                        PhoneUtils.openAddContact(host, phone, name);
                                    }
                                }
                                // Both cursors are closed once the edit or add screen has been
                                // started; allPhones is null when the first query matched.
                                cursor.close();
                                if (allPhones != null) {
                                    allPhones.close();
                                }
                            }
                        }
                    } catch (Exception e) {
                        //dont care
                    }
                    // Every outcome of the lookup, including an exception swallowed above, leaves
                    // the switch here.
                    break;
                }
                PhoneUtils.openContactEditor(baseActivity, phone);
                break;

            case R.id.iv_copy:
                // The clipboard entry holds the trimmed displayed number under the label "Label";
                // the toast and the analytics event follow once setPrimaryClip returns.
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", phone);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, R.string.copy_successfully_, Toast.LENGTH_SHORT).show();
                AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_click", "copy");
                break;
        }
    }

    @OnClick({R.id.view_location_bg, R.id.btn_track})
    public void onWarmClickAction() {
        AnalyticsHelper.trackKeyValueEvent("contacts_detail_page_click", "track_now");
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 8);
        FlowUtils taskFlow = new SubscriberWrapper(callbackAdapter).subscribeOn(ServiceRegistry.REGISTRY)
                .observeOn(MainThreadScheduler.getScheduler());
        AdManager adManager = new AdManager(this, 10);
        CallbackSubscriber subscriber = new CallbackSubscriber(adManager);
        taskFlow.safeSubscribe(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public final void bindData() {
        //number
        mTvNumber.setText(number);

        // Local copy of the number; the "+" and ISD prefix added further down change only this
        // copy, never the field or the displayed text.
        String number = this.number;
        //photo
        if (this.photoUri == null) {
            mIvHead.setImageResource(R.drawable.ic_locator_profile_pic);
        } else {
            com.bumptech.glide.Glide
                    .with(this).load(this.photoUri).into(mIvHead);
        }

        //name edit add
        if (name != null && !"".equals(name)) {
            // A non-empty name becomes the title and the button shows edit. Otherwise the number
            // is the title, the button shows add, and isNewContact becomes true so the click
            // handler adds a contact.
            mTvName.setText(name);
            mIvEdit.setImageResource(R.drawable.ic_locator_edit_pic);
            mTvEdit.setText(R.string.edit_capital_);

            isNewContact = false;
        } else {
            mTvName.setText(number);
            mIvEdit.setImageResource(R.drawable.ic_locator_add_pic);
            mTvEdit.setText(R.string.add_);

            isNewContact = true;
        }

        //location
        String countryCode = this.countryCode;
        this.location = "";
        // location comes from formatNumberForDisplay and carrier from getNumberType, both for the
        // local number and the default country code.
        this.location = PhoneUtils.formatNumberForDisplay(this, number, countryCode);
        this.carrier = "";
        this.carrier = PhoneUtils.getNumberType(this, number, countryCode);

        // comb starts with the location, or with the undiscovered text when the location is null
        // or empty. PriceFormatter.builderOf then receives comb and the separator " - ", and the
        // carrier is appended, or the undiscovered text when the carrier is null or empty. For
        // location "London" and an empty carrier, the pieces are "London", " - " and the
        // undiscovered text.
        String comb = "";
        if (this.location != null && !"".equals(this.location)) {
            comb = comb + this.location;
        } else {
            comb = comb + getString(R.string.undiscovered_);
        }

        if (this.carrier != null && !"".equals(this.carrier)) {
            comb = PriceFormatter.builderOf(comb, " - ").append(this.carrier).toString();
        } else {
            comb = PriceFormatter.builderOf(comb, " - ").append(getString(R.string.undiscovered_)).toString();
        }
        if (!"".equals(comb)) {
            mTvMobile.setText(comb);
        } else {
            mTvMobile.setText(R.string.undiscovered_);
        }

        Locale locale = getResources().getConfiguration().locale;
        // text is the number formatted for the device locale. When it equals the undiscovered
        // string, the coordinate lookup is skipped and latitude, longitude and latLng keep
        // whatever values they had.
        String text = PhoneUtils.formatNumber(this, number, countryCode, locale);
        boolean isEmpty = text.equals(getString(R.string.undiscovered_));

        if (isEmpty) {
            return;
        }

        // Any exception from parsing or the lookups is caught and ignored, leaving the coordinate
        // fields as far as they got.
        try {
            this.latitude = 0.0;
            this.longitude = 0.0;
            // The ISD code of the default country is the region argument to PhoneNumberUtil.parse.
            String country = AppUtils2.getDefaultIsdCode(activity);
            com.google.i18n.phonenumbers.PhoneNumberUtil instance = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
            // A number without a leading plus gets "+" and the default ISD code prepended, so
            // parse reads the country from the number itself; for example, "5550100" with ISD code
            // 1 becomes "+15550100".
            if (!number.startsWith("+")) {
                number = "+" + AppUtils2.getDefaultIsdCode(activity) + number;
            }

            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber = instance.parse(number, country);
            // The calling code taken from the parsed number (1 in the example above) keys both the
            // city lookup and the country fallback; the city lookup uses the number formatted in
            // English.
            int firstInt = phoneNumber.getCountryCode();
            Locale locale1 = Locale.ENGLISH;
            String formatNumber = PhoneUtils.formatNumber(this, number, countryCode, locale1);
            LatLng latLng = PhoneUtils.getLatLngByCity(locationHelper, formatNumber, firstInt);

            locale = getResources().getConfiguration().locale;
            String standardizedLanguage = locale.getLanguage();

            locationHelper.hasLanguage(firstInt, standardizedLanguage);

            if (text.equals(R.string.undiscovered_)) {
                Toast.makeText(activity, R.string.unable_to_locate_position_, Toast.LENGTH_SHORT).show();
            } else {
                // A city result is stored as latLng. Otherwise the first entry of the array from
                // getLatLngByIsd for the calling code is used, and a null there shows the
                // unable-to-locate toast.
                if (latLng != null) {
                    this.latLng = latLng;
                } else {
                    latLng = PhoneUtils.getLatLngByIsd(locationHelper, phoneNumber.getCountryCode())[0];
                    if (latLng == null) {
                        Toast.makeText(activity, R.string.unable_to_locate_position_, Toast.LENGTH_SHORT).show();
                    } else {
                        this.latitude = latLng.latitude;
                        this.longitude = latLng.longitude;
                        this.latLng = new LatLng(latitude, longitude);
                    }
                }
                this.latitude = this.latLng.latitude;
                this.longitude = this.latLng.longitude;
            }
        } catch (Exception e) {
            //dont care
        }
    }
}
