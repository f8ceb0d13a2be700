/*
 * Runs the in-app update prompt through one shared instance. checkUpdate stores the caller's
 * callback and a weak activity reference. It then fetches update config through
 * UpdateConfigManager when a pending URL is set, or otherwise runs a CancellableListener's onStart
 * on AppTaskExecutor. isUpdateRequired compares the installed version code with the fetched
 * updateInfo. showDialogOrFallback shows a custom UpdateDialog when the config carries an ad
 * format and a standard AlertDialog otherwise, and handleUpdateAction carries out a chosen action
 * before dismissing. The dialog field and the isShowing flag are shared by all these paths.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

/**
 * 版本更新管理器
 */
public final class AppUpdateManager {
    /**
     * Single shared instance; every field below is mutable state of this one object, so concurrent
     * update checks share it.
     */
    public static final AppUpdateManager INSTANCE = new AppUpdateManager();

    /**
     * Reset to false by dismissDialog and by the skip paths in showUpdateDialog and
     * showDialogOrFallback.
     */
    public final AtomicBoolean isShowing = new AtomicBoolean(false);
    /**
     * Its target is cast to ConfigBuilder by getCallback, showDialogOrFallback and
     * handleUpdateAction, and a null config is read as no debug tracker, no ad format and no
     * logger.
     */
    public ControllerCenter config;
    /**
     * Fetched update description; while null, isUpdateRequired and isForced both return false.
     */
    public RequestParams2 updateInfo = null;
    public int retryCount = 0;
    /**
     * Held weakly so this long-lived singleton does not keep the activity reachable.
     */
    public WeakReference activityRef = null;
    /**
     * Single dialog slot shared by the AlertDialog and the UpdateDialog; each show path dismisses
     * the previous occupant before replacing it.
     */
    public Dialog dialog = null;
    public ActivityLifecycleListener lifecycleListener = null;
    public AdDismissCallback dismissCallback = null;
    /**
     * Set by checkUpdate; when no dialog can be shown it is told false through onToggle and then
     * cleared, so it is notified at most once per skip.
     */
    public UiCallback callback = null;

    /**
     * Returns the first match of the pattern in str as an int, or -1 for a null or empty str, no
     * match, or a match that does not parse, such as digits beyond int range.
     */
    public static int parseVersionCode(String str) {
        if (TextUtils.isEmpty(str)) return -1;
        // XOR-decode the obfuscated pattern
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        // XORs each byte in place with the key, restarting the key index after eight bytes, and
        // the bytes are then read as UTF-8; the later loops in this class work the same way.
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        Matcher matcher = Pattern.compile(new String(data, charset)).matcher(str);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group());
            } catch (Exception ex) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Shows the standard AlertDialog with title, message and button texts from
     * UpdateConfigManager, or, when the activity is null, destroyed, finishing or restricted,
     * takes the skip path instead.
     */
    public final void showUpdateDialog(final Activity activity) {
        // XOR-decode an obfuscated string; the result is unused
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !activity.isRestricted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A forced update is neither cancelable by back press nor by an outside touch, and
            // gets no negative button, so only the upgrade button remains.
            builder.setCancelable(!isForced());
            builder.setTitle(UpdateConfigManager.getInstance().getTitle(activity, config));
            builder.setMessage(UpdateConfigManager.getInstance().getDescription(activity, config));
            // Both buttons go to DialogButtonListener, which receives 0 for the upgrade button and
            // 1 for the other one.
            builder.setPositiveButton(UpdateConfigManager.getInstance().getUpgradeText(activity, config), new DialogButtonListener(this, activity, 0));
            if (!isForced()) {
                builder.setNegativeButton(UpdateConfigManager.getInstance().getButtonText(activity, config), new DialogButtonListener(this, activity, 1));
            }

            // Dismisses any dialog still on screen before the field is overwritten, so it is not
            // left showing with no reference; a failure while dismissing is logged and ignored.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog = builder.create();
            // The dismiss and show listeners both hold this manager and receive the codes 4 and 3.
            dialog.setOnDismissListener(new DismissListener(this, 4));
            dialog.setOnShowListener(new DialogClickListener(this, 3));
            dialog.setCancelable(!isForced());
            dialog.setCanceledOnTouchOutside(!isForced());
            dialog.show();
            // The buttons are looked up only after show, since the AlertDialog sets them up when
            // shown; the null checks cover the missing negative button in forced mode.
            TextView button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) button.setAllCaps(false);
            TextView cancelButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
            if (cancelButton != null) cancelButton.setAllCaps(false);

        } else {
            // When a debug tracker is configured, SplashActivity.updateDialogSkipped is raised;
            // the callback then gets false and isShowing is reset.
            if (getCallback() != null) {
                getCallback().getClass();
                ((DebugTracker) getCallback()).getClass();
                SplashActivity.updateDialogSkipped = true;
            }
            if (callback != null)
                callback.onToggle(false);
            callback = null;
            isShowing.set(false);
        }
    }

    /**
     * Answers whether the installed version needs the prompt. It returns false when updateInfo is
     * null, its firstFlag is off, the argument is null, or anything throws. An empty subtitle
     * means comparing against updateInfo.code. Otherwise the subtitle is split into tokens, each
     * read by parseVersionCode, and which separators it contains decides whether a token matches
     * by equality, by installed at most the token, or by installed strictly below it.
     */
    public final boolean isUpdateRequired(PrefsKeys activity) {
        boolean z = true;
        final RequestParams2 updateInfo = this.updateInfo;
        if (updateInfo != null && updateInfo.firstFlag && activity != null) {
            try {
                final Reference weakReference = new WeakReference<>(activity);
                // The argument is used as a Context to read this app's own version code; a
                // non-Context argument or a missing package throws and ends as false.
                final PackageInfo packageInfo = ((Context) weakReference.get()).getPackageManager().getPackageInfo(((Context) weakReference.get()).getPackageName(), 0);
                if (packageInfo != null) {
                    final int versionCode = packageInfo.versionCode;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String subtitle = this.updateInfo.subtitle;
                    if (TextUtils.isEmpty(subtitle)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        final Integer code = this.updateInfo.code;
                        // With a null subtitle and a null code, the contains call below throws
                        // inside the try, so the result is false.
                        if (code != null) {
                            // For example installed 5 with code 7 returns true, while 7 with code
                            // 7 returns false.
                            return versionCode >= code.intValue() ? false : z;
                        }
                    }
                    if (subtitle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        final String[] parts = subtitle.trim().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Returns true at the first token equal to the installed code; a token
                        // that does not parse gives -1 and is skipped.
                        for (final String part : parts) {
                            final int parsed = parseVersionCode(part);
                            if (parsed != -1 && versionCode == parsed) {
                                return true;
                            }
                        }
                    } else if (!subtitle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !subtitle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // split on spaces
                        final String[] parts = subtitle.split(" ");
                        for (final String part : parts) {
                            final int parsed = parseVersionCode(part);
                            if (parsed != -1 && versionCode == parsed) {
                                return true;
                            }
                        }
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        final boolean contains = subtitle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final String[] parts = subtitle.trim().split(contains
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
                        for (final String part : parts) {
                            final int parsed = parseVersionCode(part);
                            // With the separator present the match is inclusive, so installed 5
                            // matches tokens 5 and 6; without it 5 fails and only tokens above 5,
                            // such as 6, match.
                            if (parsed != -1 && (contains ? versionCode <= parsed : versionCode < parsed)) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Picks the dialog kind: a null config or a config without an ad format falls back to
     * showUpdateDialog, and an unusable activity takes the same skip path as there.
     */
    public final void showDialogOrFallback(final Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isRestricted()) {
            if (getCallback() != null) {
                getCallback().getClass();
                ((DebugTracker) getCallback()).getClass();
                SplashActivity.updateDialogSkipped = true;
            }
            if (callback != null) {
                callback.onToggle(false);
            }
            callback = null;
            isShowing.set(false);
            return;
        }
        final ControllerCenter oConfig = config;
        AdFormat adFormat;
        if (oConfig == null) {
            adFormat = null;
        } else {
            adFormat = ((ConfigBuilder) oConfig.target).format;
        }
        if (adFormat == null) {
            showUpdateDialog(activity);
            return;
        }
        // Same replacement rule as in showUpdateDialog: the old dialog is dismissed before the
        // field takes the UpdateDialog.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        dialog = new UpdateDialog(this, activity, adFormat, activity);
        dialog.show();
    }

    /**
     * Always leaves isShowing false, even for an unusable activity or a failing dismiss; the
     * dialog itself is dismissed and cleared only while the activity is alive and unrestricted,
     * since dismissing into a dead window can fail.
     */
    public final void dismissDialog(Activity activity) {
        final AtomicBoolean isShowing = this.isShowing;
        try {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                if (!activity.isRestricted()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    isShowing.set(false);
                    return;
                }
            }
            isShowing.set(false);
        } catch (Exception e) {
            e.printStackTrace();
            isShowing.set(false);
        }
    }

    /**
     * Performs the action named by params2.message, then dismisses unless both firstFlag and
     * secondFlag are set. A null params2 does nothing, and a null message throws at hashCode.
     */
    public final void handleUpdateAction(final Activity activity, final RequestParams2 params2) {
        if (params2 == null) return;
        final ControllerCenter config = this.config;
        AnalyticsLogger analyticsLogger;
        if (config == null) {
            analyticsLogger = null;
        } else {
            analyticsLogger = ((ConfigBuilder) config.target).logger;
        }
        if (analyticsLogger != null) {
            analyticsLogger.getClass();
        }
        final String message = params2.message;
        int actionIndex = -1;
        // The hash code narrows the choice and equals confirms the exact text; a message matching
        // none of the three leaves actionIndex at -1, so no action runs, though the dismiss rule
        // below still applies.
        final int hashCode = message.hashCode();
        // match the action against XOR-decoded names
        if (hashCode != -1965006719) {
            if (hashCode != -1754979095) {
                if (hashCode == 86836) {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int k = 0;
                    while (i < data.length) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    if (message.equals(new String(data, charset))) actionIndex = 2;
                }
            } else {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                if (message.equals(new String(data, charset))) actionIndex = 0;
            }
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            if (message.equals(new String(data, charset))) actionIndex = 1;
        }
        switch (actionIndex) {
            // Action 0 passes label and footer straight to AppUtils4.openPackageUrl.
            case 0: {
                final String label = params2.label;
                final String footer = params2.footer;
                AppUtils4.openPackageUrl(activity, label, footer);
                break;
            }
            // Action 1 launches the app whose package name is label if DensityUtils reports it
            // installed; when it is not installed or starting it throws, it falls back to
            // openPackageUrl with footer.
            case 1: {
                final String label2 = params2.label;
                final String url = params2.footer;
                String packageName = label2;
                if (!DensityUtils.isAppInstalled(activity, packageName)) {
                    AppUtils4.openPackageUrl(activity, packageName, url);
                } else {
                    final Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    try {
                        activity.startActivity(launchIntentForPackage);
                    } catch (Exception ex) {
                        AppUtils4.openPackageUrl(activity, packageName, url);
                    }
                }
                break;
            }
            // Action 2 views hint as a URI, URL-decoding it first when fourthFlag is true; if that
            // throws, a null fourthFlag included, the raw hint is parsed instead.
            case 2: {
                Uri data;
                try {
                    data = Uri.parse(params2.fourthFlag.booleanValue() ? URLDecoder.decode(params2.hint) : params2.hint);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data = Uri.parse(params2.hint);
                }
                try {
                    byte[] bytes = {};
                    byte[] key = {};
                    int i = 0;
                    int k = 0;
                    while (i < bytes.length) {
                        if (k >= 8) {
                            k = 0;
                        }
                        bytes[i] ^= key[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    final String s = new String(bytes, charset);
                    // The intent action comes from the byte loop above and the parsed URI is its
                    // data; a failure to start it is only logged.
                    final Intent intent = new Intent(s, data);
                    activity.startActivity(intent);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
        // Both flags set is the forced case, so the dialog stays open after the action.
        if (params2.firstFlag && params2.secondFlag) return;
        dismissDialog(activity);
    }

    /**
     * Returns the debug tracker of the ConfigBuilder behind config, or null when there is no
     * config.
     */
    public final UiCallback getCallback() {
        final ControllerCenter config = this.config;
        if (config == null) return null;
        return ((ConfigBuilder) config.target).debugTracker;
    }

    /**
     * True only when updateInfo exists and both its firstFlag and secondFlag are set; secondFlag
     * alone is ignored.
     */
    public final boolean isForced() {
        if (updateInfo == null || !updateInfo.firstFlag) return false;
        return updateInfo.secondFlag;
    }

    /**
     * Stores the callback and a weak activity reference that the dialog paths depend on, then
     * hands a CancellableListener bound to this manager either to fetchConfig or to the executor.
     */
    public final void checkUpdate(final Activity activity, final UiCallback callback) {
        this.callback = callback;
        final UpdateConfigManager updateConfigSingleton = UpdateConfigManager.getInstance();
        this.activityRef = new WeakReference(activity);
        final CancellableListener config = new CancellableListener(this);
        if (TextUtils.isEmpty("")) {
            // A pending URL in UpdateConfigManager is fetched directly; without one the listener's
            // onStart is run through AppTaskExecutor.
            if (!TextUtils.isEmpty(updateConfigSingleton.pendingUrl)) {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                updateConfigSingleton.fetchConfig(updateConfigSingleton.pendingUrl, config);
            } else {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                AppTaskExecutor.getInstance().execute(config::onStart);
            }
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            updateConfigSingleton.fetchConfig("", config);
        }
    }
}
