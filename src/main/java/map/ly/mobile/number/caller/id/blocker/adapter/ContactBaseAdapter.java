package map.ly.mobile.number.caller.id.blocker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;

/**
 * Adapter over contact-list rows (ContactRowBean); a row's view type is its entity row type,
 * 1 for a letter header.
 */
public abstract class ContactBaseAdapter extends RecyclerView.Adapter<ContactBaseViewHolder> {
    public ArrayList dataList = new ArrayList();

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ContactRowBean) dataList.get(position)).getEntityRowType();
    }
}
