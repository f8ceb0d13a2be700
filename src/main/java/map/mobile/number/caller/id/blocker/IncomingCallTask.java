/*
 * Handles one phone-state change for one number, in two phases of an AsyncTask. doInBackground
 * runs off the main thread: it looks the number up in the BlockNumber table, and for numbers not
 * found it may also gather the contact name and formatted number details into the shared
 * CallStateMonitor. onPostExecute then acts on the main thread with status 1 or 2. Status 2 with
 * mode 1 ends the call and shows a toast. Status 1 shows the caller-id overlay and flash alert for
 * mode 1, sets the idle flag for mode 2, or opens the after-call screen for mode 0. The isRinging,
 * isIdle and isOffHook flags build up across separate tasks on the same monitor, and a mode 0 task
 * reads and then clears them.
 */
package map.mobile.number.caller.id.blocker;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.aftercall.AfterCallActivity;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.ly.mobile.number.caller.id.blocker.utils.telephony.CallerReject;

/**
 * The result passed from doInBackground to onPostExecute is a boxed Integer, either 1 or 2.
 */
public final class IncomingCallTask extends AsyncTask {

    public final String phoneNumber;
    public final int mode;
    /**
     * This object is shared with the other tasks for the same call. It carries the number details
     * and the three phase flags from one task to the next.
     */
    public final CallStateMonitor callState;

    public IncomingCallTask(CallStateMonitor callState, String phoneNumber, int mode) {
        this.callState = callState;
        this.phoneNumber = phoneNumber;
        this.mode = mode;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        String phoneNumber = this.phoneNumber;
        CallStateMonitor callState = this.callState;
        // The texts are in the language the user chose, as on the app's screens.
        Context context = LocaleUtils.wrap(callState.service);
        SQLiteOpenHelper helper = DatabaseProvider.getHelper();

        boolean isBlocked = false;
        try {
            // The number is a bound parameter. String.valueOf turns a null number into the text
            // "null", which is then matched like any other number.
            String sql = "select * from BlockNumber where number = ?;";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(phoneNumber)});

            // Only the first matching row is used, so duplicate entries for the same number make
            // no difference. Its name column goes into savedNumber, which the toast shows later.
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                callState.savedNumber = context.getString(R.string.block_call_from_) + " " + name;
                isBlocked = true;
            } else {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A blocked number returns right away, without closing the helper
        if (isBlocked) {
            return 2;
        }

        // This line is reached only for numbers not found in the table.
        helper.close();

        PhoneStateService service = callState.service;
        if (service != null) {
            int mode = this.mode;
            // Because && binds tighter than ||, this reads (mode 1, overlay allowed, call_screen
            // on) or (mode 0, show_after_call_details on). Mode 2 never gathers details.
            if (mode == 1 && Settings.canDrawOverlays(service) && AppUtils3.getBooleanPref(service, "call_screen", false)
                    || mode == 0 && AppUtils3.getBooleanPref(service, "show_after_call_details", false)) {
                // Field names do not match their contents. callState holds the raw number, number
                // holds the output of formatNumber, location holds the display form, and carrier
                // holds the number type. The overlay and the intent extras below depend on this
                // mapping.
                callState.contactName = PhoneUtils.lookupContactName(service, phoneNumber);
                callState.callState = phoneNumber;
                String defaultShort = AppUtils2.getDefaultCountryShort(service);
                callState.number = PhoneUtils.formatNumber(new ContextWrapper(context), phoneNumber, defaultShort, context.getResources().getConfiguration().locale);
                callState.location = PhoneUtils.formatNumberForDisplay(context, phoneNumber, defaultShort);
                callState.carrier = PhoneUtils.getNumberType(context, phoneNumber, defaultShort);
            }
            // Status 1 is returned whenever the service exists, even when the prefs skipped
            // gathering, so onPostExecute still updates the phase flags.
            return 1;
        }

        // With no service, the result is 2, the same as for a blocked number.
        return 2;
    }

    @Override
    public final void onPostExecute(Object status) {
        int statusInt = (Integer) status;
        int mode = this.mode;
        CallStateMonitor callState = this.callState;

        // Status 2 with a mode other than 1 falls through every branch and does nothing.
        if (statusInt == 1) {
            if (mode != 0) {
                if (mode == 1) {
                    callState.isRinging = true;
                    PhoneStateService service = callState.service;
                    if (service instanceof PhoneStateService) {
                        // The enhancer is created lazily, at most once, and kept on the service so
                        // later calls reuse it. If the constructor throws, the field stays null
                        // and enabling is skipped.
                        if (service.loudnessEnhancer == null) {
                            try {
                                service.loudnessEnhancer = new LoudnessEnhancer(0);
                            } catch (Exception e) {
                                // Ignore 
                            }
                        }
                        AudioEffect loudnessEnhancer = service.loudnessEnhancer;
                        if (loudnessEnhancer != null) {
                            loudnessEnhancer.setEnabled(true);
                        }
                    }

                    // The flash alert starts further down only when this pref is exactly "open";
                    // the default "close" leaves it off.
                    String torchMode = AppUtils3.getStringPref(service, "flash_alert_mode", "close");
                    if (Settings.canDrawOverlays(service) && AppUtils3.getBooleanPref(service, "call_screen", false) && AppUtils3.getBooleanPref(service, "call_screen", false)) {

                        // One overlay object is created per monitor and reused for every later
                        // call.
                        if (callState.overlay == null) {
                            DraggableOverlayTouchListener created = new DraggableOverlayTouchListener();
                            created.overlayView = null;
                            callState.overlay = created;
                        }

                        DraggableOverlayTouchListener overlay = callState.overlay;
                        String contactName = callState.contactName;
                        String phoneNum = callState.callState;
                        String number = callState.number;
                        String location = callState.location;
                        String mobileType = callState.carrier;

                        AnalyticsHelper.trackEventFromApp("caller_id_theme_display");

                        // Any view still shown from an earlier call is removed first, so at most
                        // one caller-id window is attached at a time.
                        if (overlay.overlayView != null && overlay.windowManager != null) {
                            overlay.windowManager.removeView(overlay.overlayView);
                            overlay.overlayView = null;
                        }

                        // Stored theme 1, 2 or 3 selects layouts 2, 3 or 4. Any other value,
                        // including the default 0, selects layout 1. For example, a stored 3
                        // inflates view_incoming_4_xml.
                        overlay.savedState = AppUtils3.getIntPref(service, "callerid_selected_theme_num", 0);
                        Context localized = LocaleUtils.wrap(service);
                        LayoutInflater inflater = (LayoutInflater) localized.getSystemService("layout_inflater");
                        int state = overlay.savedState;

                        if (state == 1) {
                            overlay.overlayView = inflater.inflate(R.layout.view_incoming_2_xml, null);
                        } else if (state == 2) {
                            overlay.overlayView = inflater.inflate(R.layout.view_incoming_3_xml, null);
                        } else if (state != 3) {
                            overlay.overlayView = inflater.inflate(R.layout.view_incoming_1_xml, null);
                        } else {
                            overlay.overlayView = inflater.inflate(R.layout.view_incoming_4_xml, null);
                        }

                        overlay.titleView = (TextView) overlay.overlayView.findViewById(R.id.tv_name);
                        overlay.numberView = (TextView) overlay.overlayView.findViewById(R.id.tv_number);

                        // With a contact name, the name is the title and the raw number sits below
                        // it. Without a name, the raw number becomes the title and the second line
                        // is hidden. With neither, the title shows the undiscovered placeholder.
                        if (!TextUtils.isEmpty(contactName)) {
                            overlay.titleView.setText(contactName);
                            if (!TextUtils.isEmpty(phoneNum)) {
                                overlay.numberView.setText(phoneNum);
                            } else {
                                overlay.numberView.setVisibility(View.INVISIBLE);
                            }
                        } else if (!TextUtils.isEmpty(phoneNum)) {
                            overlay.titleView.setText(phoneNum);
                            overlay.numberView.setVisibility(View.INVISIBLE);
                        } else {
                            overlay.numberView.setVisibility(View.INVISIBLE);
                            overlay.titleView.setVisibility(View.VISIBLE);
                            overlay.titleView.setText(R.string.undiscovered_);
                        }

                        ((ImageView) overlay.overlayView.findViewById(R.id.iv_close)).setOnClickListener(new ViewClickListener2(overlay, 0));
                        ((TextView) overlay.overlayView.findViewById(R.id.tv_location)).setText(number);
                        // This line shows "location - type", and a missing part is replaced by the
                        // undiscovered text. For example, an empty location and the type "Mobile"
                        // give "<undiscovered> - Mobile".
                        overlay.reasonView = (TextView) overlay.overlayView.findViewById(R.id.tv_mobiles);

                        if (location == null || "".equals(location)) {
                            location = "" + localized.getString(R.string.undiscovered_);
                        }

                        if (mobileType == null || "".equals(mobileType)) {
                            StringBuilder builder = PriceFormatter.newBuilder(location, " - ");
                            builder.append(localized.getString(R.string.undiscovered_));
                            mobileType = builder.toString();
                        } else {
                            mobileType = PriceFormatter.concat(location, " - ", mobileType);
                        }

                        if (!"".equals(mobileType)) {
                            overlay.reasonView.setText(mobileType);
                        } else {
                            overlay.reasonView.setText(R.string.undiscovered_);
                        }

                        // The overlay object is also the touch listener on its own view, which
                        // lets the window be moved by touch.
                        overlay.overlayView.setOnTouchListener(overlay);
                        overlay.windowManager = (WindowManager) service.getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);

                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        overlay.layoutParams = params;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            params.type = 2038; // WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        } else {
                            params.type = 2002; // WindowManager.LayoutParams.TYPE_PHONE
                        }

                        params.format = 1;
                        params.flags = 40;
                        params.gravity = 8388659;

                        // The saved caller_id_x and caller_id_y are used when present. Otherwise
                        // the 310dp-wide window is centred horizontally and placed 70dp down. For
                        // example, a 1080px-wide screen at 3x density gives x = 540 - 465 = 75.
                        params.x = AppUtils3.getIntPref(LocatorApp.instance, "caller_id_x",
                                service.getResources().getDisplayMetrics().widthPixels / 2 - DensityUtils.dpToPx(service, 155.0f));

                        overlay.layoutParams.y = AppUtils3.getIntPref(LocatorApp.instance, "caller_id_y",
                                DensityUtils.dpToPx(service, 70.0f));

                        // The width and height are converted from dp, so the window keeps the same
                        // physical size across screen densities.
                        overlay.layoutParams.width = DensityUtils.dpToPx(service, 310.0f);
                        overlay.layoutParams.height = DensityUtils.dpToPx(service, 180.0f);

                        overlay.windowManager.addView(overlay.overlayView, overlay.layoutParams);
                    }

                    // Flash needs the "open" mode and a granted CAMERA permission.
                    if ("open".equals(torchMode) &&
                            ContextCompat.checkSelfPermission(service, "android.permission.CAMERA") == 0) {

                        // The timer is stored on the monitor even when the checks below decide not
                        // to start it.
                        CallTimer timer = new CallTimer(service);
                        callState.timer = timer;

                        // With blink_while_using_phone on, the flash starts whether or not the
                        // screen is locked. Otherwise it starts only while the keyguard is locked.
                        if (AppUtils3.getBooleanPref(service, "blink_while_using_phone", false)) {
                            if (PhoneUtils.hasPermissions(service, "android.permission.CAMERA")) {
                                timer.start();
                                ShakeDetector2 shakeDetector = new ShakeDetector2(service);
                                callState.shakeDetector = shakeDetector;
                                if (AppUtils3.getBooleanPref(service, "shake_to_stop", false)) {
                                    // The listener gets the monitor, timer and detector, so a
                                    // shake can reach all three; it is attached only when
                                    // shake_to_stop is on.
                                    shakeDetector.shakeListener = new Dispatcher2(callState, timer, shakeDetector);
                                }
                            }
                        } else {
                            KeyguardManager keyguardManager = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
                            if (keyguardManager.isKeyguardLocked() &&
                                    PhoneUtils.hasPermissions(service, "android.permission.CAMERA")) {

                                timer.start();
                                ShakeDetector2 shakeDetector2 = new ShakeDetector2(service);
                                callState.shakeDetector = shakeDetector2;

                                if (AppUtils3.getBooleanPref(service, "shake_to_stop", false)) {
                                    shakeDetector2.shakeListener = new Dispatcher2(callState, timer, shakeDetector2);
                                }
                            }
                        }
                    }

                } else if (mode == 2) {
                    callState.isIdle = true;
                    CallStateMonitor.release(callState);
                }

            } else {
                // The flag is set before the checks below, which read all three flags together.
                callState.isOffHook = true;
                CallStateMonitor.release(callState);
                Context context = callState.service;

                if (AppUtils3.getBooleanPref(context, "show_after_call_details", false)) {
                    Intent intent;

                    // All three flags set gives is_answer true. isRinging and isOffHook without
                    // isIdle gives is_answer false and records missed_call_time. Any other mix
                    // opens nothing.
                    if (callState.isRinging && callState.isIdle && callState.isOffHook) {
                        intent = new Intent(context, AfterCallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("is_answer", true);
                        intent.putExtra("number_name", callState.contactName);
                        intent.putExtra("number", callState.callState);
                        // Extras keep the monitor's mapping: "location" takes the formatted
                        // number, "number_carrier" takes the display form, and "number_type" takes
                        // the number type.
                        intent.putExtra("location", callState.number);
                        intent.putExtra("number_carrier", callState.location);
                        intent.putExtra("number_type", callState.carrier);
                        context.startActivity(intent);
                    } else if (callState.isRinging && callState.isOffHook) {
                        // Rung but never answered: a missed call (an answered one is reported above only).
                        intent = new Intent(context, AfterCallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("is_answer", false);
                        intent.putExtra("number_name", callState.contactName);
                        intent.putExtra("number", callState.callState);
                        intent.putExtra("location", callState.number);
                        intent.putExtra("number_carrier", callState.location);
                        intent.putExtra("number_type", callState.carrier);

                        long time = System.currentTimeMillis();
                        SharedPreferences.Editor editor = AppUtils3.editPrefs(context);
                        editor.putLong("missed_call_time", time);
                        // commit writes the time synchronously, so the value is stored before the
                        // activity that may read it is started.
                        editor.commit();
                        context.startActivity(intent);
                    }
                }

                // The flags are cleared after every mode 0 task, even when the after-call screen
                // is off, so the next call starts from a clean state.
                callState.isRinging = false;
                callState.isIdle = false;
                callState.isOffHook = false;
            }

        } else if (statusInt == 2 && mode == 1) {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                Context context = callState.service;

                try {
                    // On API 29 and above, the call is ended through TelecomManager, and only when
                    // ANSWER_PHONE_CALLS is held. Older versions go through the CallerReject
                    // target from ServiceHelper.
                    if (sdkInt >= 29) {
                        String[] permissions = {"android.permission.ANSWER_PHONE_CALLS"};

                        if (PermissionSource.permissionHelper.hasPermissions(context, permissions)) {
                            TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
                            if (telecomManager != null) {
                                TelecomUtils.endCall(telecomManager);
                            }
                        }
                    } else {
                        ((CallerReject) ServiceHelper.getInstance(context).target).endCall();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The toast appears even if ending the call failed, because both try blocks only print
            // their exceptions.
            Toast.makeText(callState.service, callState.savedNumber, Toast.LENGTH_SHORT).show();
        }
    }
}
