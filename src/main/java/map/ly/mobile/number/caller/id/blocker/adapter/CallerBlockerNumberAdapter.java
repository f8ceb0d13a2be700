/*
 * Binds each BlockNumberBean in numbers to a row of three text views and turns a tap on a row into
 * a yes/no dialog. The click listener is attached once per holder and reads the holder's position
 * only when tapped, so a recycled holder still reports the row it shows now. Rows are read
 * straight from the public numbers list, so whoever changes that list must also notify the adapter
 * before the next layout.
 */
package map.ly.mobile.number.caller.id.blocker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.bean.BlockNumberBean;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.DialogBuilder;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.TaskDispatcher2;

/**
 * The call blocker's list: name, number and block time of each blocked number. A tap asks whether
 * to remove the number; yes hands the screen's listener (a CallbackAdapter holding the screen) and
 * the row to TaskDispatcher2 kind 4, which deletes it and reloads the list.
 */
public class CallerBlockerNumberAdapter extends RecyclerView.Adapter<CallerBlockerNumberAdapter.Holder> {
    public ArrayList<BlockNumberBean> numbers = new ArrayList<>();
    /**
     * Kept as a plain Object here: it is only null-checked and handed to TaskDispatcher2, so taps
     * do nothing while it is null.
     */
    public Object onItemClickListener;

    /** One row's views. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView number;
        public final TextView time;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_block_name);
            number = view.findViewById(R.id.tv_block_number);
            time = view.findViewById(R.id.tv_block_time);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_number_xml, parent, false));
        // Set in onCreateViewHolder rather than on every bind, so each holder carries exactly one
        // listener.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or before layout; the check
            // keeps numbers.get from being called with -1.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                confirmRemove(v, numbers.get(position));
            }
        });
        return holder;
    }

    private void confirmRemove(View view, BlockNumberBean bean) {
        AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "remove_number");
        DialogBuilder builder = new DialogBuilder(view.getContext());
        builder.setMessage(view.getContext().getString(R.string.remove_blocked_number_));
        builder.setNegativeButton(R.string.common_no_);
        builder.setPositiveButton(R.string.common_yes_);
        // Only the positive button gets a callback here; the negative button gets none from this
        // code.
        builder.positiveCallback = new TaskDispatcher2(4, onItemClickListener, bean);
        new AlertDialogWrapper(builder).show();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BlockNumberBean bean = numbers.get(position);
        holder.name.setText(bean.getName());
        holder.number.setText(bean.getNumber());
        holder.time.setText(bean.getBlockTime());
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
