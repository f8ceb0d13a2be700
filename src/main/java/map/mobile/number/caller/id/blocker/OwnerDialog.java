package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog whose setup depends on caseID. Case 0 shows backgroundLayout and cannot be dismissed by
 * back or an outside touch. Every other case shows loadingLayout and can be dismissed both ways.
 */
public final class OwnerDialog extends Dialog {
	public final int caseID;
	public final OwnerHolder owner;

	public OwnerDialog(OwnerHolder owner, Context context, int themeResId, int caseId) {
		super(context, themeResId);
		this.caseID = caseId;
		this.owner = owner;
	}

	@Override // android.app.Dialog
	public final void onCreate(Bundle bundle) {
		switch (this.caseID) {
			case 0:
				OwnerHolder owner = this.owner;
				((ConfigState) owner.owner).getClass();
				AdSettings settingsHolder = AdSettings.instance;
				// The window is restyled only when the app-open configuration asks for immersive mode.
				// Otherwise the theme's window is left as it is.
				if (settingsHolder.config().immersiveMode) {
					Window window = getWindow();
					if (window != null) {
						// Window features must be requested before content is added, so this runs
						// ahead of super.onCreate and setContentView. Moving it later makes the
						// request throw.
						requestWindowFeature(1);
						WindowManager.LayoutParams attributes = window.getAttributes();
						attributes.width = -1;
						attributes.height = -1;
						attributes.gravity = 17;
						window.setAttributes(attributes);
						window.setGravity(Gravity.CENTER);
						window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						// applyFullscreen is called only on API 30 and later.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							WindowUtils.applyFullscreen(window);
						}
						window.setStatusBarColor(0);
					}
				}
				super.onCreate(bundle);
				((ConfigState) owner.owner).getClass();
				// The settings are read again here, so the layout comes from whatever config
				// returns at this point.
				setContentView(settingsHolder.config().backgroundLayout);
				setCanceledOnTouchOutside(false);
				setCancelable(false);
				return;
			default:
				OwnerHolder owner2 = this.owner;
				((ConfigState) owner2.owner).getClass();
				AdSettings settingsHolder2 = AdSettings.instance;
				// Same window setup as case 0. Only the layout and the cancel behaviour below
				// differ.
				if (settingsHolder2.config().immersiveMode) {
					Window window2 = getWindow();
					if (window2 != null) {
						requestWindowFeature(1);
						WindowManager.LayoutParams attributes2 = window2.getAttributes();
						attributes2.width = -1;
						attributes2.height = -1;
						attributes2.gravity = 17;
						window2.setAttributes(attributes2);
						window2.setGravity(Gravity.CENTER);
						window2.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
						window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							WindowUtils.applyFullscreen(window2);
						}
						window2.setStatusBarColor(0);
					}
				}
				super.onCreate(bundle);
				((ConfigState) owner2.owner).getClass();
				setContentView(settingsHolder2.config().loadingLayout);
				setCanceledOnTouchOutside(true);
				setCancelable(true);
				return;
		}
	}
}
