/*
 * Handles a tap on a contact row in ContactActivity and the ad outcome that may follow it.
 * onContactClick drops taps within a second of the previous one. Then, in action mode 0, it either
 * stores the selection on the activity and shows the subscription page, or opens the contact
 * directly; mode 1 opens it with a true flag and no keyword. check reads the stored selection,
 * replays it only when an ad was shown, and clears it on every call.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.content.ContentUris;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.facebook.f;

import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.BooleanCheck;
import map.mobile.number.caller.id.blocker.CommonUtils;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;

public final class ContactResultListener implements BooleanCheck {

    public final ContactActivity activity;

    public ContactResultListener(ContactActivity activity) {
        this.activity = activity;
    }

    public void onContactClick(ContactRowBean contactRowBean) {

        ContactActivity that = activity;

        // ignore clicks that follow the previous one within a second
        long currentTimeMillis = System.currentTimeMillis();
        // CommonUtils.lastClickTime is updated even for dropped taps, so taps at t, t+600 and
        // t+1700 ms drop the second (600 < 1000) and accept the third (1100 since the second).
        boolean isFastDoubleClick = currentTimeMillis - CommonUtils.lastClickTime < 1000L;
        CommonUtils.lastClickTime = currentTimeMillis;
        if (isFastDoubleClick) {
            return;
        }

        if (null == contactRowBean || null == contactRowBean.getContactsBean()) {
            return;
        }

        String number = contactRowBean.getContactsBean().getNumber();
        String name = contactRowBean.getContactsBean().getName();

        // Only modes 0 and 1 do anything; any other value ignores the tap.
        if (that.actionMode == 0) {
            Long contactId = contactRowBean.getContactsBean().getContactId();
            String keyword = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId).toString();

            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            if (null == number) {
                number = "";
            }

            AnalyticsHelper.trackKeyValueEvent("contacts_page_click", "click_contact");

            // True only when the search box and its edit text exist and the field holds text.
            boolean isSearching = null != that.mSearchBox
                    && null != that.mSearchBox.mEtSearch
                    && !TextUtils.isEmpty(that.mSearchBox.mEtSearch.getText().toString());

            // 判断是否需要展示广告
            if (!AdConfig2.isAdFree() && null != that.mNumberSearchView) {
                // The selection is stored on the activity because check replays it later; the
                // keyboard is hidden before resumeAd and the subscription page.
                that.selectedNumber = number;
                that.selectedName = name;
                that.searchKeyword = keyword;
                that.isSearching = isSearching;

                if (null != that.mSearchBox && null != that.mSearchBox.mEtSearch) {
                    that.mSearchBox.mEtSearch.clearFocus();
                    PhoneUtils.hideKeyboard(that.mSearchBox.mEtSearch);
                }
                that.resumeAd();
                that.mNumberSearchView.showSubscriptionPage(that, number, "EXTRA_FROM_CONTACTS_SEARCH_RESULT", true);
            } else {
                that.onContactSelected(number, name, keyword, false, isSearching);
            }
        } else if (that.actionMode == 1) {
            that.onContactSelected(number, name, null, true, false);
        }
    }

    @Override
    public boolean check(boolean adShown) {
        ContactActivity that = activity;

        // With no ad shown and ads enabled, a task is posted to the search view. Otherwise the ad
        // root is hidden, the banner container is rebound and isAdShown is reset.
        if (!adShown && !AdConfig2.isAdFree()) {
            that.mNumberSearchView.post(new f(that, 19));
        } else {
            if (that.adRootContainer != null) {
                that.adRootContainer.setVisibility(View.GONE);
            }

            if (that.bannerAdContainer != null) {
                AdManager.getInstance().onBind(that.bannerAdContainer);
            }

            that.isAdShown = false;
        }

        if (adShown) {
            that.onContactSelected(that.selectedNumber, that.selectedName, that.searchKeyword, false, that.isSearching);
        }

        // The stored selection is cleared on every call, and the method always returns false.
        that.selectedNumber = null;
        that.selectedName = null;
        that.searchKeyword = null;
        that.isSearching = false;
        return false;
    }
}
