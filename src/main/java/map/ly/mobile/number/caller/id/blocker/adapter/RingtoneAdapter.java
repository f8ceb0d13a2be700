package map.ly.mobile.number.caller.id.blocker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.mobile.number.caller.id.blocker.R;

/**
 * The ringtone list: a row per tone with its name, length, a play/pause button and a "set"
 * button; selectedItem is the row last played (-1 for none).
 */
public class RingtoneAdapter extends BaseQuickAdapter<RingtonesBean, BaseViewHolder> {
    public int selectedItem = -1;

    public RingtoneAdapter(int layoutResId, List<RingtonesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingtonesBean item) {
        long seconds = item.getDuration() / 1000;
        helper.setText(R.id.tv_ringtone_name, item.getSong())
                .setText(R.id.tv_ringtone_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60))
                .setImageResource(R.id.iv_player, item.isPlaying() ? R.drawable.ic_ringtone_pause : R.drawable.ic_ringtone_play)
                .addOnClickListener(R.id.iv_player, R.id.iv_ringtone);
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedItem);
    }
}
