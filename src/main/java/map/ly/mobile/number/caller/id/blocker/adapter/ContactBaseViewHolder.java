package map.ly.mobile.number.caller.id.blocker.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a contact-list row; finds the row's views by id.
 */
public class ContactBaseViewHolder extends RecyclerView.ViewHolder {
    public ContactBaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
