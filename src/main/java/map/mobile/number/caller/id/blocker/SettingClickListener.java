/*
 * Click listener for SettingActivity whose type picks the handler. Type 0 calls onIvBackClicked
 * and type 1 calls onRlCountryContentClicked. Every other value, including 2 to 4, passes the
 * clicked view to onViewClicked.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;

public final class SettingClickListener extends ClickListener {
    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int n) {
        super();
        this.type = n;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                this.activity.onViewClicked(view);
                return;
            }
            case 4: {
                this.activity.onViewClicked(view);
                return;
            }
            case 3: {
                this.activity.onViewClicked(view);
                return;
            }
            case 2: {
                this.activity.onViewClicked(view);
                return;
            }
            case 1: {
                this.activity.onRlCountryContentClicked();
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the back handler below.
            case 0: 
        }
        this.activity.onIvBackClicked();
    }
}
