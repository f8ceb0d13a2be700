package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * The update prompt used when the update settings carry a dialog format: the configured title and
 * description with an upgrade button and, unless the update is forced, a later button; both go
 * through ActionClickListener, so a forced prompt stays open.
 */
public final class UpdateDialog extends AlertDialog {
    public final AppUpdateManager updateManager;
    public final Activity activity;

    public UpdateDialog(AppUpdateManager updateManager, Context context, AdFormat format, Activity activity) {
        super(context);
        this.updateManager = updateManager;
        this.activity = activity;
        UpdateConfigManager texts = UpdateConfigManager.getInstance();
        setTitle(texts.getTitle(context, updateManager.config));
        setMessage(texts.getDescription(context, updateManager.config));
        setButton(DialogInterface.BUTTON_POSITIVE, texts.getUpgradeText(context, updateManager.config), (DialogInterface.OnClickListener) null);
        if (!updateManager.isForced()) {
            setButton(DialogInterface.BUTTON_NEGATIVE, texts.getButtonText(context, updateManager.config), (DialogInterface.OnClickListener) null);
        }
        setCancelable(!updateManager.isForced());
        setCanceledOnTouchOutside(!updateManager.isForced());
        setOnShowListener(new DialogClickListener(updateManager, 3));
        setOnDismissListener(new DismissListener(updateManager, 4));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Button upgrade = getButton(DialogInterface.BUTTON_POSITIVE);
        if (upgrade != null) {
            upgrade.setAllCaps(false);
            upgrade.setOnClickListener(new ActionClickListener(this, activity, 0));
        }
        Button later = getButton(DialogInterface.BUTTON_NEGATIVE);
        if (later != null) {
            later.setAllCaps(false);
            later.setOnClickListener(new ActionClickListener(this, activity, 1));
        }
    }
}
