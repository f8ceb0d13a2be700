/*
 * Lists every phone row from the contacts provider and lets the user pick several, then hands a
 * copy of the picks to the subclass. initViews must create the adapter before loadContacts,
 * because loading fills adapter.dataList. It must also find the done button before
 * refreshSelection uses it. Each bind attaches an AdButtonListener for the row's contact and tints
 * the row when selectedContacts holds it. allContacts stays parallel to the adapter rows and is
 * used to drop duplicate beans.
 */
package map.ly.mobile.number.caller.id.blocker.module.callcontact;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.adapter.ContactAdapter;
import map.ly.mobile.number.caller.id.blocker.adapter.ContactBaseViewHolder;
import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.mobile.number.caller.id.blocker.AdButtonListener;
import map.mobile.number.caller.id.blocker.R;

/**
 * Picks several contacts from the device's contacts; a tap toggles every contact sharing the
 * tapped number (AdButtonListener kind 1), and "done" hands the chosen ones to the subclass.
 */
public abstract class BaseCallContactSelectedActivity extends BaseActivity {
    /**
     * Mirrors the adapter rows one to one and is used only to skip duplicate contacts while
     * loading.
     */
    public final ArrayList<ContactBean> allContacts = new ArrayList<>();
    /**
     * Read at bind time for the tint and by refreshSelection for the button; membership uses
     * ContactBean.equals.
     */
    public final ArrayList<ContactBean> selectedContacts = new ArrayList<>();
    public ContactAdapter adapter;
    public Button doneButton;

    /** What the subclass does with the chosen contacts once "done" is tapped. */
    public abstract void onContactsSelected(List<ContactBean> contacts);

    @Override
    public int getLayoutResId() {
        return R.layout.act_call_contact_selected_xml;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.select_contacts_);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        doneButton = findViewById(R.id.btn_done);
        // A copy is passed, so later changes to the selection do not alter the list the subclass
        // received.
        doneButton.setOnClickListener(v -> onContactsSelected(new ArrayList<>(selectedContacts)));
        adapter = new ContactAdapter() {
            @Override
            public void onBindViewHolder(@NonNull ContactBaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ContactBean contact = ((ContactRowBean) dataList.get(position)).getContactsBean();
                // Here this is the adapter, not the activity.
                holder.itemView.setOnClickListener(new AdButtonListener(1, this, contact));
                // Chosen rows are tinted.
                holder.itemView.setBackgroundColor(selectedContacts.contains(contact) ? 0xFFBBDEFB : 0x00000000);
            }
        };
        // The adapter needs these set before its first bind.
        adapter.activity = this;
        adapter.context = this;
        adapter.contentResolver = getContentResolver();
        RecyclerView list = findViewById(R.id.rv_contacts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadContacts();
        refreshSelection();
    }

    /** Reads name, number, contact id and photo id of every phone row, sorted by name. */
    public void loadContacts() {
        allContacts.clear();
        // Both lists are cleared so that calling this again reloads instead of appending.
        adapter.dataList.clear();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // The query may return a null cursor, and try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 name, 1 number, 2 contact id, 3
                // photo id.
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows without a number are skipped entirely.
                if (number == null) {
                    continue;
                }
                // Only spaces are removed: "12 34" becomes "1234", while dashes and parentheses
                // stay.
                number = number.replace(" ", "");
                // The section letter is the upper-cased first character, so "anna" gives "A"; a
                // null or empty name gives "#".
                String letter = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
                ContactBean contact = new ContactBean(name, number, cursor.getLong(2), cursor.getLong(3), letter);
                // The first of several equal beans wins, and later duplicates add no row.
                if (!allContacts.contains(contact)) {
                    allContacts.add(contact);
                    ContactRowBean row = new ContactRowBean();
                    row.setEntityRowType(0);
                    row.setContactsBean(contact);
                    adapter.dataList.add(row);
                }
            }
        } catch (SecurityException e) {
            // Without READ_CONTACTS the list stays empty.
        }
        // Runs after a SecurityException too, so the cleared list is redrawn empty.
        adapter.notifyDataSetChanged();
    }

    /** Shows how many contacts are chosen; "done" works only when there is one. */
    public void refreshSelection() {
        doneButton.setEnabled(!selectedContacts.isEmpty());
        // With three picks the label is the done text followed by " (3)"; with none it is the bare
        // done text and the button is disabled.
        doneButton.setText(selectedContacts.isEmpty() ? getString(R.string.done_) : getString(R.string.done_) + " (" + selectedContacts.size() + ")");
    }
}
