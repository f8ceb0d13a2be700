/*
 * Picks the header layout for view type 1 and the contact layout for any other type, so the row
 * type from ContactBaseAdapter decides both the layout and which ids onBindViewHolder may look up.
 * Only contact rows get a click listener, added once when the holder is created. Each bind first
 * shows the placeholder and then, if the contact has a positive photo id, reads its photo through
 * contentResolver on the calling thread. After release() the rows are gone and photos are no
 * longer loaded.
 */
package map.ly.mobile.number.caller.id.blocker.adapter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactResultListener;
import map.mobile.number.caller.id.blocker.R;

/**
 * The contact list: letter headers and contacts with photo, name and number; a tap on a contact
 * goes to onItemClickListener.
 */
public class ContactAdapter extends ContactBaseAdapter {
    public Object listener;
    public Object activity;
    public Context context;
    public ContentResolver contentResolver;
    public ContactResultListener onItemClickListener;

    @NonNull
    @Override
    public ContactBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_contact_header : R.layout.item_contact;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ContactBaseViewHolder holder = new ContactBaseViewHolder(view);
        if (viewType != 1) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or not
                // yet laid out.
                if (onItemClickListener != null && position != -1) {
                    onItemClickListener.onContactClick((ContactRowBean) dataList.get(position));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactBaseViewHolder holder, int position) {
        ContactRowBean row = (ContactRowBean) dataList.get(position);
        // Header rows return early because the header layout has none of the name, number or photo
        // views looked up below.
        if (row.getEntityRowType() == 1) {
            ((TextView) holder.getView(R.id.tvContactHeaderItem)).setText(row.getContactHeadName());
            return;
        }
        ContactBean contact = row.getContactsBean();
        ((TextView) holder.getView(R.id.tvContactNameItem)).setText(contact.getName());
        ((TextView) holder.getView(R.id.tvContactNumberItem)).setText(contact.getNumber());
        ImageView photo = holder.getView(R.id.ivContactPhotoItem);
        // Set before any load, so a recycled view never keeps the previous contact's photo when
        // this contact has none or the load fails.
        photo.setImageResource(R.drawable.ic_locator_profile_pic);
        // No resolver after release(), and a null or zero photo id means no photo; the contactId
        // check keeps a null Long from being unboxed in withAppendedId.
        if (contentResolver != null && contact.getPhotoId() != null && contact.getPhotoId() > 0 && contact.getContactId() != null) {
            // The try-with-resources closes the stream after decoding, including when reading it
            // throws.
            try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver,
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getContactId()))) {
                if (in != null) {
                    photo.setImageBitmap(BitmapFactory.decodeStream(in));
                }
            } catch (IOException e) {
                // the placeholder stays
            }
        }
    }

    /** Drops the rows and the references to the screen. */
    public void release() {
        dataList.clear();
        onItemClickListener = null;
        context = null;
        contentResolver = null;
    }
}
