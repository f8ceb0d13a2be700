/*
 * Lists the device's built-in ringtones from RingtoneManager as one tab, keeping those with
 * durations from 2000 up to but not including 60000. onLoadData creates a MediaMetadataRetriever
 * and fills ringtoneList through querySystemRingtones. The result is cached in the static
 * AppUtils2.pendingRecords until RingtoneActivity clears it. onDestroy releases the retriever and
 * closes the cursor kept from the query. When the tab is hidden, the selected row is marked as not
 * playing.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.LazyKt;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.mobile.number.caller.id.blocker.LoadRingtonesTask;

public class SystemRingtoneFragment extends BaseRingtoneFragment {
    public MediaMetadataRetriever metadataRetriever;
    public ArrayList<RingtonesBean> ringtoneList;
    /**
     * Left open after the query and closed only in onDestroy.
     */
    public Cursor systemCursor;


    @Override
    public final ArrayList<RingtonesBean> getRingtones() {
        return ringtoneList;
    }

    @Override
    public final String getType() {
        return "system";
    }

    @Override
    public final void onLoadData() {
        metadataRetriever = new MediaMetadataRetriever();
        ringtoneList = querySystemRingtones();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (IOException e) {
                // A release failure is rethrown as an unchecked exception, so it propagates out of
                // onDestroy.
                throw new RuntimeException(e);
            }
            metadataRetriever = null;
        }
        if (systemCursor != null) {
            systemCursor.close();
        }
    }

    @Override
    public final void loadRingtones() {
        new LoadRingtonesTask(this, 3).execute();
    }

    public final ArrayList<RingtonesBean> querySystemRingtones() {
        if (AppUtils2.pendingRecords == null || AppUtils2.pendingRecords.size() == 0) {
            // ringtoneList is replaced before being cached, so it and pendingRecords end up as the
            // same list object; on a cache hit, ringtoneList gets that object through the
            // assignment in onLoadData.
            ringtoneList = new ArrayList<>();
            try {
                RingtoneManager mRingtoneManager = new RingtoneManager(activity);
                systemCursor = mRingtoneManager.getCursor();
                int mSystemTotalCount = systemCursor.getCount();

                for (int i = 0; i < mSystemTotalCount; i++) {
                    if (systemCursor != null) {
                        // Each index from 0 to the cursor count minus one maps to its ringtone
                        // URI.
                        Uri defaultSystemRingtoneUri = mRingtoneManager.getRingtoneUri(i);
                        RingtonesBean ringtonesBean = LazyKt.fromUri(activity, defaultSystemRingtoneUri);
                        // For example, a duration of 1500 is dropped, 30000 is kept and 60000 is
                        // dropped.
                        if (ringtonesBean.getDuration() >= 2000 && ringtonesBean.getDuration() < 60000) {
                            ringtoneList.add(ringtonesBean);
                        }
                    }
                }
                if (metadataRetriever != null) {
                    metadataRetriever.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils2.pendingRecords = ringtoneList;
        }
        return AppUtils2.pendingRecords;
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (adapter != null && adapter.selectedItem != -1) {
                RingtonesBean ringtonesBean = ringtoneList.get(adapter.selectedItem);
                // A null entry returns here, leaving the adapter's selection unchanged.
                if (ringtonesBean == null) {
                    return;
                }
                ringtonesBean.setPlaying(false);
                adapter.setData(adapter.selectedItem, ringtonesBean);
                adapter.selectedItem = -1;
                adapter.notifyItemChanged(adapter.selectedItem);
            }
        }
    }
}
