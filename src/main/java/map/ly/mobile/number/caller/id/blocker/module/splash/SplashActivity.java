package map.ly.mobile.number.caller.id.blocker.module.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.preferences.core.Preferences;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.SplashLoopProgressView;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.PageType;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SplashPreferences;

/**
 * The launcher screen: shows the welcome animation and progress while the app starts, then goes
 * to the page the start flow is on (language, permission) or, once the flow is done, home (on a
 * later start an unpaid user passes the free-trial offer first).
 */
public final class SplashActivity extends BaseActivity {
    /** How long the splash shows before it moves on. */
    public static final long SPLASH_MILLIS = 1500L;

    /** Set when the in-app update dialog was not shown. */
    public static boolean updateDialogSkipped;
    /** Set when the user answered the in-app update dialog. */
    public static boolean updateHandled;
    /** Set once the splash has run; the start-flow pages take clicks only after it. */
    public static boolean isAppReady;
    /** Set once the splash has run; the language page's confirm acts only after it. */
    public static boolean promotionEnabled;

    /** What moves the splash on; ad and dialog callbacks call its proceed(). */
    public final SplashActivity navigator = this;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable proceedRunnable = this::proceed;
    private boolean proceeded;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupUi() {
        readStartPage();
        isAppReady = true;
        promotionEnabled = true;
        AnalyticsHelper.trackEventFromApp("splash_page_display");
        SplashLoopProgressView progress = findViewById(R.id.progressSplash);
        progress.start();
        handler.postDelayed(proceedRunnable, SPLASH_MILLIS);
    }

    /**
     * With no start-flow step stored this is the first run, which starts at the language page; a
     * stored step was restored into SplashPreferences at the app's start (AppInitializer).
     */
    private void readStartPage() {
        Preferences preferences = (Preferences) DataStoreHolder.obtain(this).data().blockingFirst();
        if (preferences.get(SplashPreferences.splashStepKey) == null) {
            SplashPreferences.saveSplashPage(this, PageType.LanguageSelectPage);
        }
    }

    /** Leaves the splash for the current page; runs once. */
    public final void proceed() {
        if (proceeded || isFinishing()) {
            return;
        }
        proceeded = true;
        handler.removeCallbacks(proceedRunnable);
        PageType page = SplashPreferences.currentPage;
        if (page == PageType.LanguageSelectPage) {
            startActivity(new Intent(this, LangSelectActivity.class));
        } else if (page == PageType.PermissionPage) {
            startActivity(new Intent(this, PermissionActivity.class));
        } else if (getIntent().getStringExtra("ACTIVITY_WHERE_FROM") == null
                && !getIntent().getBooleanExtra("is_permanent_notification_show_content_find_location", false)
                && !AdConfig2.isSubscribed()) {
            // A later start of an unpaid user passes the free-trial offer; closing it goes on to home.
            Intent trial = new Intent(this, SubsTrialActivity.class);
            trial.putExtra("EXTRA_FROM", "EXTRA_FROM_NOT_FIRST_START_APP");
            startActivity(trial);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // The ongoing notification's "find number location" text opens the locator over home.
            if (getIntent().getBooleanExtra("is_permanent_notification_show_content_find_location", false)) {
                startActivity(new Intent(this, LocatorActivity.class));
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The splash can't be left before it moves on by itself.
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(proceedRunnable);
        super.onDestroy();
    }
}
