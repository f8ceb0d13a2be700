/*
 * Holds the app-wide ad module state: the LocatorApp reference, the AdInfo component and the
 * installed presenter and handler, which the two factory methods hand out. The config getters,
 * isAllowed and isEnabled all read through getComponent, so component must be assigned before any
 * of them is called. isNewInstall is a separate static check on the package's install and update
 * times.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public abstract class BaseAppModule implements AdSessionFactory, TargetFactory {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * getAppContext returns null while this is null.
     */
    public LocatorApp app = null;
    /**
     * Backs every config getter through getComponent. Nothing creates it lazily, so it must be
     * assigned first.
     */
    public AdInfo component = null;
    /** The native ad presenter ControllerCenter's shared instance drives; none unless installed. */
    public AdPresenter presenter;
    /** The consent and splash ad handler IconHolder's shared instance drives; none unless installed. */
    public AdRequestHandler adRequestHandler;

    /** The presenter for ControllerCenter's shared instance; with none, its loads report a failure. */
    @Override
    public final Object create() {
        return presenter;
    }

    /** The handler for IconHolder's shared instance; with none, its loads report a failure. */
    public final AdRequestHandler createAdHandler() {
        return adRequestHandler;
    }

    public final Context getAppContext() {
        LocatorApp locatorApp = this.app;
        return locatorApp != null ? locatorApp.getApplicationContext() : null;
    }

    /**
     * Returns the assigned component. With none, it builds a message string and then executes
     * throw null, which raises a NullPointerException, so callers never get a null back to check.
     */
    public final AdInfo getComponent() {
        AdInfo adInfo = this.component;
        if (adInfo != null) {
            return adInfo;
        }
        // XOR-decodes the message before failing
        byte[] encoded = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < encoded.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            encoded[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        throw null;
    }

    /**
     * True only for an install that was never updated (first install time equals last update time)
     * and is at most 259200000 ms, which is 72 hours, old. Example: installed 48 hours ago with no
     * update gives true, while installed 80 hours ago, or updated once, gives false. A
     * package-not-found error is printed and counts as not new.
     */
    public static boolean isNewInstall(LocatorApp locatorApp) {
        try {
            PackageInfo packageInfo = locatorApp.getPackageManager().getPackageInfo(locatorApp.getPackageName(), 0);
            long j = packageInfo.firstInstallTime;
            if (j != packageInfo.lastUpdateTime || System.currentTimeMillis() - j > 259200000) {
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final BidConfig getSettings() {
        return getComponent().getBidConfig();
    }

    public final TimeoutConfig getRepository() {
        return getComponent().getTimeoutConfig();
    }

    public final BannerConfig getStorage() {
        return getComponent().getBannerConfig();
    }

    /**
     * Returns false only when the component has a session and AdConfig2 reports active. With no
     * session the check is skipped and the result is true.
     */
    public final boolean isAllowed() {
        if (getComponent().getSession() != null) {
            getComponent().getSession().getClass();
            if (AdConfig2.isActive()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEnabled() {
        return getComponent().isEnabled();
    }
}
