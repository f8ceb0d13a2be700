package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.BaseRingtoneFragment;

/**
 * The "set ringtone" sheet's rows: kind 0 sets the tone as the default ringtone, kind 1 as the
 * notification sound. Without the write-settings permission it first sends the user to grant it;
 * the screen finishes the job when it comes back (RingtoneActivity.onRestart).
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final BaseRingtoneFragment fragment;
    public final int kind;

    public RingtoneClickListener(BaseRingtoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        requestOrRun(fragment, kind == 0 ? 352 : 353);
    }

    /** Runs the setting for requestCode now when allowed, else asks for the permission first. */
    public static void requestOrRun(BaseRingtoneFragment fragment, int requestCode) {
        if (Settings.System.canWrite(fragment.activity)) {
            fragment.handleSettingResult(requestCode);
            return;
        }
        fragment.showWriteSettingsDialog(() -> {
            AppUtils2.isdCodeSet = true;
            AppUtils2.count = requestCode;
            fragment.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + fragment.activity.getPackageName())));
        });
    }
}
