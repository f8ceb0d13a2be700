package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;

/**
 * Click listener of ContactDetailActivity's views by binding index: 0 back, 1-4 call, SMS,
 * edit/add and copy, 5-6 the location background and track button.
 */
public final class ContactDetailClickListener implements View.OnClickListener {
    public final ContactDetailActivity target;
    public final int index;

    public ContactDetailClickListener(ContactDetailActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                target.onViewClicked();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                target.onViewClickedForInfo(view);
                break;
            default:
                target.onWarmClickAction();
                break;
        }
    }
}
