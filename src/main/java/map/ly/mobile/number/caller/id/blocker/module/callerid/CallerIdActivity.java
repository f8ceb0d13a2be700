/*
 * Settings screen for caller ID, where two switches and four theme cards drive shared preferences.
 * onResume resyncs the switches with the preferences and forces both off while permissions are
 * missing. Switch changes go to CallerIdSwitchListener with index 0 or 1. Theme cards call
 * selectTheme, which commits the choice and redraws the tick and border. checkPermissions may open
 * the overlay dialog and request runtime permissions at the same time. The action it receives runs
 * from the permission callback, or from onActivityResult when request 888 returns.
 */
package map.ly.mobile.number.caller.id.blocker.module.callerid;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdVariantHandler;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.PermissionDialog;
import map.mobile.number.caller.id.blocker.PermissionListener;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

/**
 * Caller ID settings: the incoming-call overlay and after-call details switches, and the choice of
 * one of four overlay themes (stored as 0 to 3 in "callerid_selected_theme_num").
 */
public class CallerIdActivity extends BaseActivity {
    /**
     * Passed to AdVariantHandler for the native ad on this page.
     */
    public static final int pageCode = 0;
    /** Whether caller ID is on in this process; it follows the "call_screen" preference. */
    public static boolean callerIdEnabled;

    public ImageView mIvBack;
    public TextView mTvTitle;
    public LinearLayout mClToolbar;
    public SwitchButton mSwitchCallerId;
    public RelativeLayout mRlCallerId;
    public SwitchButton mSwitchShowAfterCallDetails;
    public RelativeLayout mRlShowAfterCallDetails;
    public TextView mTv1Name, mTv2Name, mTv3Name, mTv4Name;
    public TextView mTv1Number, mTv2Number, mTv3Number, mTv4Number;
    public TextView mTvAddress1, mTvAddress2, mTvAddress3, mTvAddress4;
    public ImageView mIvIcon1, mIvIcon2, mIvIcon3, mIvIcon4;
    public ConstraintLayout mRlTheme1, mRlTheme2, mRlTheme3, mRlTheme4;
    public ImageView mIvTicked1, mIvTicked2, mIvTicked3, mIvTicked4;
    public View mViewSelectedBorder1, mViewSelectedBorder2, mViewSelectedBorder3, mViewSelectedBorder4;
    public ConstraintLayout mHolderNativeAdViewAd;
    public Button mBtnAd;

    /** Runs when the overlay permission screen (request 888) returns. */
    public Runnable pendingOverlayAction;

    /**
     * Static, so every instance and any other caller in the process sees the same value.
     */
    public static void setCallerIdEnabled(boolean enabled) {
        callerIdEnabled = enabled;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_caller_id_xml;
    }

    @Override
    public final void initViews() {
        AnalyticsHelper.trackEventFromApp("caller_id_page_display");
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        mTvTitle.setText(R.string.caller_id_);
        // The string is the ad placement name for this page's small native ad.
        AdLauncher.showSmallNativeAd(this, mHolderNativeAdViewAd, "NavSmall_CallerId", new AdVariantHandler(pageCode));
    }

    @Override
    public final void bindSwitchListeners() {
        // Index 0 drives the caller ID switch and 1 the after-call details switch.
        mSwitchCallerId.setOnCheckedChangeListener(new CallerIdSwitchListener(this, 0));
        mSwitchShowAfterCallDetails.setOnCheckedChangeListener(new CallerIdSwitchListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without the permissions or the overlay both features are off, in the switches and the prefs.
        if (!PermissionUtils.hasPermissions(this)) {
            // The no-event setters change the switch without firing its listener, so forcing it
            // off here does not start a new permission request.
            mSwitchCallerId.setCheckedImmediatelyNoEvent(false);
            mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(false);
            AppUtils3.putBooleanPref(context, "call_screen", false);
            AppUtils3.putBooleanPref(context, "show_after_call_details", false);
            setCallerIdEnabled(false);
        } else {
            // Both preferences default to off when never written.
            boolean enabled = AppUtils3.getBooleanPref(context, "call_screen", false);
            setCallerIdEnabled(enabled);
            mSwitchCallerId.setCheckedImmediatelyNoEvent(enabled);
            mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(context, "show_after_call_details", false));
        }
        // Theme 0 is shown when no theme has been stored.
        showSelectedTheme(AppUtils3.getIntPref(context, "callerid_selected_theme_num", 0));
    }

    /**
     * Ids other than back and the four theme cards are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.rl_theme_1) {
            selectTheme(0);
        } else if (id == R.id.rl_theme_2) {
            selectTheme(1);
        } else if (id == R.id.rl_theme_3) {
            selectTheme(2);
        } else if (id == R.id.rl_theme_4) {
            selectTheme(3);
        }
    }

    /** Stores the overlay theme (0 to 3) IncomingCallTask inflates and marks its card. */
    public final void selectTheme(int theme) {
        // commit writes synchronously, so the new theme is stored before the card is redrawn.
        AppUtils3.editPrefs(context).putInt("callerid_selected_theme_num", theme).commit();
        // The analytics label is one-based: theme 2 is logged as "theme_3".
        AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "theme_" + (theme + 1));
        showSelectedTheme(theme);
    }

    public final void showSelectedTheme(int theme) {
        ImageView[] ticks = {mIvTicked1, mIvTicked2, mIvTicked3, mIvTicked4};
        View[] borders = {mViewSelectedBorder1, mViewSelectedBorder2, mViewSelectedBorder3, mViewSelectedBorder4};
        // Each card's tick and border are visible only at the stored index; a value outside 0 to 3
        // hides every tick and border.
        for (int i = 0; i < ticks.length; i++) {
            ticks[i].setVisibility(i == theme ? View.VISIBLE : View.INVISIBLE);
            borders[i].setVisibility(i == theme ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Asks for the overlay (through the permission dialog, request 888) when it is not allowed, and
     * for the required runtime permissions; action then sets the switch from what is held.
     */
    public final void checkPermissions(Runnable action) {
        // The overlay dialog does not stop this method; the runtime permission request below can
        // follow at once, and action is kept for the 888 result.
        if (!Settings.canDrawOverlays(context)) {
            pendingOverlayAction = action;
            PermissionDialog.showPermissionDialog(this, new IconHolder(this, 7));
        }
        String[] permissions = PermissionUtils.getRequiredPermissions();
        // When the runtime permissions are already held, action is not run from here, only from a
        // later 888 result.
        if (PermissionUtils.hasPermissions(context, permissions)) {
            return;
        }
        // Every outcome runs the same action, so it must read the current permission state itself
        // rather than assume a grant.
        requestPermissions(permissions, false, new PermissionListener() {
            @Override
            public void onPermissionsGranted(String[] granted) {
                action.run();
            }

            @Override
            public void onPermissionsDenied(String[] denied) {
                action.run();
            }

            @Override
            public void onRequestCancelled() {
                action.run();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and 888 with nothing pending, fall through to the superclass.
        if (requestCode == 888 && pendingOverlayAction != null) {
            if (Settings.canDrawOverlays(this)) {
                pendingOverlayAction.run();
            } else {
                // The overlay setting may take a moment to show the new state.
                new Handler().postDelayed(pendingOverlayAction, 500L);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
