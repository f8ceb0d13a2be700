/*
 * Base for ringtone list fragments. It binds a RecyclerView of RingtonesBean rows, keeps one
 * MediaPlayer for previews, and applies a chosen sound as the default ringtone, the notification
 * sound or a contact's ringtone. Subclasses supply the list through getRingtones. The adapter's
 * selectedItem, -1 for none, marks the row whose preview may be playing, and onPause and
 * setUserVisibleHint stop it. Applying a sound runs from handleSettingResult, which checks
 * write-settings permission, into setAsRingtone, which reads the sound reference from
 * AppUtils2.countryCode. insertRingtoneUri and copyRawToUri publish a raw resource into
 * MediaStore, with one path for Android 11 and later and another for older releases.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.ActionDispatcher2;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.AppUtils4;
import map.mobile.number.caller.id.blocker.DialogBuilder;
import map.mobile.number.caller.id.blocker.PriceFormatter;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.RunnableListener;
import map.ly.mobile.number.caller.id.blocker.adapter.RingtoneAdapter;
import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseFragment;
import map.ly.mobile.number.caller.id.blocker.module.callcontact.CallContactSelectedForRingtoneActivity;

public abstract class BaseRingtoneFragment extends BaseFragment {
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public Uri ringtoneUri;
    @BindView(R.id.rv_ringtone)
    RecyclerView mRvRingtone;
    /**
     * Index into getRingtones() of the row a contact ringtone is picked for; handleSettingResult
     * reads that row's song for request code 354.
     */
    public int selectedPosition;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    public RingtoneAdapter adapter;
    /**
     * Dialog closed by dismissDialog after a ringtone or notification sound is applied; it may be
     * null.
     */
    public AlertDialogWrapper dialog;
   /**
    * Display name used in the notification success toast and passed to
    * AppUtils4.installAudioAsRingtone.
    */
   public String ringtoneName;
   /**
    * Static, so one value is shared by every fragment instance rather than held per fragment.
    */
   public static String ringtoneType="free";


    /**
     * List backing the adapter; onPause and setUserVisibleHint index it with adapter positions and
     * write beans back into it, so it must stay in step with the adapter.
     */
    public abstract ArrayList getRingtones();

    public abstract String getType();

    public abstract void loadRingtones();

    /**
     * Empty by default; FreeRingtoneFragment overrides it to build its list.
     */
    @Override
    public void onLoadData() {
    }

    @Override
    public final void showProgress() {
        this.mProgress.setVisibility(View.VISIBLE);
    }

    // Copies the raw resource with the given name into the given content URI.
    public static boolean copyRawToUri(Context ctx, ContentResolver resolver, String rawResName, Uri destUri) {
        Uri rawUri = Uri.parse("android.resource://" + ctx.getPackageName() + "/raw/" + rawResName);

        AssetFileDescriptor afd = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            afd = resolver.openAssetFileDescriptor(rawUri, "r");
            // A null descriptor or stream, or any exception during the copy, yields false, and the
            // caller then has to clean up destUri.
            if (afd == null) return false;

            in = afd.createInputStream();
            out = resolver.openOutputStream(destUri);
            if (out == null) return false;

            // Copies in 1 KB chunks until read returns -1, and flushes before returning true so
            // buffered bytes reach the provider.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Each close is guarded on its own, so a failure closing one stream still closes the
            // others; output is closed first.
            try { if (out != null) out.close(); } catch (Exception ignored) {}
            try { if (in != null) in.close(); } catch (Exception ignored) {}
            try { if (afd != null) afd.close(); } catch (Exception ignored) {}
        }
    }
    /**
     * Publishes the raw resource named fileNameWithoutExt as audio flagged for ringtone,
     * notification and alarm use, and returns its content URI, or null when the name is null or a
     * step fails.
     */
    public static Uri insertRingtoneUri(Context ctx, String fileNameWithoutExt) {
        if (fileNameWithoutExt == null) return null;

        // Android 11 and later write through MediaStore with a relative path; older releases write
        // a real file and register its path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver resolver = ctx.getContentResolver();

            Uri collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            String displayName = fileNameWithoutExt + ".ogg";
            // Entries land under Ringtones/, so "woow" becomes Ringtones/woow.ogg.
            String relPath = Environment.DIRECTORY_RINGTONES + "/";

            // Remove earlier copies with the same name before inserting a new one.
            Cursor c = null;
            try {
                // Matches on both name and folder, so same-named files elsewhere are kept; query
                // and delete failures are ignored and insertion goes on.
                c = resolver.query(
                        collection,
                        new String[]{ MediaStore.Audio.Media._ID },
                        MediaStore.Audio.Media.DISPLAY_NAME + "=? AND " + MediaStore.Audio.Media.RELATIVE_PATH + "=?",
                        new String[]{ displayName, relPath },
                        null
                );
                if (c != null) {
                    int idIdx = c.getColumnIndex(MediaStore.Audio.Media._ID);
                    if (idIdx >= 0) {
                        while (c.moveToNext()) {
                            long id = c.getLong(idIdx);
                            Uri del = ContentUris.withAppendedId(collection, id);
                            try { resolver.delete(del, null, null); } catch (Exception ignored) {}
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                try { if (c != null) c.close(); } catch (Exception ignored) {}
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/ogg");
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, relPath);
            values.put(MediaStore.Audio.Media.TITLE, fileNameWithoutExt);
            values.put(MediaStore.Audio.Media.ARTIST, fileNameWithoutExt);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, true);
            // IS_PENDING 1 hides the row from other apps while its bytes are written; it is
            // cleared only after the copy succeeds.
            values.put(MediaStore.Audio.Media.IS_PENDING, 1);

            Uri target = null;
            try {
                target = resolver.insert(collection, values);
                if (target == null) return null;

                // If the copy fails, the empty row is deleted so no broken ringtone entry remains.
                if (!copyRawToUri(ctx, resolver, fileNameWithoutExt, target)) {
                    try { resolver.delete(target, null, null); } catch (Exception ignored) {}
                    return null;
                }

                ContentValues clear = new ContentValues();
                clear.put(MediaStore.Audio.Media.IS_PENDING, 0);
                // Publishing counts as failed when no row was updated; the entry is then removed
                // and null returned.
                int updated = resolver.update(target, clear, null, null);
                if (updated <= 0) {
                    try { resolver.delete(target, null, null); } catch (Exception ignored) {}
                    return null;
                }
                return target;
            } catch (Exception e) {
                // Any exception after insert removes the partly written row.
                try {
                    if (target != null) resolver.delete(target, null, null);
                } catch (Exception ignored) {}
                return null;
            }
        } else {
            // Before Android 11 the sound is copied into myRingtonFolder/Audio on primary external
            // storage, and the folder is created if needed.
            File dir = new File(Environment.getExternalStorageDirectory(), "/myRingtonFolder/Audio/");
            if (!dir.exists()) dir.mkdirs();

            Uri rawUri = Uri.parse("android.resource://" + ctx.getPackageName() + "/raw/" + fileNameWithoutExt);

            ContentResolver resolver = ctx.getContentResolver();
            String destDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myRingtonFolder/Audio/";
            File destFile = new File(PriceFormatter.joinPath(destDir, "/"), fileNameWithoutExt + ".ogg");

            AssetFileDescriptor afd = null;
            try { afd = resolver.openAssetFileDescriptor(rawUri, "r"); } catch (FileNotFoundException ignored) {}
            // A missing resource returns null before any file is created.
            if (afd == null) return null;
            try {
                byte[] buffer = new byte[1024];
                FileInputStream in = afd.createInputStream();
                FileOutputStream out = new FileOutputStream(destFile);
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                out.close();
            } catch (IOException ignored) {
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, destFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, fileNameWithoutExt);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, destFile.length());
            values.put(MediaStore.Audio.Media.ARTIST, fileNameWithoutExt);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, true);

            // Deletes any media row for the same absolute path before inserting, so repeated calls
            // leave one entry per file.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(destFile.getAbsolutePath());
            ctx.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{ destFile.getAbsolutePath() });
            return resolver.insert(uri, values);
        }
    }

    @Override
    public final void setItemClickListener() {
        this.adapter.setOnItemChildClickListener(new ActionDispatcher2(this, 9));
    }

    @Override
    public void initPlayer() {
        // Uses the application context from LocatorApp.instance; each call replaces mediaPlayer
        // with a new player, and the pause calls in onPause and setUserVisibleHint act on that
        // one.
        this.audioManager = (AudioManager) LocatorApp.instance.getSystemService(Context.AUDIO_SERVICE);
        this.mediaPlayer = new MediaPlayer();
    }

    @Override
    public void setupRecyclerView() {
        // The adapter is built even when the RecyclerView is not bound, and it gets whatever
        // getRingtones returns at this moment; selectedItem -1 means no row is selected.
        RingtoneAdapter ringtoneAdapter = new RingtoneAdapter(R.layout.item_call_ringtone_xml, getRingtones());
        ringtoneAdapter.selectedItem = -1;
        this.adapter = ringtoneAdapter;
        // The progress bar is hidden only when the list view exists; otherwise it stays visible.
        if (this.mRvRingtone != null) {
            this.mRvRingtone.setAdapter(this.adapter);
            this.mRvRingtone.setLayoutManager(new LinearLayoutManager(this.activity));
            DividerItemDecoration divider = new DividerItemDecoration(this.activity, 1);
            divider.setDrawable(ContextCompat.getDrawable(this.activity, R.drawable.shape_divider_margin_hor_l72r16_xml));
            this.mRvRingtone.addItemDecoration(divider);
            this.mProgress.setVisibility(View.GONE);
        }
    }


    public final void handleSettingResult(int requestCode) {
        // Each request code re-checks write-settings permission, which RingtoneManager needs to
        // change system defaults: 352 sets the default ringtone, 353 the notification sound, and
        // 354 opens the contact picker. Other codes are ignored.
        if (requestCode == 352) {
            if (!Settings.System.canWrite(this.activity)) {
                Toast.makeText(this.activity, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
            } else {
                boolean success = setAsRingtone(RingtoneManager.TYPE_RINGTONE);
                // The dialog is dismissed whether or not setting succeeded, but it stays open when
                // permission is missing.
                dismissDialog();
                if (success) {
                    Toast.makeText(this.activity, R.string.music_name_set_as_ringtone_, Toast.LENGTH_SHORT).show();
                } else {
                    showSetFailedToast();
                }
            }
        } else if (requestCode == 353) {
            if (!Settings.System.canWrite(this.activity)) {
                Toast.makeText(this.activity, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
            } else {
                boolean success = setAsRingtone(RingtoneManager.TYPE_NOTIFICATION);
                dismissDialog();
                if (success) {
                    Toast.makeText(this.activity, this.ringtoneName+" "+getString(R.string.set_as_notification_), Toast.LENGTH_SHORT).show();
                } else {
                    showSetFailedToast();
                }
            }
        } else if (requestCode == 354) {
            if (!Settings.System.canWrite(this.activity)) {
                Toast.makeText(this.activity, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
            } else if (AppUtils2.countryCode == null) {
                showSetFailedToast();
            } else {
                dismissDialog();
                AppUtils2.isdCode = ((RingtonesBean) getRingtones().get(selectedPosition)).getSong();
                startActivity(new Intent(this.activity, CallContactSelectedForRingtoneActivity.class));
            }
        }
    }

    public final void dismissDialog() {
        AlertDialogWrapper alertDialogWrapper = this.dialog;
        // Does nothing when no dialog was created or it is already hidden.
        if (alertDialogWrapper != null && alertDialogWrapper.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final boolean setAsRingtone(int type) {
        // Returns false when there is no host activity or no sound reference, and on any
        // exception.
        if (this.activity == null || AppUtils2.countryCode == null) return false;
        try {
            if (AppUtils2.countryCode.startsWith("content://")) {
                RingtoneManager.setActualDefaultRingtoneUri(this.activity, type, Uri.parse(AppUtils2.countryCode));
                return true;
            }
            String path = AppUtils4.installAudioAsRingtone(this.activity, type, AppUtils2.countryCode, ringtoneName, true);
            return path != null && path.length() > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    public final void showWriteSettingsDialog(Runnable action) {
        // Only the positive button runs action, wrapped in RunnableListener; the dialog is shown
        // at once.
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.content(R.string.write_setting_permission_content_);
        builder.contentColor = Color.BLACK;
        builder.contentColorSet = true;
        builder.positiveText(android.R.string.ok);
        builder.positiveColor(Color.parseColor("#4378F5"));
        builder.negativeColor(Color.parseColor("#959AAE"));
        builder.negativeText(R.string.cancel_);
        builder.onPositive=new RunnableListener(action,0);
        builder.onNegative=new x(27);

        builder.show();
    }


    public final void showSetFailedToast() {
        // Skips the toast once the fragment has no activity.
        if (this.activity == null) {
            return;
        }
        Toast.makeText(this.activity, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
    }

    public final RingtonesBean setBeanPlaying(int position, boolean playing) {
        // Throws if position is outside the list; a null entry returns null and nothing changes.
        RingtonesBean bean = (RingtonesBean) getRingtones().get(position);
        if (bean == null) {
            return null;
        }
        bean.setPlaying(playing);
        return bean;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // selectedItem -1 means nothing is selected, so there is nothing to stop. Otherwise the
        // preview is paused and the row's playing flag cleared, while selectedItem is kept.
        if (this.adapter != null && this.adapter.selectedItem != -1) {
            RingtonesBean bean = (RingtonesBean) getRingtones().get(this.adapter.selectedItem);
            if (bean == null) {
                return;
            }
            bean.setPlaying(false);
            getRingtones().set(this.adapter.selectedItem, bean);
            int oldPos = this.adapter.selectedItem;
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
            RingtonesBean current = (RingtonesBean) getRingtones().get(oldPos);
            if (current != null) {
                current.setPlaying(false);
                getRingtones().set(oldPos, current);
            }
            // A full refresh, so the row redraws without its playing state.
            this.adapter.notifyDataSetChanged();
        }
    }
    // Marks the last given position as selected and refreshes every given position.
    public final void updateSelection(int... position) {
        // Only the last argument becomes selectedItem: updateSelection(2, 5) selects 5 and
        // refreshes rows 2 and 5. Entries of -1 are not refreshed, but a trailing -1 still clears
        // the selection when an earlier entry is valid.
        for (int i = 0; i < position.length; i++) {
            if (position[i] != -1) {
                this.adapter.selectedItem = position[position.length - 1];
                this.adapter.notifyItemChanged(position[i]);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page is hidden, pauses the preview and clears the selected row's flag without
        // redrawing; the selection index is left for subclasses to reset.
        if (!isVisibleToUser && this.adapter != null) {
            int oldPos = this.adapter.selectedItem;
            if (oldPos != -1) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.pause();
                }
                RingtonesBean bean = (RingtonesBean) getRingtones().get(oldPos);
                if (bean == null) {
                    return;
                }
                bean.setPlaying(false);
                getRingtones().set(oldPos, bean);
            }
        }
    }
}
