/*
 * Adapter for call log rows. items holds CallLogBean objects and is read at bind and click time.
 * onCreateViewHolder attaches one click listener per holder, which looks up the row's current
 * position when tapped. onBindViewHolder maps the call type to a label and icon, picks the row
 * title, and builds a detail line from type, date, time and duration.
 */
package map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog;

import android.provider.CallLog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean;
import map.mobile.number.caller.id.blocker.R;

/**
 * List of calls (CallLogBean), newest first; a tap hands the call to onItemClick.
 */
public final class AllCallLogAdapter extends RecyclerView.Adapter<AllCallLogHolder> {
    /**
     * Raw list; each element is cast to CallLogBean at bind time and handed unchanged to
     * onItemClick on a tap.
     */
    public List items = new ArrayList();
    public final Function1 onItemClick;

    public AllCallLogAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public AllCallLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_log, parent, false);
        AllCallLogHolder holder = new AllCallLogHolder(view);
        // The position is read at tap time, so a listener set once per holder still finds the
        // right item after rows shift.
        view.setOnClickListener(v -> onItemClick.invoke(items.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AllCallLogHolder holder, int position) {
        CallLogBean call = (CallLogBean) items.get(position);
        int typeText;
        int typeIcon;
        // Rejected and blocked calls reuse the missed icon; unknown types get the "other" label
        // with the incoming icon.
        switch (call.type) {
            case CallLog.Calls.INCOMING_TYPE:
                typeText = R.string.call_type_incoming;
                typeIcon = R.drawable.ic_call_incoming;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                typeText = R.string.call_type_outgoing;
                typeIcon = R.drawable.ic_call_outgoing;
                break;
            case CallLog.Calls.MISSED_TYPE:
                typeText = R.string.call_type_missed;
                typeIcon = R.drawable.ic_call_missed;
                break;
            case CallLog.Calls.REJECTED_TYPE:
                typeText = R.string.call_type_rejected;
                typeIcon = R.drawable.ic_call_missed;
                break;
            case CallLog.Calls.BLOCKED_TYPE:
                typeText = R.string.call_type_blocked;
                typeIcon = R.drawable.ic_call_missed;
                break;
            default:
                typeText = R.string.call_type_other;
                typeIcon = R.drawable.ic_call_incoming;
                break;
        }
        String type = holder.itemView.getContext().getString(typeText);
        // The title falls back from name to number to the type label; a missed call with no name
        // or number shows the missed label as its title.
        String title = !TextUtils.isEmpty(call.name) ? call.name : call.number;
        holder.title.setText(TextUtils.isEmpty(title) ? type : title);
        holder.typeIcon.setImageResource(typeIcon);
        CharSequence when = DateUtils.formatDateTime(holder.itemView.getContext(), call.date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        // formatElapsedTime reads its argument as seconds: a duration of 75 shows as "01:15".
        holder.detail.setText(type + " · " + when + " · " + DateUtils.formatElapsedTime(call.duration));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
