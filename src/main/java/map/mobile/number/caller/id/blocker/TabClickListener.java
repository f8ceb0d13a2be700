/*
 * Click handler for the two tabs of the add-friend screen: kind 0 selects the send-code tab, and
 * any other kind selects the enter-code tab. Each effective click logs an analytics event, swaps
 * which group is visible, marks the chosen tab's text as selected and bold, and slides the
 * indicator over 200 ms. A click on the tab already shown does nothing, because each branch first
 * checks that the other tab's group is visible.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;

public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAddFriendBinding binding;

    public TabClickListener(ActivityAddFriendBinding activityAddFriendBinding, int i) {
        this.kind = i;
        this.binding = activityAddFriendBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityAddFriendBinding activityAddFriendBinding = this.binding;
        switch (this.kind) {
            case 0:
                Group clPhoneCode = activityAddFriendBinding.groupEnter;
                // Acts only while the enter-code group is visible, so repeated taps on the send
                // tab are ignored.
                if (ViewUtils.isVisible(clPhoneCode)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_add_friends_page_click", "tab_send_code");
                    // The keyboard is hidden before the code input's group is hidden.
                    KeyboardHelper.hide(activityAddFriendBinding.etCode);
                    ViewUtils.show(activityAddFriendBinding.groupSendCode);
                    ViewUtils.hide(clPhoneCode);
                    TextView tvTabSendCode = activityAddFriendBinding.tvSendCode;
                    tvTabSendCode.setSelected(true);
                    tvTabSendCode.getPaint().setFakeBoldText(true);
                    TextView textView = activityAddFriendBinding.tvEnterCode;
                    textView.setSelected(false);
                    textView.getPaint().setFakeBoldText(false);
                    // Slides translationX from the send tab's width to 0, for example from 180 px
                    // to 0 for a 180 px tab, so the indicator ends under the first tab.
                    float[] fArr = {tvTabSendCode.getWidth(), 0.0f};
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(activityAddFriendBinding.viewIndicator, "translationX", fArr);
                    ofFloat.setDuration(200L);
                    ofFloat.start();
                    return;
                }
                return;
            default:
                Group clReceiveCode2 = activityAddFriendBinding.groupSendCode;
                // Acts only while the send-code group is visible, so repeated taps on the enter
                // tab are ignored.
                if (ViewUtils.isVisible(clReceiveCode2)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_add_friends_page_click", "tab_enter_code");
                    ViewUtils.hide(clReceiveCode2);
                    ViewUtils.show(activityAddFriendBinding.groupEnter);
                    TextView tvTabSendCode2 = activityAddFriendBinding.tvSendCode;
                    tvTabSendCode2.setSelected(false);
                    tvTabSendCode2.getPaint().setFakeBoldText(false);
                    TextView textView5 = activityAddFriendBinding.tvEnterCode;
                    textView5.setSelected(true);
                    textView5.getPaint().setFakeBoldText(true);
                    // The reverse slide, from 0 to the send tab's width, places the indicator
                    // under the second tab; this assumes the tabs share a row of equal starts.
                    float[] fArr2 = {0.0f, tvTabSendCode2.getWidth()};
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(activityAddFriendBinding.viewIndicator, "translationX", fArr2);
                    ofFloat2.setDuration(200L);
                    ofFloat2.start();
                    return;
                }
                return;
        }
    }
}
