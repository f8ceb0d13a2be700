/*
 * Lists audio tracks from the shared media store as one ringtone tab. setupRecyclerView asks for
 * the media-read permission that fits the running API level, and loadRingtones starts a
 * LoadRingtonesTask. onLoadData fills ringtoneList through queryMusicRingtones, and getRingtones
 * hands that list to the base fragment. Query results are cached in the static
 * AppUtils2.pendingItems, which RingtoneActivity clears on destroy, so later loads reuse the list.
 * When the tab is hidden, the selected row is marked as not playing.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.Manifest.permission;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.LoadRingtonesTask;
import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;

public class MyMusicRingtoneFragment extends BaseRingtoneFragment {
    /**
     * Null until onLoadData runs; afterwards it is the same list object as AppUtils2.pendingItems,
     * so clearing that cache also empties this list.
     */
    public ArrayList<RingtonesBean> ringtoneList;


    @Override
    public final void setupRecyclerView() {
        super.setupRecyclerView();
        // The permission helpers below need the host activity, so nothing is requested while the
        // fragment is detached.
        if (activity == null) {
            return;
        }
        // From API 33 (TIRAMISU) audio is read with READ_MEDIA_AUDIO; older releases need the
        // storage permissions instead, which are requested together if either one is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PhoneUtils.hasPermissions(activity, permission.READ_MEDIA_AUDIO)) {
                PermissionUtils.requestPermissionsIfNeeded(activity, new IconHolder(this, 20),
                        permission.READ_MEDIA_AUDIO);    //请求权限
            }
        } else {
            if (!PhoneUtils.hasPermissions(activity, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermissionsIfNeeded(activity, new IconHolder(this, 20),
                        permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public final ArrayList<RingtonesBean> getRingtones() {
        return ringtoneList;
    }

    @Override
    public final String getType() {
        return "music";
    }

    @Override
    public final void onLoadData() {
        ringtoneList = queryMusicRingtones();
    }

    @Override
    public final void loadRingtones() {
        new LoadRingtonesTask(this, 2).execute();
    }

    public final ArrayList<RingtonesBean> queryMusicRingtones() {
        // The media store is queried only when the cache is null or empty, so a device with no
        // qualifying tracks repeats the query on every call.
        if (AppUtils2.pendingItems == null || AppUtils2.pendingItems.size() == 0) {
            ArrayList<RingtonesBean> listCell = new ArrayList<>();
            Cursor localCursor = null;
            try {
                ContentResolver contentResolver = activity.getContentResolver();
                Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // A null projection returns every column, and rows come back in the media store's
                // default sort order.
                localCursor = contentResolver.query(externalContentUri, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);

                while (localCursor.moveToNext()) {
                    String data = localCursor.getString(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    String title = localCursor.getString(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String album = localCursor.getString(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                    String artist = localCursor.getString(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    long size = localCursor.getLong(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    long duration = localCursor.getInt(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    int ringtoneID = localCursor.getInt(localCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));

                    // Builds the item's content URI from its id; for example, id 42 gives the
                    // external audio content URI with /42 appended.
                    Uri ringtoneUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(ringtoneID));
                    RingtonesBean ringtonesBean = new RingtonesBean(title, artist, ringtoneUri, duration, ringtoneID, false);
                    // Drops tracks whose duration is 3 or less, such as entries that report 0.
                    if (duration > 3) {
                        listCell.add(ringtonesBean);
                    }
                }
            } catch (Exception e) {

            } finally {
                if (localCursor != null) {
                    localCursor.close();
                }
            }
            // Stored even when empty, which keeps the empty-cache check above true on the next
            // call.
            AppUtils2.pendingItems = listCell;
        }
        return AppUtils2.pendingItems;
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (adapter != null && adapter.selectedItem != -1) {
                // The adapter position indexes ringtoneList directly, so both must hold the same
                // items in the same order.
                RingtonesBean ringtonesBean = ringtoneList.get(adapter.selectedItem);
                // Writes the stopped state back so the row no longer shows as playing once the tab
                // is off screen.
                ringtonesBean.setPlaying(false);
                adapter.setData(adapter.selectedItem, ringtonesBean);
                adapter.selectedItem = -1;
                adapter.notifyItemChanged(adapter.selectedItem);
            }
        }
    }
}
