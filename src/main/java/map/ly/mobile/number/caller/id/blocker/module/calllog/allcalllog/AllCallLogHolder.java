package map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import map.mobile.number.caller.id.blocker.R;

/**
 * Row of a call list: type icon, name or number, and the call's type and time.
 */
public final class AllCallLogHolder extends RecyclerView.ViewHolder {
    public final ImageView typeIcon;
    public final TextView title;
    public final TextView detail;

    public AllCallLogHolder(View itemView) {
        super(itemView);
        typeIcon = itemView.findViewById(R.id.ivCallTypeItem);
        title = itemView.findViewById(R.id.tvCallTitleItem);
        detail = itemView.findViewById(R.id.tvCallDetailItem);
    }
}
