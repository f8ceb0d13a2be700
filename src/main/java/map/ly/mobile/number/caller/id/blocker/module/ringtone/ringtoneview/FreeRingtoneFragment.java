/*
 * Free ringtone tab: fills the base fragment's list with the app's bundled raw sounds and reports
 * the type "free". The list is cached in the static AppUtils2.pendingIntents, so it is built once
 * and later instances reuse the same list object, with any playing flags already set on its beans.
 * When the page is hidden, it also resets the adapter's selection after the base class stops the
 * preview.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.LoadRingtonesTask;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.adapter.RingtoneAdapter;
import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public class FreeRingtoneFragment extends BaseRingtoneFragment {
    /**
     * Backing list for the adapter; null until onLoadData runs.
     */
    public ArrayList ringtones;

    @Override
    public final void onLoadData() {
        this.ringtones = buildRingtoneList();
    }

    @Override
    public final ArrayList getRingtones() {
        return this.ringtones;
    }

    @Override
    public final String getType() {
        return "free";
    }

    @Override
    public final void loadRingtones() {
        new LoadRingtonesTask(this, 1).execute(new Void[0]);
    }

    // Adds a raw resource to the list, reading its duration from the media metadata.
    public final void addRingtone(int resId, String name, String resourceName) {
        // The URI uses the numeric resource id, unlike the name-based URIs in
        // BaseRingtoneFragment; resourceName is stored on the bean separately.
        Uri uri = Uri.parse("android.resource://" + LocatorApp.instance.getPackageName() + "/" + resId);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(LocatorApp.instance, uri);
        // Appends to this.ringtones, so the list must exist before the first call.
        this.ringtones.add(new RingtonesBean(name,resourceName, uri, Long.valueOf(retriever.extractMetadata(9)), resId, false));
    }
    public final ArrayList buildRingtoneList() {
        ArrayList arrayList = AppUtils2.pendingIntents;
        // Rebuilds only when the cache is null or empty; the ten entries are added in display
        // order.
        if (arrayList == null || arrayList.size() == 0) {
            this.ringtones = new ArrayList();
            addRingtone(R.raw.new_beginning_, LocatorApp.instance.getString(R.string.new_beginning), "new_beginning_");
            addRingtone(R.raw.woow, LocatorApp.instance.getString(R.string.wooh),"woow");
            addRingtone(R.raw.it_girl_, LocatorApp.instance.getString(R.string.it_girl), "it_girl_");
            addRingtone(R.raw.merry_chrismas_, LocatorApp.instance.getString(R.string.merry_chrismas), "merry_chrismas_");
            addRingtone(R.raw.groovy_, LocatorApp.instance.getString(R.string.groovy), "groovy_");
            addRingtone(R.raw.bhagwan_, LocatorApp.instance.getString(R.string.bhagwan), "bhagwan_");
            addRingtone(R.raw.happy_power_, LocatorApp.instance.getString(R.string.happy_power), "happy_power_");
            addRingtone(R.raw.omg_, LocatorApp.instance.getString(R.string.omg), "omg_");
            addRingtone(R.raw.triage_, LocatorApp.instance.getString(R.string.triage), "triage_");
            addRingtone(R.raw.echo_, LocatorApp.instance.getString(R.string.echo), "echo_");
            AppUtils2.pendingIntents = this.ringtones;
        }
        // Returns the cache, not this.ringtones; when the cache already existed, this.ringtones is
        // left unchanged here and onLoadData assigns the returned list.
        return AppUtils2.pendingIntents;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The base call pauses the player and clears the row's flag; this override then writes the
        // bean into the adapter and sets the selection to -1.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && this.adapter != null) {
            int oldPos = this.adapter.selectedItem;
            if (oldPos != -1) {
                RingtonesBean bean = (RingtonesBean) this.ringtones.get(oldPos);
                if (bean != null) {
                    bean.setPlaying(false);
                }
                RingtoneAdapter ringtoneAdapter = this.adapter;
                ringtoneAdapter.setData(ringtoneAdapter.selectedItem, bean);
                this.adapter.selectedItem = -1;
                this.adapter.notifyItemChanged(-1);
            }
        }
    }
}
