/*
 * Runnable that does one of three jobs on the contacts screen, chosen by taskType. With 0, it
 * filters allContacts by the trimmed search text into filteredContacts, sorts them and rebuilds
 * the adapter's rows with letter headers. With 1, it hides the keyboard from the search box. Any
 * other value clears focus from the search field, makes the field unfocusable and hides the
 * keyboard. The filter works in place on the activity's fields and replaces the adapter's list, so
 * it must run where those fields are used.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import java.util.ArrayList;
import java.util.Collections;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.ly.mobile.number.caller.id.blocker.adapter.ContactAdapter;
import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;

public final class ContactSearchTask
        implements Runnable
{

    public final int taskType;
    public final ContactActivity activity;

	public ContactSearchTask(ContactActivity contactActivity, int i) {
		this.taskType = i;
		this.activity = contactActivity;
    }

    @Override
	public final void run() {
        switch (taskType)
        {
        case 0: 
            ContactActivity contactactivity = activity;
            // The analytics event fires only on the first run after firstSearchInput is set. The
            // flag is cleared right after.
            if(contactactivity.firstSearchInput)
            {
                AnalyticsHelper.trackKeyValueEvent("contacts_page_click", "enter_content");
                contactactivity.firstSearchInput = false;
            }
            String s = contactactivity.mSearchBox.mEtSearch.getText().toString().trim();
            ArrayList obj = contactactivity.allContacts;
            // When there is no contact list, the task stops before filteredContacts is cleared, so
            // the rows on screen stay as they were.
            if(obj == null)
                return;
            ArrayList arraylist = contactactivity.filteredContacts;
            arraylist.clear();
            if(!"".equals(s))
            {
                // The size is read once. The check below and the catch stop the task without
                // updating the adapter if the list shrinks during the loop.
                int i = obj.size();
                int j = 0;
                while(j < i) 
                {
                    if(obj.size() <= j)
                        return;
                    try
                    {
                        ContactBean bean = (ContactBean)obj.get(j);
                        // Names match case-insensitively and numbers match as typed. For example,
                        // "jo" matches the name "John", and "555" matches the number "+1 555 0100"
                        // but not "5-55".
                        if(bean != null && (bean.getName() != null && bean.getName().toLowerCase().contains(s.toLowerCase()) || bean.getNumber() != null && bean.getNumber().contains(s)))
                            arraylist.add(bean);
                        j++;
                    }
                    catch(IndexOutOfBoundsException e) 
                    {
                        return;
                    }
                }
            } else
            {
                arraylist.addAll(obj);
            }
            // contactViewModel serves as the comparator. The header pass below relies on this
            // order, because k only moves forward.
            Collections.sort(arraylist, contactactivity.contactViewModel);
            ArrayList rowList = new ArrayList();
            // hasPermission is reset here so that each rebuild can add its single "#" header
            // again.
            contactactivity.hasPermission = false;
            // k is the ALPHABET index where the next header search starts. Example: if the first
            // contact's letter is ALPHABET[0], a header is added and k becomes 1. A second contact
            // with the same letter then scans 1 to 26 without a match, and at 26 ALPHABET[k-1]
            // equals its letter, so no header is added.
            int k = 0;
            // Adds a section header before the first contact of each letter; "#" heads the contacts after the last letter.
            for(int l = 0; l < arraylist.size(); l++)
            {
                ContactBean contactbean = (ContactBean)arraylist.get(l);
                Character character = contactbean.getSortedLetter().charAt(0);
                int i1 = k;
                while(i1 <= 26) 
                {
                    if(i1 != 26 && character.equals(ContactActivity.ALPHABET[i1]))
                    {
                        ContactRowBean headerRow = new ContactRowBean();
                        headerRow.setEntityRowType(1);
                        headerRow.setContactHeadName(ContactActivity.ALPHABET[i1].toString());
                        rowList.add(headerRow);
                        k = i1 + 1;
                        break;
                    }
                    // "#" is added once no remaining letter matches and the contact does not
                    // share the last header's letter. hasPermission keeps it to a single header.
                    if(i1 == 26 && (k == 0 || !character.equals(ContactActivity.ALPHABET[k - 1])) && l < arraylist.size() && !contactactivity.hasPermission)
                    {
                        ContactRowBean headerRow = new ContactRowBean();
                        headerRow.setEntityRowType(1);
                        headerRow.setContactHeadName("#");
                        rowList.add(headerRow);
                        contactactivity.hasPermission = true;
                        break;
                    }
                    i1++;
                }
                ContactRowBean contactRow = new ContactRowBean();
                // Contact rows take their row type from getSpanCount(), while header rows use 1.
                contactRow.setEntityRowType(contactactivity.getSpanCount());
                contactRow.setContactsBean(contactbean);
                rowList.add(contactRow);
            }

            ContactAdapter contactadapter = contactactivity.contactAdapter;
            // The adapter's list is replaced outright rather than merged, and the notify call
            // redraws all rows.
            contactadapter.dataList = rowList;
            contactadapter.notifyDataSetChanged();
            return;

        case 1: 
            // Case 1 only hides the keyboard. The search field keeps its focus and focusability.
            PhoneUtils.hideKeyboard(activity.mSearchBox);
            return;

        default: 
            ContactActivity contactactivity1 = activity;
            // Making the field unfocusable after clearing focus stops it from taking focus again
            // until something makes it focusable.
            contactactivity1.mSearchBox.mEtSearch.clearFocus();
            contactactivity1.mSearchBox.mEtSearch.setFocusable(false);
            PhoneUtils.hideKeyboard(contactactivity1.mSearchBox.mEtSearch);
            return;
        }
    }
}
