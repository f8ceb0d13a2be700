/*
 * Observer that reacts only to true values by calling updateAdVisibility(false) on the activity it
 * was built with; false is ignored.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.Observer;

import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;

public final class ContactActivityObserver implements Observer {
    public final ContactActivity contactActivity;

    public ContactActivityObserver(ContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Assumes a Boolean: null fails on unboxing and other types fail on the cast.
        if (((Boolean) obj).booleanValue()) {
            contactActivity.updateAdVisibility(false);
        }
    }
}
