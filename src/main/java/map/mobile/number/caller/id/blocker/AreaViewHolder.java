/*
 * Holds the two text views of one area list row, looked up once by id when the holder is built so
 * binding code can set the name and code directly.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AreaViewHolder extends RecyclerView.ViewHolder {
    public final TextView areaCode;
    public final TextView areaName;

    public AreaViewHolder(View view) {
        super(view);
        this.areaName = (TextView) view.findViewById(R.id.tv_std_area_name);
        this.areaCode = (TextView) view.findViewById(R.id.tv_std_area_code);
    }
}
