/*
 * Routes view clicks to one of several handlers, chosen by an integer kind fixed at construction.
 * One listener class serves call log rows, contact selection, feedback options, language choice,
 * main-screen entries and a default branch. The constructor stores a target and a payload, and
 * onClick casts both to the types that kind expects before calling into the target. A target or
 * payload of the wrong type is not caught when the listener is built; the cast fails with
 * ClassCastException only on click.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;

import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import map.ly.mobile.number.caller.id.blocker.adapter.ContactAdapter;
import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.module.callcontact.BaseCallContactSelectedActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.AllCallLogAdapter;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.AllCallLogHolder;
import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainViewModel;

public final class AdButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 6 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public AdButtonListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Loop counter for kind 1. Only one of its two loops runs per click, so starting it at 0
        // once is enough.
        int index = 0;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                AllCallLogAdapter allCallLogAdapter = (AllCallLogAdapter) obj2;
                // The position is read at click time rather than bind time, so it reflects where
                // the holder sits in the list now.
                int adapterPosition = ((AllCallLogHolder) obj).getAdapterPosition();
                allCallLogAdapter.onItemClick.invoke(allCallLogAdapter.items.get(adapterPosition));
                break;
            case 1:
                ContactAdapter contactAdapter = (ContactAdapter) obj2;
                BaseCallContactSelectedActivity baseCallContactSelectedActivity = (BaseCallContactSelectedActivity) contactAdapter.activity;
                // Selection is toggled by phone number. If the clicked contact is not selected,
                // every contact in allContacts with the same number is added; otherwise every
                // contact with that number is removed. For example, two entries sharing one number
                // are selected or cleared together.
                if (!baseCallContactSelectedActivity.selectedContacts.contains((ContactBean) obj)) {
                    while (index < baseCallContactSelectedActivity.allContacts.size()) {
                        ContactBean contactBean = baseCallContactSelectedActivity.allContacts.get(index);
                        ContactBean contactBean2 = (ContactBean) obj;
                        if (contactBean2.getNumber().equals(contactBean.getNumber())) {
                            // Keeps selectedContacts free of duplicates when a matching contact is
                            // already in it.
                            if (!baseCallContactSelectedActivity.selectedContacts.contains(contactBean)) {
                                baseCallContactSelectedActivity.selectedContacts.add(contactBean);
                            }
                        }
                        index++;
                    }
                    // The activity and the adapter are told once per click, after the loop, rather
                    // than once per matching contact.
                    baseCallContactSelectedActivity.refreshSelection();
                    contactAdapter.notifyDataSetChanged();
                    break;
                } else {
                    while (index < baseCallContactSelectedActivity.allContacts.size()) {
                        ContactBean contactBean3 = baseCallContactSelectedActivity.allContacts.get(index);
                        ContactBean contactBean4 = (ContactBean) obj;
                        if (contactBean4.getNumber().equals(contactBean3.getNumber())) {
                            if (baseCallContactSelectedActivity.selectedContacts.contains(contactBean3)) {
                                baseCallContactSelectedActivity.selectedContacts.remove(contactBean3);
                            }
                        }
                        index++;
                    }
                    baseCallContactSelectedActivity.refreshSelection();
                    contactAdapter.notifyDataSetChanged();
                    break;
                }
            case 2:
                FeedBackLinerLayout.b((FeedBackLinerLayout) obj2, (RadioButton) obj, view);
                break;
            case 3:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj2;
                // A click on open options collapses them and a click on closed options expands
                // them.
                if (feedbackActivity.getBinding().rvOptions.getVisibility() == View.VISIBLE) {
                    feedbackActivity.collapseOptions();
                } else {
                    feedbackActivity.getBinding().rvOptions.setVisibility(View.VISIBLE);
                    // While the options list is open, the payload drawable becomes the end icon of
                    // the selector text.
                    feedbackActivity.getBinding().tvOptionSelector.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, (Drawable) obj, null);
                    view.setSelected(true);
                }
                break;
            case 4:
                ((FeedbackCallback) obj2).invoke(((FeedbackOption) obj).id);
                break;
            case 5:
                ActionFunction actionFunction = (ActionFunction) obj2;
                // With a null callback, a language click does nothing instead of throwing.
                if (actionFunction != null) {
                    actionFunction.invoke((Language) obj);
                }
                break;
            case 6:
                MainViewModel mainViewModel = (MainViewModel) obj2;
                // The getClass() result is discarded; the call only makes a null view model throw
                // before setValue runs.
                mainViewModel.getClass();
                // Publishes the clicked entry, wrapped in a new EntryUpdate, to entryState for its
                // observers.
                mainViewModel.entryState.setValue(new EntryUpdate((EntryItem) obj));
                break;
            default:
                ((NativeAdController) this.target).handleClick((AdItem) this.payload);
                break;
        }
    }
}
