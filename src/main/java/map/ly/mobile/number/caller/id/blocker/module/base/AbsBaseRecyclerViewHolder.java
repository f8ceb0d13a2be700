package map.ly.mobile.number.caller.id.blocker.module.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list row holders: a RecyclerView holder over the row's root view. */
public abstract class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public AbsBaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
