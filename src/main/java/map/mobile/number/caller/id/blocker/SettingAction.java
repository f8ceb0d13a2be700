/*
 * Runnable for a SettingActivity. Kind 0 runs the activity's pending overlay action, and any other
 * kind shows a short toast asking for a permission, using the activity's context.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;

public final class SettingAction implements Runnable
{
    public final int kind;

    public final SettingActivity activity;

    @Override
    public final void run()
    {
        final SettingActivity mActivity = this.activity;

        switch (kind)
        {
            case 0:
            {
                Runnable pendingOverlayAction = mActivity.pendingOverlayAction;

                // Throws NullPointerException if no overlay action has been stored on the
                // activity.
                pendingOverlayAction.run();

                return;
            }
            default:
            {
                int SETTING_CONSTANT = SettingActivity.SETTING_CONSTANT;
                int toast_text = R.string.flash_perm_need_toast_;
                Context context = mActivity.context;
                Toast toast = Toast.makeText(context, toast_text, Toast.LENGTH_SHORT);
                // A short toast (LENGTH_SHORT), built from a string resource ID.
                toast.show();
            }
        }
    }

    public SettingAction(SettingActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }
}
