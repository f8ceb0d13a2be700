package map.mobile.number.caller.id.blocker;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.BaseRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.FreeRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.MyMusicRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.SystemRingtoneFragment;

/**
 * Loads one ringtone tab's list off the main thread and hands it to the tab's adapter; kind 1 is
 * the free tab, 2 my music, 3 system.
 */
public final class LoadRingtonesTask extends AsyncTask<Void, Void, ArrayList<RingtonesBean>> {
    public final BaseRingtoneFragment fragment;
    public final int kind;

    public LoadRingtonesTask(BaseRingtoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        if (fragment.getView() != null) {
            fragment.showProgress();
        }
    }

    @Override
    protected ArrayList<RingtonesBean> doInBackground(Void... voids) {
        switch (kind) {
            case 1:
                return ((FreeRingtoneFragment) fragment).buildRingtoneList();
            case 2:
                return ((MyMusicRingtoneFragment) fragment).queryMusicRingtones();
            default:
                return ((SystemRingtoneFragment) fragment).querySystemRingtones();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<RingtonesBean> list) {
        switch (kind) {
            case 1:
                ((FreeRingtoneFragment) fragment).ringtones = list;
                break;
            case 2:
                ((MyMusicRingtoneFragment) fragment).ringtoneList = list;
                break;
            default:
                ((SystemRingtoneFragment) fragment).ringtoneList = list;
                break;
        }
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(list);
        }
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
    }
}
