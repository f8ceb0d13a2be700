package map.ly.mobile.number.caller.id.blocker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import map.mobile.number.caller.id.blocker.AreaViewHolder;
import map.mobile.number.caller.id.blocker.R;

/**
 * The STD code screen's list: rows {name, code}, an area and its code, or a country and its
 * calling code when the list serves the country pull-down (then a tap reports the row).
 */
public final class StdCodeAdapter extends RecyclerView.Adapter<AreaViewHolder> {
    public List dataList;
    /** Set for the country pull-down: told which row was tapped. */
    public View.OnClickListener onItemClick;

    public StdCodeAdapter(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_std_code, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        String[] row = (String[]) dataList.get(position);
        holder.areaName.setText(row[0]);
        holder.areaCode.setText(row[1]);
        holder.itemView.setTag(row);
        holder.itemView.setOnClickListener(onItemClick);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
