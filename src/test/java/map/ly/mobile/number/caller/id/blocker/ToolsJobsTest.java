/*
 * Drives the app's tool screens (ringtones, volume booster, settings, rating, feedback and the
 * exit sheet) under Robolectric, reaching each one from the home screen through AppFlow and
 * clicking views as a user would. Two content providers are registered under the media and
 * contacts authorities, so the app's queries, inserts and ringtone updates land in in-memory rows
 * that the tests read back. Each ringtone test registers the providers and the decodable tone data
 * before it opens the ringtone screen, because the tabs start loading as soon as the screen opens.
 * Background work is waited out by idling the main looper in virtual time and by short real sleeps
 * in bounded polling loops. A FirebaseAnalytics shadow records logged events so the analytics
 * tests can assert on them.
 */
package map.ly.mobile.number.caller.id.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterActivity;
import map.ly.mobile.number.caller.id.blocker.module.callcontact.CallContactSelectedForRingtoneActivity;
import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.BaseRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.FreeRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.RingtoneActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.ly.mobile.number.caller.id.blocker.ui.view.SkinInnnerCircleView;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.DialogButtonType;
import map.mobile.number.caller.id.blocker.EntryItem;
import map.mobile.number.caller.id.blocker.R;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Ringtones, booster, settings, rating, feedback and the exit sheet, reached from home as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {
    /**
     * The permission the media store provider checks before showing external rows, and the one the
     * My Music tab is expected to request.
     */
    private static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * Raw resource names of the bundled tones, each registered as decodable by decodableTones.
     * There are 10, matching the 10 rows the free tab is expected to show, and the first is the
     * tone whose title heads that list.
     */
    private static final String[] TONES = {"new_beginning_", "woow", "it_girl_", "merry_chrismas_", "groovy_",
            "bhagwan_", "happy_power_", "omg_", "triage_", "echo_"};

    /**
     * AppFlow.reset runs after every test, including a failing one.
     */
    @After
    public void endProcess() throws Exception {
        AppFlow.reset();
    }

    /** The device's media store: audio rows in memory, each file's bytes in a temp file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row also carries its own "_id" and "volume" keys, added by insert, and matches uses
         * those keys to filter.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * A row matches when its volume equals the URI's, when a numeric last path segment equals
         * its _id, and when every "col=?" clause equals its argument. Example: selection "title=?
         * AND artist=?" with args {"Sea Song", "Waves"} compares title with "Sea Song" and artist
         * with "Waves". A row that lacks a selected column never matches, because equals(null) is
         * false.
         */
        private boolean matches(ContentValues row, Uri uri, String selection, String[] args) {
            if (!volume(uri).equals(row.getAsString("volume"))) return false;
            String id = uri.getLastPathSegment();
            // A collection URI such as .../audio/media ends in "media", which is not numeric, so
            // it applies no id filter; .../audio/media/1 keeps only the row whose _id is "1".
            if (id.matches("\\d+") && !id.equals(row.getAsString("_id"))) return false;
            // Selections with inline values (the ringtone manager's type filter) pass every row.
            if (selection == null || args == null) return true;
            // Clauses are paired with args by position, so the selection must list its "?" clauses
            // in the same order as args.
            String[] parts = selection.split(" AND ");
            for (int i = 0; i < parts.length; i++) {
                if (!args[i].equals(row.getAsString(parts[i].replace("=?", "").trim()))) return false;
            }
            return true;
        }

        /**
         * Only the first path segment decides the volume. EXTERNAL_CONTENT_URI
         * (external/audio/media) gives "external", and every other first segment, such as
         * internal/..., gives "internal".
         */
        private static String volume(Uri uri) {
            return uri.getPathSegments().get(0).startsWith("external") ? "external" : "internal";
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection, the cursor gets the columns the app's audio list reads. A column
            // a row lacks comes out as null.
            String[] cols = projection != null ? projection : new String[]{"_id", "_data", "title", "album", "artist", "_size", "duration"};
            MatrixCursor cursor = new MatrixCursor(cols);
            // Without the audio permission the shared (external) music is not visible.
            boolean hidden = volume(uri).equals("external") && getContext().checkCallingOrSelfPermission(AUDIO) != PackageManager.PERMISSION_GRANTED;
            // Hidden rows are skipped by iterating an empty list, so the app gets an empty cursor
            // rather than an error.
            for (ContentValues row : hidden ? new ArrayList<ContentValues>() : rows) {
                if (!matches(row, uri, selection, args)) continue;
                Object[] values = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) values[i] = row.get(cols[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // Ids are assigned as the list size plus one and kept as strings, which is the form
            // matches compares against. The first insert gets "1".
            row.put("_id", String.valueOf(rows.size() + 1));
            row.put("volume", volume(uri));
            rows.add(row);
            // The returned URI's id equals the _id just stored (rows.size() after the add). This
            // is the URI the system-tab test registers decoder data for.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            rows.removeIf(row -> matches(row, uri, selection, args));
            return before - rows.size();
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            int n = 0;
            for (ContentValues row : rows) {
                if (matches(row, uri, selection, args)) { row.putAll(values); n++; }
            }
            return n;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // One cache file per last path segment: .../media/1 maps to media-1.
            File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
            try {
                // createNewFile leaves an existing file untouched, so bytes written through one
                // open are still there for the next open of the same URI. A first read gets an
                // empty file.
                file.createNewFile();
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            // parseMode turns the mode string ("r", "w", "rw" and so on) into the descriptor's
            // open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return "audio/*"; }
    }

    /** The device's contacts: one person; a ringtone update is kept per contact id. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Keyed by the first selection argument of each update, which is the contact id, with the
         * CUSTOM_RINGTONE value as the stored string. A later update for the same id overwrites
         * the earlier one.
         */
        final Map<String, String> ringtones = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Whatever the URI or selection, the cursor holds this one row. MatrixCursor.addRow
            // requires as many values as columns, so the app's projection must have exactly four
            // columns in this order. The 7 is the id that later reaches update, as the check on
            // key "7" in freeToneSetForAContact shows.
            cursor.addRow(new Object[]{"Ann Lee", "555 0101", 7L, 0L});
            return cursor;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The URI and selection are ignored: args[0] alone names the contact, and 1 row is
            // always reported.
            ringtones.put(args[0], values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
            return 1;
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void freeToneSetForAContact() throws Exception {
        mediaStore();
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        Application app = ringtone.getApplication();
        // Allowing the write-settings app op lets the sheet's action set the tone directly.
        // withoutWriteSettingsTheFailureShows sets the same op to errored instead.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        openSetSheet(ringtone).dialog.contentView.findViewById(R.id.rl_contacts).performClick();
        CallContactSelectedForRingtoneActivity picker = AppFlow.next(ringtone, CallContactSelectedForRingtoneActivity.class);
        RecyclerView people = picker.findViewById(R.id.rv_contacts);
        // Idling lets the picker's list load and lay out. Otherwise
        // findViewHolderForAdapterPosition(0) can return null.
        idle();
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.btn_done).performClick();
        assertTrue(contacts.ringtones.get("7").startsWith("content://media/"));
        assertTrue(picker.isFinishing());
    }

    private static MediaStoreProvider mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The ringtone screen from home, with the given tab's list loaded. */
    private static RecyclerView ringtoneRows(RingtoneActivity ringtone, BaseRingtoneFragment tab, int expected) throws Exception {
        RecyclerView rows = tab.getView().findViewById(R.id.rv_ringtone);
        // Polls up to 50 times. Each round runs 500 ms of main-looper time and sleeps 50 ms of
        // real time for loaders on other threads, which gives about 2.5 s of real time before the
        // exact-count assertion decides.
        for (int i = 0; i < 50 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < expected); i++) {
            idle();
            Thread.sleep(50);
        }
        // An exact count: extra rows fail as well as missing ones.
        assertEquals(expected, rows.getAdapter().getItemCount());
        // A last idle so the RecyclerView lays out its rows and callers can fetch view holders by
        // position.
        idle();
        return rows;
    }

    /** The device's decoder: each bundled tone reads as 3 s of audio. */
    private static void decodableTones() {
        Application app = RuntimeEnvironment.getApplication();
        for (String tone : TONES) {
            int id = app.getResources().getIdentifier(tone, "raw", app.getPackageName());
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + id);
            // The duration is registered with both the metadata retriever and the media player, so
            // the app reads 3000 ms whichever one it asks. Robolectric's shadow player also needs
            // MediaInfo registered for a data source before it can play it.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), 9, "3000");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    /** Opens the "set ringtone" sheet of the free tab's first tone. */
    private static FreeRingtoneFragment openSetSheet(RingtoneActivity ringtone) throws Exception {
        FreeRingtoneFragment free = ringtone.freeFragment;
        // Waits for all 10 free tones, then clicks the first row's ringtone icon, which opens the
        // fragment's dialog.
        ringtoneRows(ringtone, free, 10).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ringtone).performClick();
        assertTrue(free.dialog.isShowing());
        return free;
    }

    @Test
    public void freeToneSetAsRingtoneAndNotification() throws Exception {
        mediaStore();
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        Application app = ringtone.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FreeRingtoneFragment free = openSetSheet(ringtone);
        free.dialog.contentView.findViewById(R.id.rl_default).performClick();
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(tone);
        assertTrue(tone.toString().startsWith("content://media/"));
        assertEquals(app.getString(R.string.music_name_set_as_ringtone_), ShadowToast.getTextOfLatestToast());

        // The sheet is opened again from the list for the notification choice.
        openSetSheet(ringtone).dialog.contentView.findViewById(R.id.rl_noti).performClick();
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
    }

    @Test
    public void withoutWriteSettingsTheFailureShows() throws Exception {
        mediaStore();
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        Application app = ringtone.getApplication();
        // With the op errored, the same click that set the tone in the other tests now has to ask
        // for permission.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        openSetSheet(ringtone).dialog.contentView.findViewById(R.id.rl_default).performClick();
        // The code asks for the permission first: its dialog sends the user to the system page.
        AlertDialogWrapper ask = (AlertDialogWrapper) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive button only starts the system settings page. The test checks the intent,
        // and the page never runs.
        ask.getActionButton(DialogButtonType.POSITIVE).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(ringtone).getNextStartedActivity().getAction());
        // The user comes back without granting it.
        ringtone.onRestart();
        assertEquals(app.getString(R.string.ringtone_setting_failed_please_grant_permission_), ShadowToast.getTextOfLatestToast());
        // No default ringtone was written, so the lookup gives null.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void myMusicTabListsTheMediaStore() throws Exception {
        MediaStoreProvider store = mediaStore();
        ContentValues song = new ContentValues();
        song.put("_data", "/sdcard/Music/sea.mp3");
        song.put("title", "Sea Song");
        song.put("album", "Shore");
        song.put("artist", "Waves");
        song.put("_size", 1000L);
        song.put("duration", 30000);
        // The song goes to the external volume, which the provider hides until AUDIO is granted.
        // It gets _id "1".
        store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        // The tab asks for the audio permission; the user allows it and the list loads.
        ShadowActivity.PermissionsRequest ask = shadowOf(ringtone).getLastRequestedPermission();
        assertEquals(AUDIO, ask.requestedPermissions[0]);
        // The grant must precede the result callback: the provider checks the permission at query
        // time, so a result alone would still load an empty list.
        shadowOf(ringtone.getApplication()).grantPermissions(AUDIO);
        // The activity receives the result as the system would deliver it, with the request's own
        // code and permissions.
        ringtone.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView rows = ringtoneRows(ringtone, ringtone.myMusicFragment, 1);
        assertEquals("Sea Song", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ringtone_name)).getText().toString());
    }

    @Test
    public void systemTabListsTheDeviceRingtones() throws Exception {
        MediaStoreProvider store = mediaStore();
        ContentValues tone = new ContentValues();
        tone.put("title", "Bell Chime");
        tone.put("title_key", "bell chime");
        tone.put("is_ringtone", 1);
        // The internal volume is not gated by AUDIO, so the system tab can see this row without
        // any permission step. The returned URI ends in /1.
        Uri uri = store.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, tone);
        Application app = RuntimeEnvironment.getApplication();
        // The tone's own URI gets 5000 ms, registered the same way decodableTones registers the
        // bundled tones.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), 9, "5000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(5000, 0));
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        RecyclerView rows = ringtoneRows(ringtone, ringtone.systemFragment, 1);
        assertEquals("Bell Chime", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ringtone_name)).getText().toString());
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms and runs every task due within that time,
        // including posted delays up to 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }


    private static SettingActivity openSettings(MainActivity home) throws Exception {
        // The click on home's iv_setting starts SettingActivity, and AppFlow.next returns that
        // activity.
        home.findViewById(R.id.iv_setting).performClick();
        return AppFlow.next(home, SettingActivity.class);
    }

    @Test
    public void freeTabListsBundledTonesAndPlaysPreview() throws Exception {
        decodableTones();
        RingtoneActivity ringtone = AppFlow.openTile(AppFlow.home(), EntryItem.RINGTONE, RingtoneActivity.class);
        RecyclerView.ViewHolder first = ringtoneRows(ringtone, ringtone.freeFragment, 10).findViewHolderForAdapterPosition(0);
        assertEquals(ringtone.getString(R.string.new_beginning), ((TextView) first.itemView.findViewById(R.id.tv_ringtone_name)).getText().toString());
        // The preview depends on the MediaInfo that decodableTones registered for this tone's URI.
        first.itemView.findViewById(R.id.iv_player).performClick();
        assertTrue(ringtone.freeFragment.mediaPlayer.isPlaying());
    }

    @Test
    public void boosterShowsVolumeKnobRaisesGainAndTrackShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneStateService service = Robolectric.buildService(PhoneStateService.class).create().get();
        // Routes bindService for PhoneStateService to this instance's binder, so the booster works
        // with the same service whose loudnessEnhancer the test reads.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PhoneStateService.class), service.onBind(new Intent()));
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Half volume by integer division. The screen should show (max / 2) * 100 / max percent:
        // with a maximum of 15 that is 7 * 100 / 15 = 46, shown as "46%".
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);

        BoosterActivity booster = AppFlow.openTile(AppFlow.home(), EntryItem.BOOSTER, BoosterActivity.class);
        idle();
        // The expected text repeats that integer arithmetic, so it holds for any stream maximum.
        assertEquals((max / 2) * 100 / max + "%", ((TextView) booster.findViewById(R.id.tv_volume_2)).getText().toString());

        // A quarter turn clockwise from the knob's start.
        SkinInnnerCircleView knob = booster.findViewById(R.id.in_boost);
        float cx = knob.centerX;
        float cy = knob.centerY;
        long t = SystemClock.uptimeMillis();
        // The touch starts 50 px right of the centre (3 o'clock) and moves to 50 px below it (6
        // o'clock). Screen y grows downward, so that path turns clockwise.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + 50, cy, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx, cy + 50, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx, cy + 50, 0));
        assertEquals("42%", ((TextView) booster.findViewById(R.id.tv_show)).getText().toString());
        // The gain is applied on the screen's background executor.
        for (int i = 0; i < 50 && (service.loudnessEnhancer == null || service.loudnessEnhancer.getTargetGain() < 3000f); i++) {
            Thread.sleep(50);
        }
        // Up to 50 rounds of 50 ms of real time give the executor about 2.5 s. The gain is then
        // compared with a tolerance of 1.
        assertEquals(3333f, service.loudnessEnhancer.getTargetGain(), 1f);

        Intent track = new Intent("com.android.music.metachanged")
                .putExtra("track", "Blue Tune").putExtra("artist", "The Band").putExtra("playing", true);
        // The broadcast carries the track, artist and playing extras. idle then runs the
        // registered receiver on the main looper.
        app.sendBroadcast(track);
        idle();
        assertEquals("Blue Tune", ((TextView) booster.findViewById(R.id.tv_track_title)).getText().toString());
        assertEquals("The Band", ((TextView) booster.findViewById(R.id.tv_track_artist)).getText().toString());
    }

    @Test
    public void settingsSwitchesPersistAcrossRestart() throws Exception {
        MainActivity home = AppFlow.home();
        shadowOf(home.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.CALL_PHONE",
                "android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS");
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity settings = openSettings(home);
        int[] ids = {R.id.switch_shake_to_stop_blinking, R.id.switch_blink_while_using_phone, R.id.switch_caller_id,
                R.id.switch_show_after_call_details};
        for (int id : ids) {
            settings.findViewById(id).performClick();
        }
        idle();
        settings.finish();
        // A fresh SettingActivity can only show the switches as checked if their state was stored,
        // not kept in the finished instance's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int id : ids) {
            // The assertion message is the switch's resource entry name, so a failure names the
            // switch that lost its state.
            assertTrue(again.getResources().getResourceEntryName(id), ((SwitchButton) again.findViewById(id)).isChecked());
        }
    }

    @Test
    public void ratingFromSettingsOpensStore() throws Exception {
        SettingActivity settings = openSettings(AppFlow.home());
        settings.findViewById(R.id.rlRatingBestAs).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimaryDr).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
    }

    @Test
    @Config(instrumentedPackages = "com.google.firebase.analytics", shadows = ToolsJobsTest.RecordingAnalytics.class)
    public void feedbackSubmitted() throws Exception {
        SettingActivity settings = openSettings(AppFlow.home());
        settings.findViewById(R.id.rl_feedback).performClick();
        FeedbackActivity feedback = AppFlow.next(settings, FeedbackActivity.class);
        feedback.getBinding().tvOptionSelector.performClick();
        idle();
        RecyclerView options = feedback.getBinding().rvOptions;
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        feedback.getBinding().etDescription.setText("numbers show the wrong city");
        // The chosen problem is what the submit hands to the analytics call (AnalyticsHelper.trackKeyValueEvent).
        assertEquals("fail_to_find_number_location", feedback.descriptionLiveData.getValue());
        feedback.getBinding().btnSubmit.performClick();
        idle();
        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals("fail_to_find_number_location", RecordingAnalytics.events.get("feedback_page_click"));
        assertEquals("numbers show the wrong city", RecordingAnalytics.events.get("feedback_details"));
    }

    /** Records the app's analytics events (event name to its last value, and each as name=value) instead of sending them. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        static final Map<String, String> events = new HashMap<>();
        static final List<String> log = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, android.os.Bundle params) {
            // The value is read from the bundle under the event's own name, so an event whose
            // params use another key records null.
            events.put(name, params.getString(name));
            log.add(name + "=" + params.getString(name));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.google.firebase.analytics", shadows = ToolsJobsTest.RecordingAnalytics.class)
    public void exitSheetButtonsLogTheirEvents() throws Exception {
        MainActivity home = AppFlow.home();
        home.onBackPressed();
        idle();
        assertTrue(home.bottomSheetDialog.isShowing());
        home.bottomSheetDialog.findViewById(R.id.btnCancelExit).performClick();
        // Cancel must both close the sheet and leave the activity running.
        assertTrue(!home.bottomSheetDialog.isShowing() && !home.isFinishing());
        assertEquals("close", RecordingAnalytics.events.get("exit_dialog_click"));
        home.onBackPressed();
        idle();
        home.bottomSheetDialog.findViewById(R.id.btnExitExit).performClick();
        assertTrue(home.isFinishing());
        // events keeps only the last value per name, so this "exit" has replaced the earlier
        // "close".
        assertEquals("exit", RecordingAnalytics.events.get("exit_dialog_click"));
    }

    @Test
    public void thirdStartShowsTheRatingDialog() throws Exception {
        LocatorApp app = (LocatorApp) RuntimeEnvironment.getApplication();
        // Two earlier starts, counted as a start counts itself; this test's start is the third.
        app.updateSettingsAsync();
        app.updateSettingsAsync();
        MainActivity home = AppFlow.home();
        // Polls up to 20 rounds of 500 ms of looper time plus 50 ms of real sleep, since the start
        // count is updated asynchronously before the dialog is added under the "RatingDialog" tag.
        for (int i = 0; i < 20 && home.getSupportFragmentManager().findFragmentByTag("RatingDialog") == null; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("RatingDialog"));
    }
}
