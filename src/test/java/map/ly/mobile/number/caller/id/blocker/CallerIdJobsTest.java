/*
 * Drives the app's caller-ID, call-blocking and call-flash features end to end under Robolectric,
 * from the home screen through to platform phone-state broadcasts. setUp clears static singletons,
 * installs a fake contacts provider and pre-binds a PhoneStateService, so the service the app
 * binds is the one the tests inspect. Each test goes through home(), which checks that binding and
 * grants permissions, then flips switches, sends RINGING/OFFHOOK/IDLE broadcasts and uses await()
 * to wait for background work to show up as overlays, started activities, toasts, ended calls or
 * torch changes. Blink timing is checked by advancing the main-looper clock and logging every
 * torch-mode callback.
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.text.Layout;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import map.ly.mobile.number.caller.id.blocker.module.aftercall.AfterCallActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;
import map.ly.mobile.number.caller.id.blocker.module.callcontact.CallContactSelectedForBlockActivity;
import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;
import map.ly.mobile.number.caller.id.blocker.module.callflash.CallFlashAlertActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.LocatorDatabaseHelper;
import map.mobile.number.caller.id.blocker.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** Caller ID, the phone-state service, after-call screen, call blocker and call flash, used from home as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallerIdJobsTest.EndCallShadow.class)
public class CallerIdJobsTest {
    /**
     * The only contact a phone lookup finds; overlay, after-call and blocker rows are all compared
     * against these two values.
     */
    static final String CONTACT = "Alice Carter";
    static final String NUMBER = "+12025550123";

    /** Telecom stand-in that counts the calls the app ends (Robolectric's own records none). */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static, so it would carry counts across tests; setUp zeroes it and the blocker test
         * waits for it to reach exactly 1.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Returning true tells the app the hang-up succeeded.
            ended++;
            return true;
        }
    }

    /** The device's contacts: Alice, and Bob whose number is too short to block. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets these four columns in this order, whatever projection, selection or
            // sort order was asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {"display_name", "data1", "contact_id", "photo_id"});
            // A path under /phone_lookup/ is a single-number lookup. Any other path lists every
            // contact.
            boolean lookup = uri.getPath().startsWith("/phone_lookup/");
            // A lookup of NUMBER yields Alice alone and a lookup of any other number yields an
            // empty cursor. For example, "+447400123456" finds no row and stays unnamed. A listing
            // yields Alice and then Bob.
            if (!lookup || NUMBER.equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {CONTACT, NUMBER, 1L, 0L});
            }
            if (!lookup) {
                // Bob's two-digit number exists so the contact picker has an entry the app refuses
                // to block.
                cursor.addRow(new Object[] {"Bob", "12", 2L, 0L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Insert, delete and update change nothing and report no row, so the contact set is the
         * same in every test.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    /**
     * The instance created in setUp and handed out on bind; tests read its phoneStateListener
     * fields directly.
     */
    private PhoneStateService service;

    @After
    public void endProcess() throws Exception {
        // JUnit runs this after every test, failed ones included, so AppFlow state does not leak
        // into the next test.
        AppFlow.reset();
    }

    @Before
    public void setUp() {
        // Singletons that would still hold an earlier test's service and database.
        AdManager2.controller = null;
        LocatorDatabaseHelper.instance = null;
        // Static like the singletons above, so a previous test's ended calls are cleared here.
        EndCallShadow.ended = 0;
        app = RuntimeEnvironment.getApplication();
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to the
        // Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The platform creates PhoneStateService when the app binds it; Robolectric hands this binder to the binding.
        service = Robolectric.buildService(PhoneStateService.class).create().get();
        Intent bind = new Intent(app, PhoneStateService.class);
        // Robolectric keys the binder on this intent, so the app's bindService intent has to match
        // it. If it did not, the controller would point at another service and the identity check
        // in home() would fail.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, PhoneStateService.class), service.onBind(bind));
    }

    /** Home after the first run, with PhoneStateService bound by the app and the caller-ID permissions granted. */
    private MainActivity home() throws Exception {
        MainActivity home = AppFlow.home();
        // Runs the queued bind callback, which would otherwise not have set the controller yet.
        idle();
        assertNotNull("PhoneStateService is bound from the app", AdManager2.controller);
        // Reference equality: the app must hold this exact instance, not just a service of the
        // same class.
        assertTrue(AdManager2.controller.phoneStateService == service);
        // Bound while a screen is started, the service shows its ongoing notification.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7342));
        // Granted only after home is up, so home starts without these permissions.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE",
                "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG");
        // Lets overlay checks pass. callerIdSwitchAsksForOverlayFirst turns it off again after
        // calling this.
        ShadowSettings.setCanDrawOverlays(true);
        return home;
    }


    private static void idle() {
        // Runs main-looper tasks that are already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the app's background call work runs. */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idle plus a 20 ms real sleep, so roughly 6 seconds before giving
        // up. Work on other threads needs real time, and what those threads post back needs the
        // looper run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop so a timeout fails with the message in
        // what.
        assertTrue(what, done.getAsBoolean());
    }

    /** The platform's phone-state broadcast for one call state. */
    private void phoneState(String state, String number) {
        // Receivers run on the main looper, so the state takes effect only at the next idle() or
        // await().
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The one after-call screen the service starts once the call ends (waited for). */
    private Intent onlyAfterCallScreen() throws InterruptedException {
        // getNextStartedActivity consumes each intent, so matches are collected across polling
        // rounds.
        List<Intent> afterCalls = new ArrayList<>();
        await("after-call screen opened", () -> {
            // Each round drains the whole started-activity queue and drops every intent that is
            // not an after-call screen.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (AfterCallActivity.class.getName().equals(started.getComponent().getClassName())) {
                    afterCalls.add(started);
                }
            }
            return !afterCalls.isEmpty();
        });
        // A second after-call intent for the same call fails here, not just a missing one.
        assertEquals(1, afterCalls.size());
        return afterCalls.get(0);
    }

    @Test
    public void callerIdShowsOverlayAndAfterCallScreen() throws Exception {
        CallerIdActivity callerId = AppFlow.openTile(home(), EntryItem.CALLER_ID, CallerIdActivity.class);
        // Picks the third overlay theme before caller ID is turned on.
        callerId.findViewById(R.id.rl_theme_3).performClick();
        callerId.findViewById(R.id.switch_caller_id).performClick();
        callerId.findViewById(R.id.switch_show_after_call_details).performClick();
        idle();
        // With caller ID on, the ongoing notification switches to this text. With it off, the
        // locator hint shows instead, as serviceNotificationOpensTheLocator checks.
        assertEquals(app.getString(R.string.notification_content_),
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7342).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(View.VISIBLE, callerId.findViewById(R.id.iv_ticked_3).getVisibility());

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        // overlay is null-checked before overlayView is read, so the lambda does not throw while
        // the service is still working.
        await("overlay shown", () -> service.phoneStateListener.overlay != null && service.phoneStateListener.overlay.overlayView != null);
        View overlay = service.phoneStateListener.overlay.overlayView;
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(CONTACT, text(overlay, R.id.tv_name));
        assertEquals(NUMBER, text(overlay, R.id.tv_number));
        // The expected place for NUMBER is asserted directly, not derived here.
        assertEquals("Washington D.C.", text(overlay, R.id.tv_location));
        // Theme 3's card colour.
        assertEquals(0xFF6D4C41, ((GradientDrawable) overlay.getBackground()).getColor().getDefaultColor());

        // Going OFFHOOK before IDLE marks the call as answered. The missed-call case below skips
        // this state.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, NUMBER);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        // Hanging up removes the overlay and opens one after-call screen: the answered call's.
        Intent next = onlyAfterCallScreen();
        assertFalse(overlay.isAttachedToWindow());
        // Robolectric records started activities but does not launch them, so the after-call
        // screen is built from the captured intent.
        AfterCallActivity afterCall = Robolectric.buildActivity(AfterCallActivity.class, next).setup().get();
        assertEquals(CONTACT, text(afterCall.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(NUMBER, text(afterCall.getWindow().getDecorView(), R.id.tv_number));
        assertEquals("Washington D.C.", text(afterCall.getWindow().getDecorView(), R.id.tv_location));
        assertEquals(app.getString(R.string.after_call_), text(afterCall.getWindow().getDecorView(), R.id.tv_after_call_title));
        afterCall.findViewById(R.id.btn_call_back).performClick();
        // onlyAfterCallScreen has already drained earlier intents, so the next one is the
        // call-back.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + NUMBER, call.getDataString());

        // A call that rings out unanswered is reported as missed.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        await("overlay shown again", () -> service.phoneStateListener.overlay != null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        AfterCallActivity missed = Robolectric.buildActivity(AfterCallActivity.class, onlyAfterCallScreen()).setup().get();
        assertEquals(app.getString(R.string.missed_call_), text(missed.getWindow().getDecorView(), R.id.tv_after_call_title));

        // Blocks from the first after-call screen, which is still alive; the toast confirms the
        // blacklist add.
        afterCall.findViewById(R.id.btn_block).performClick();
        assertEquals(app.getString(R.string.blacklist_number_add_successfully_), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics gives real text layout, so line counts and line ends reflect actual
     * wrapping.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayAndAfterCallScreenSpeakTheChosenLanguage() throws Exception {
        CallerIdActivity callerId = AppFlow.openTile(AppFlow.homeIn(home(), Language.RUSSIAN), EntryItem.CALLER_ID, CallerIdActivity.class);
        callerId.findViewById(R.id.switch_caller_id).performClick();
        callerId.findViewById(R.id.switch_show_after_call_details).performClick();
        idle();
        // Strings are read through callerId so they resolve in the chosen language; app.getString
        // could resolve in another locale.
        assertEquals(callerId.getString(R.string.notification_content_),
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7342).extras.getString(Notification.EXTRA_TEXT));
        String type = callerId.getString(R.string.mode_fixed_line_or_mobile_);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        await("overlay shown", () -> service.phoneStateListener.overlay != null && service.phoneStateListener.overlay.overlayView != null);
        // The overlay joins the undiscovered label and the line type with " - ".
        assertEquals(callerId.getString(R.string.undiscovered_) + " - " + type, text(service.phoneStateListener.overlay.overlayView, R.id.tv_mobiles));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, NUMBER);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        AfterCallActivity afterCall = Robolectric.buildActivity(AfterCallActivity.class, onlyAfterCallScreen()).setup().get();
        assertEquals(type, text(afterCall.getWindow().getDecorView(), R.id.tv_type));
        // The actions' labels wrap only between words.
        for (int id : new int[] {R.id.btn_call_back, R.id.btn_sms, R.id.btn_add_contact, R.id.btn_block}) {
            TextView label = afterCall.findViewById(id);
            // For every line except the last, the character just before the line end must be
            // whitespace. "Add contact" laid out as "Add " / "contact" passes, but "Add cont" /
            // "act" fails.
            for (int line = 0; line < label.getLineCount() - 1; line++) {
                assertTrue(label.getText() + "", Character.isWhitespace(label.getText().charAt(label.getLayout().getLineEnd(line) - 1)));
            }
        }
    }

    @Test
    public void afterCallScreenShowsTheNumbersCarrier() throws Exception {
        CallerIdActivity callerId = AppFlow.openTile(home(), EntryItem.CALLER_ID, CallerIdActivity.class);
        // Only after-call details are turned on here. The caller-ID switch stays off, yet the
        // after-call screen still opens.
        callerId.findViewById(R.id.switch_show_after_call_details).performClick();
        idle();
        // An answered call from a UK mobile: the place from the geocoder, the carrier from the carrier mapper.
        String mobile = "+447400123456";
        for (String state : new String[] {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            phoneState(state, mobile);
            // Idling after each broadcast makes the service handle the three states in order.
            idle();
        }
        View screen = Robolectric.buildActivity(AfterCallActivity.class, onlyAfterCallScreen()).setup().get().getWindow().getDecorView();
        assertEquals("United Kingdom", text(screen, R.id.tv_location));
        // The carrier name is expected for this number even though Contacts has no entry for it.
        assertEquals("Three", text(screen, R.id.tv_carrier));
    }

    @Test
    public void serviceNotificationOpensTheLocator() throws Exception {
        home();
        // With caller ID off the ongoing notification offers the number locator; a tap opens it over home.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7342);
        // With caller ID still off after home(), the notification offers the locator.
        assertEquals(app.getString(R.string.find_number_location_notification_hint), notification.extras.getString(Notification.EXTRA_TEXT));
        // Drains activities started while reaching home, so only the tap's results are counted.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Only what the tap opens counts.
        }
        // The splash is built from the intent saved inside the notification's PendingIntent, which
        // stands in for the tap.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        List<String> opened = new ArrayList<>();
        await("home and locator opened", () -> {
            // Each round advances the clock a second, so delayed splash work can run before
            // started activities are collected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened.add(started.getComponent().getClassName());
            }
            return opened.size() >= 2;
        });
        // The splash must close itself after handing off to home and the locator.
        assertTrue(splash.isFinishing());
        assertTrue(opened.contains(MainActivity.class.getName()));
        assertTrue(opened.contains(LocatorActivity.class.getName()));
    }

    @Test
    public void callerIdSwitchAsksForOverlayFirst() throws Exception {
        MainActivity home = home();
        // home() allowed overlays; this takes that back before the switch is tried.
        ShadowSettings.setCanDrawOverlays(false);
        CallerIdActivity callerId = AppFlow.openTile(home, EntryItem.CALLER_ID, CallerIdActivity.class);
        CompoundButton callerIdSwitch = callerId.findViewById(R.id.switch_caller_id);
        callerIdSwitch.performClick();
        idle();
        // Without overlay permission the switch does not turn on; a dialog asks first.
        assertFalse(callerIdSwitch.isChecked());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(callerId).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.intent.getAction());
        // receiveResult below matches on this recorded request, so the result reaches the activity
        // under request code 888.
        assertEquals(888, settings.requestCode);
        // The user allows the overlay in the system page and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(callerId).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        // The switch turns on only once the result arrives with the permission now granted.
        assertTrue(callerIdSwitch.isChecked());
    }

    /** Opens the blocker's add choice from whichever add control shows. */
    private static DialogFragment openAddChoice(CallBlockerActivity blocker) {
        View add = blocker.findViewById(R.id.iv_add);
        // When iv_add is hidden, the btn_block_add_phone control is clicked instead.
        if (add.getVisibility() != View.VISIBLE) {
            add = blocker.findViewById(R.id.btn_block_add_phone);
        }
        add.performClick();
        idle();
        // The tag must match the one the blocker uses when it shows the dialog; otherwise this is
        // null and the assertion fails.
        DialogFragment choice = (DialogFragment) blocker.getSupportFragmentManager().findFragmentByTag("RequestBlockerAddDialog");
        assertNotNull("add choice shown", choice);
        return choice;
    }

    private static void addManually(CallBlockerActivity blocker, String number, String name) {
        // requireView throws if the choice fragment has no view yet, which the idle in
        // openAddChoice prevents.
        openAddChoice(blocker).requireView().findViewById(R.id.btn_add_manually).performClick();
        idle();
        // The manual-entry form is read from the blocker's own dialog field.
        View form = blocker.blockerDialog.view;
        ((TextView) form.findViewById(R.id.et_number)).setText(number);
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        form.findViewById(R.id.tv_positive).performClick();
        idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView bind its rows;
        // without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    private static void assertReadsLeftToRight(View number) {
        // Checks only the first paragraph's direction, which needs a real layout, as native
        // graphics mode gives.
        assertEquals(Layout.DIR_LEFT_TO_RIGHT, ((TextView) number).getLayout().getParagraphDirection(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void numbersReadLeftToRightInArabic() throws Exception {
        // The same home is reused later to open the blocker, so both screens run in Arabic.
        MainActivity home = AppFlow.homeIn(home(), Language.ARABIC);
        CallerIdActivity callerId = AppFlow.openTile(home, EntryItem.CALLER_ID, CallerIdActivity.class);
        // The themes' sample number, as the overlay shows it.
        assertReadsLeftToRight(callerId.findViewById(R.id.tv_1_number));
        callerId.findViewById(R.id.switch_caller_id).performClick();
        callerId.findViewById(R.id.switch_show_after_call_details).performClick();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        await("overlay shown", () -> service.phoneStateListener.overlay != null && service.phoneStateListener.overlay.overlayView != null);
        // Extra idle so the overlay's number view is laid out before its direction is read.
        idle();
        assertReadsLeftToRight(service.phoneStateListener.overlay.overlayView.findViewById(R.id.tv_number));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, NUMBER);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        AfterCallActivity afterCall = Robolectric.buildActivity(AfterCallActivity.class, onlyAfterCallScreen()).setup().get();
        assertReadsLeftToRight(afterCall.findViewById(R.id.tv_number));
        CallBlockerActivity blocker = AppFlow.openTile(home, EntryItem.CALL_BLOCKER, CallBlockerActivity.class);
        // An entry with no name is titled by its number.
        addManually(blocker, NUMBER, "");
        assertReadsLeftToRight(row(blocker.findViewById(R.id.rv_call_blocker), 0).itemView.findViewById(R.id.tv_block_name));
        // The number column must read left to right as well, not just the title.
        assertReadsLeftToRight(row(blocker.findViewById(R.id.rv_call_blocker), 0).itemView.findViewById(R.id.tv_block_number));
    }

    @Test
    public void blockerAddsManuallyEndsBlockedCallAndRemoves() throws Exception {
        CallBlockerActivity blocker = AppFlow.openTile(home(), EntryItem.CALL_BLOCKER, CallBlockerActivity.class);
        RecyclerView list = blocker.findViewById(R.id.rv_call_blocker);
        // The blacklist starts empty in every test because setUp clears the database helper.
        assertEquals(0, list.getAdapter().getItemCount());

        addManually(blocker, "+1 202 555 0199", "Spam");
        assertEquals(app.getString(R.string.blacklist_number_add_successfully_), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The number entered with spaces is stored and shown without them.
        assertEquals("+12025550199", text(row(list, 0).itemView, R.id.tv_block_number));
        assertEquals("Spam", text(row(list, 0).itemView, R.id.tv_block_name));
        // The duplicate is judged on the stored number, so the spaced and unspaced forms clash;
        // the count stays 1 and a different name does not help.
        addManually(blocker, "+12025550199", "Again");
        assertEquals(app.getString(R.string.blacklist_number_existed_), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+12025550199");
        // The broadcast number matches the blacklist entry, so the service hangs up through
        // EndCallShadow.
        await("blocked call ended", () -> EndCallShadow.ended == 1);
        assertEquals(app.getString(R.string.block_call_from_) + " Spam", ShadowToast.getTextOfLatestToast());

        // Tapping a row asks for confirmation before removing the entry.
        row(list, 0).itemView.performClick();
        idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void blockerAddsFromContacts() throws Exception {
        CallBlockerActivity blocker = AppFlow.openTile(home(), EntryItem.CALL_BLOCKER, CallBlockerActivity.class);
        openAddChoice(blocker).requireView().findViewById(R.id.btn_add_from_contacts).performClick();
        CallContactSelectedForBlockActivity picker = AppFlow.next(blocker, CallContactSelectedForBlockActivity.class);
        RecyclerView contacts = picker.findViewById(R.id.rv_contacts);
        // The picker lists both rows of the contacts listing, Alice and Bob.
        assertEquals(2, contacts.getAdapter().getItemCount());
        row(contacts, 0).itemView.performClick();
        row(contacts, 1).itemView.performClick();
        // Done tries both selections; Bob is refused with a toast, but the picker still finishes.
        picker.findViewById(R.id.btn_done).performClick();
        // Bob's number is too short: only Alice is blocked.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.number_length_failed_)));
        assertTrue(picker.isFinishing());
        // The picker's intent is handed back as the result the blocker is waiting for, which makes
        // it reload its list.
        shadowOf(blocker).receiveResult(picker.getIntent(), Activity.RESULT_OK, null);
        RecyclerView list = blocker.findViewById(R.id.rv_call_blocker);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(CONTACT, text(row(list, 0).itemView, R.id.tv_block_name));
        assertEquals(NUMBER, text(row(list, 0).itemView, R.id.tv_block_number));
    }

    /** The device's camera "0", which has a flash, its torch off. */
    private CameraManager torchCamera() throws Exception {
        CameraCharacteristics torch = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without FLASH_INFO_AVAILABLE the camera would not count as having a torch.
        shadowOf(torch).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", torch);
        // Starts with the torch off. The test's callback is registered after this call, so this
        // change is not logged.
        cameras.setTorchMode("0", false);
        return cameras;
    }

    /** Advances the clock tick by tick and returns the torch changes seen, as {time, on}. */
    private static List<long[]> blink(List<long[]> log, int ticks, long interval) {
        // Clears the log and runs pending tasks first, so only changes made during the ticks are
        // returned.
        log.clear();
        idle();
        for (int i = 0; i < ticks; i++) {
            // For example, 4 ticks of 300 ms move the clock 1200 ms, enough for about four
            // toggles.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval));
        }
        // A copy, so the next blink's clear does not empty an earlier result.
        return new ArrayList<>(log);
    }

    @Test
    public void callFlashBlinksOnRingAndOnTest() throws Exception {
        CameraManager cameras = torchCamera();
        List<long[]> log = new ArrayList<>();
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) {
                // Logs uptime, which follows the looper clock that blink advances, along with 1
                // for on and 0 for off.
                log.add(new long[] {SystemClock.uptimeMillis(), on ? 1 : 0});
            }
        }, null);
        MainActivity home = home();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        CallFlashAlertActivity flash = AppFlow.openTile(home, EntryItem.CALL_FLASH, CallFlashAlertActivity.class);
        flash.findViewById(R.id.switch_flash_alert).performClick();
        flash.findViewById(R.id.switch_blink_while_using_phone).performClick();
        ((android.widget.SeekBar) flash.findViewById(R.id.seekbar_speed)).setProgress(2);
        assertEquals("300ms", text(flash.getWindow().getDecorView(), R.id.tv_flash_frequency_ms));
        flash.findViewById(R.id.ll_flash_frequency_mode).performClick();
        idle();
        androidx.appcompat.app.AlertDialog modes = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the mode list is picked, then confirmed with the positive button.
        modes.getListView().performItemClick(null, 1, 1);
        modes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.continuous_), text(flash.getWindow().getDecorView(), R.id.tv_flash_frequency_mode));

        // "Test": continuous mode toggles the torch every 300 ms until stopped.
        flash.findViewById(R.id.tv_test).performClick();
        assertSteady(blink(log, 4, 300), 300);
        flash.findViewById(R.id.tv_test).performClick();
        // Stopping the test must leave the torch off, not in whatever state the last toggle set.
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // A ringing call blinks the same way until the phone is shaken.
        flash.findViewById(R.id.switch_shake_to_stop_blinking).performClick();
        // The listener registers through the service's SensorManager, so the accelerometer is
        // added there.
        SensorManager sensors = service.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        // The ring starts blinking because both flash alert and blink-while-using-phone are on.
        await("torch on", () -> shadowOf(cameras).getTorchMode("0"));
        assertSteady(blink(log, 4, 300), 300);
        // A jump from +300 to -300 on the z axis about 60 ms apart is the shake the detector
        // reacts to.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 300}).build());
        Thread.sleep(60); // the detector times samples by the wall clock
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, -300}).build());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // After the shake the torch stays off and does not toggle again.
        assertTrue(blink(log, 4, 300).isEmpty());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        // The IDLE state makes the service unregister its shake detector.
        await("call watching ends", () -> !shadowOf(sensors).hasListener(service.phoneStateListener.shakeDetector));
    }

    @Test
    public void callFlashKeepsItsSpeed() throws Exception {
        MainActivity home = home();
        CallFlashAlertActivity flash = AppFlow.openTile(home, EntryItem.CALL_FLASH, CallFlashAlertActivity.class);
        // The default: 8 steps of 50 ms.
        assertEquals("400ms", text(flash.getWindow().getDecorView(), R.id.tv_flash_frequency_ms));
        ((android.widget.SeekBar) flash.findViewById(R.id.seekbar_speed)).setProgress(6);
        flash.finish();
        CallFlashAlertActivity again = AppFlow.openTile(home, EntryItem.CALL_FLASH, CallFlashAlertActivity.class);
        // Progress 6 was saved when the screen closed and is restored on reopening, along with its
        // label.
        assertEquals("500ms", text(again.getWindow().getDecorView(), R.id.tv_flash_frequency_ms));
        assertEquals(6, ((android.widget.SeekBar) again.findViewById(R.id.seekbar_speed)).getProgress());
    }

    @Test
    public void callFlashAsksForCameraThenFlashesOnLockScreen() throws Exception {
        CallFlashAlertActivity flash = AppFlow.openTile(home(), EntryItem.CALL_FLASH, CallFlashAlertActivity.class);
        CompoundButton alert = flash.findViewById(R.id.switch_flash_alert);
        String[] camera = {"android.permission.CAMERA"};
        // Refused: the switch stays off and the app asks the user to reconsider.
        alert.performClick();
        // Turning the switch on opens the permission library's PermissionActivity, which handles
        // the request.
        Activity ask = AppFlow.next(flash, com.yanzhenjie.permission.PermissionActivity.class);
        // The denial is delivered directly, with request code 1, as the system dialog would return
        // it.
        ask.onRequestPermissionsResult(1, camera, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(alert.isChecked());
        AlertDialogWrapper askAgain = (AlertDialogWrapper) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.flash_perm_deny_ask_), askAgain.messageView.getText().toString());
        // "Yes" opens the app's system settings; the camera allowed there, call flash is on.
        askAgain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Yes opens another PermissionActivity, which starts the system settings page for a
        // result.
        Activity bridge = AppFlow.next(flash, com.yanzhenjie.permission.PermissionActivity.class);
        ShadowActivity.IntentForResult appSettings = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.intent.getAction());
        shadowOf(app).grantPermissions(camera);
        // The camera is granted before the result returns, so the recheck finds it allowed.
        shadowOf(bridge).receiveResult(appSettings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(alert.isChecked());
        // Not blinking while the phone is in use (the default), a call flashes only on the lock screen.
        CameraManager cameras = torchCamera();
        // Locked keyguard on the service's KeyguardManager, which is where the listener checks the
        // lock.
        shadowOf(service.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        await("torch on", () -> shadowOf(cameras).getTorchMode("0"));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, NUMBER);
        await("torch off", () -> !shadowOf(cameras).getTorchMode("0"));
        shadowOf(service.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, NUMBER);
        // Waiting for isRinging confirms the call was handled, so the torch-off check below is not
        // just lag.
        await("call seen", () -> service.phoneStateListener.isRinging);
        // A full second is given for any blink to start before asserting it never did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    private static void assertSteady(List<long[]> changes, long interval) {
        // At least three changes are required, so one or two stray toggles cannot pass as
        // blinking.
        assertTrue("torch blinked: " + changes.size(), changes.size() >= 3);
        for (int i = 1; i < changes.size(); i++) {
            // Each change must come exactly interval after the previous one and flip the state.
            // Changes at 300, 600 and 900 pass; 300, 600 and 1000 fail.
            assertEquals(interval, changes.get(i)[0] - changes.get(i - 1)[0]);
            assertTrue(changes.get(i)[1] != changes.get(i - 1)[1]);
        }
    }
}
