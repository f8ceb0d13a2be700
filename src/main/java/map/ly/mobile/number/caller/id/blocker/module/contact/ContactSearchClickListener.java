/*
 * Click handler for the contacts screen's search entry: it switches the search box into searching
 * mode, then opens the soft keyboard on the box's text field through the activity's context.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class ContactSearchClickListener implements View.OnClickListener
{

    public final ContactActivity activity;

    @Override
	public final void onClick(View view)
    {
        ContactActivity contactactivity = activity;
        contactactivity.mSearchBox.setSearching(true);
        BaseActivity.showKeyboard(contactactivity.context, contactactivity.mSearchBox.mEtSearch);
    }

	public ContactSearchClickListener(ContactActivity contactactivity)
    {
        activity = contactactivity;
    }
}
