/*
 * Drives one native ad placement. The constructor inflates the slot's layout into a weakly held
 * container, checks whether every advertised app is already installed, and runs a
 * ScheduledRunnable. pickAd and nextAd choose which AdItem to show, using a strategy, sort key and
 * fallback key taken from AdParams or, when absent, from AdManager's AdSettings. bindAd fills the
 * container's title, description, image, icon and button, asking shouldShow whether the image may
 * appear under click, per-day, per-screen and time-window limits kept in SharedPreferences through
 * AdState and Objects2. handleClick opens the ad's target and records the click, and release
 * cancels the task and removes the tagged views; currentIndex is shared by nextAd and pickAd, and
 * AdState.lastTag by shouldShow and bindAd.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class NativeAdController {

    /**
     * Tag set on the inflated ad layout; removeAdViews matches it to remove only views this class
     * added, leaving other children of the container in place.
     */
    public static final Integer adTag;

    static {
        // Decodes an obfuscated string whose value is discarded
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);

        adTag = 2024;
    }

    /**
     * Candidate ads; pickAd and nextAd index into it with currentIndex, and release sets it to
     * null, after which pickAd returns null.
     */
    public List<AdItem> ads;
    /**
     * Held weakly so the controller does not keep the host view, and through it the Activity,
     * reachable; uses go through isContainerAlive, and release nulls the reference itself.
     */
    public WeakReference<ViewGroup> containerRef = null;
    /**
     * Supplies the layout id inflated in the constructor and the icon container used by bindAd.
     */
    public AdSlot slot;
    public boolean adShown = false;
    /**
     * Last ad passed to bindAd; it is assigned before the Activity lookup, so it changes even when
     * nothing ends up drawn.
     */
    public AdItem currentAd;

    /**
     * Rotation cursor shared by nextAd and the random fallback of pickAd; it points at the next ad
     * to try and is wrapped to 0 when it runs past the end of ads.
     */
    public int currentIndex = 0;
    /**
     * Main-looper handler and the task created with it; both are kept in fields so the constructor
     * and release can call removeCallbacks on them.
     */
    public Handler handler;
    public Runnable refreshTask;

    /**
     * Per-instance overrides copied from AdParams; when empty, pickAd, getSortKey and
     * getFallbackKey read the matching AdSettings value instead.
     */
    public String strategy = null;
    public String sortKey = null;
    public String fallbackKey = null;

    /**
     * SharedPreferences keys under which nextAd persists its cursor, the first for adType 1 and
     * the second for any other type.
     */
    public final String prefKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String prefKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True when the constructor finds every ad's app already installed; shouldShow then decides
     * from the fallback key alone and skips all show limits.
     */
    public boolean allInstalled = false;

    public boolean skipRetry = false;

    /**
     * Selects which shared cursor nextAd uses: 1 picks AdRuntime.primaryIndex with prefKeyOne, any
     * other value picks secondaryIndex with prefKeyTwo.
     */
    public final int adType;

    /**
     * May be null; most settings read below fall back to AdManager's AdSettings when it is.
     */
    public final AdParams adParams;

    /**
     * Copied from AdParams in the constructor; stays -1 when no params are given.
     */
    public long cacheTime = -1L;

    /**
     * The parameters are copied before any view work so that getSortKey, getFallbackKey and
     * shouldShow already see the overrides during the steps below.
     */
    public NativeAdController(ViewGroup container, List<AdItem> adItems, int typeId, AdSlot adSlot, AdParams adParams) {
        this.adType = typeId;
        this.ads = adItems;
        this.slot = adSlot;
        this.adParams = adParams;

        if (adParams != null) {
            this.strategy = adParams.strategy;
            this.sortKey = adParams.sortKey;
            this.fallbackKey = adParams.fallbackKey;
            this.cacheTime = adParams.cacheTime;
        }

        // Only a weak reference is stored, but inside the constructor the container argument
        // itself stays strongly reachable, so the get() calls below cannot return null here.
        this.containerRef = new WeakReference<>(container);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // With no live container nothing is inflated and no task runs, leaving handler and
        // refreshTask null.
        if (isContainerAlive()) {
            this.slot.getLayoutId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // The observer receives this controller and the ad list and is registered as a draw
            // listener on the container's view tree for every construction with a live container.
            AdViewObserver vtob = new AdViewObserver(this, adItems);
            containerRef.get().getViewTreeObserver().addOnDrawListener(vtob);
            // Clears views tagged with adTag that an earlier controller left in this container
            // before the new layout goes in.
            removeAdViews(containerRef.get());
            this.slot.getLayoutId();
            // Inflated with AdManager's context and attachToRoot false, so the container only
            // supplies layout parameters; the view is added explicitly through attachView below.
            View viewInfl = LayoutInflater.from(AdManager.instance.getContext()).inflate(this.slot.getLayoutId(), containerRef.get(), false);
            if (viewInfl != null) {
                // The whole layout becomes clickable through AdClickListener, and the adTag makes
                // it removable later by removeAdViews and release.
                viewInfl.setOnClickListener(new AdClickListener(this, 15));
                viewInfl.setTag(adTag);
                // Empties the container completely, not only the tagged views, so the ad layout
                // ends up as its only child.
                containerRef.get().removeAllViews();
                if (viewInfl.getParent() != null) {
                    ((ViewGroup) viewInfl.getParent()).removeView(viewInfl);
                }
                attachView(containerRef.get(), viewInfl, null);
            }
            // Ad selection and the task start only when there is at least one ad; with a null or
            // empty list the container just holds the empty layout.
            if (adItems != null && !adItems.isEmpty()) {
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                new String(data, StandardCharsets.UTF_8);
                // Each new controller starts its local rotation from the first ad; nextAd may
                // replace this with a shared or persisted index.
                currentIndex = 0;
                if (adItems.size() > 0) {
                    if (ads != null && ads.size() != 0 && slot != null) {
                        if (ads != null && !ads.isEmpty()) {
                            // allInstalled is set only when every advertised app is already installed
                            Iterator<AdItem> iterator = ads.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    allInstalled = true;
                                    byte[] innerData = {};
                                    byte[] innerKey = {};
                                    int innerIndex = 0;
                                    int innerKeyIndex = 0;
                                    while (innerIndex < innerData.length) {
                                        if (innerKeyIndex >= 8) {
                                            innerKeyIndex = 0;
                                        }
                                        innerData[innerIndex] ^= innerKey[innerKeyIndex];
                                        innerIndex++;
                                        innerKeyIndex++;
                                    }
                                    new String(innerData, StandardCharsets.UTF_8);
                                    break;
                                }
                                // Each package name is mapped through findPatternMatch before the
                                // install check, and the first ad whose app is missing ends the
                                // scan; for ads promoting apps A and B with only A installed,
                                // allInstalled stays false.
                                String pkg = AdLinkHelper.findPatternMatch(iterator.next().packageName);
                                if (!AppInstallChecker.isInstalled(containerRef.get().getContext(), pkg)) {
                                    allInstalled = false;
                                    break;
                                }
                            }
                        } else {
                            allInstalled = false;
                        }
                        // Cancels any task queued earlier through this controller's handler before
                        // handler and refreshTask are replaced.
                        if (handler != null && refreshTask != null) {
                            handler.removeCallbacks(refreshTask);
                        }
                        // The sort key chooses the ScheduledRunnable mode: 0 when it equals the
                        // decoded string, 1 otherwise.
                        String rotation = getSortKey();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rotation)) {
                            if (skipRetry) {
                                byte[] innerData = {};
                                byte[] innerKey = {};
                                int innerIndex = 0;
                                int innerKeyIndex = 0;
                                while (innerIndex < innerData.length) {
                                    if (innerKeyIndex >= 8) {
                                        innerKeyIndex = 0;
                                    }
                                    innerData[innerIndex] ^= innerKey[innerKeyIndex];
                                    innerIndex++;
                                    innerKeyIndex++;
                                }
                                new String(innerData, StandardCharsets.UTF_8);
                            } else {
                                // handler is assigned before refreshTask and run() is called
                                // directly rather than posted, so the task's first pass executes
                                // synchronously inside the constructor and can already reach the
                                // handler through this controller.
                                handler = new Handler(Looper.getMainLooper());
                                refreshTask = new ScheduledRunnable(this, 0);
                                refreshTask.run();
                            }
                        } else {
                            // Same sequence as above, with mode 1 for any other sort key.
                            handler = new Handler(Looper.getMainLooper());
                            refreshTask = new ScheduledRunnable(this, 1);
                            refreshTask.run();
                        }
                    }
                }
            }
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // Picks the next ad according to the configured strategy
    public static AdItem pickAd(NativeAdController inst) {
        // Returns null when ads is null or empty; otherwise the strategy name comes from this
        // controller, then from AdSettings, then from a decoded default when reading the settings
        // throws.
        AdItem picked = null;
        if (inst.ads != null && !inst.ads.isEmpty()) {
            String processName = inst.strategy;
            boolean empty = TextUtils.isEmpty(processName);
            AdManager manager = AdManager.instance;
            if (empty) {
                try {
                    processName = manager.getAdSettings().strategy;
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    processName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});
            int choice = -1;
            // The hash code only narrows the candidates and equals confirms the name; an unmatched
            // name leaves choice at -1 and falls to the default rotation.
            switch (processName.hashCode()) {
                case 106006350:
                    if (processName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        choice = 0;
                    }
                    break;
                case 66907988:
                    if (processName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        choice = 3;
                    }
                    break;
                case -1165461084:
                    if (processName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        choice = 2;
                    }
                    break;
                case -938285885:
                    if (processName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        choice = 1;
                    }
                    break;
            }

            switch (choice) {
                case 0:
                    // Strategy 0 uses the same rotation through nextAd as an unknown strategy.
                    picked = inst.nextAd();
                    break;
                case 1: {
                    // Random strategy: collects ads whose app is not installed and whose
                    // shownCount does not exceed maxShows; a negative maxShows excludes an ad, and
                    // with maxShows 3 a shownCount of 3 still qualifies here, while nextAd
                    // requires a count strictly below the limit.
                    List<AdItem> loaded = new ArrayList<>();
                    for (AdItem adItem : inst.ads) {
                        int maxShows = adItem.maxShows;
                        if (maxShows >= 0 && adItem.shownCount <= maxShows) {
                            String pkg = AdLinkHelper.findPatternMatch(adItem.packageName);
                            if (!AppInstallChecker.isInstalled(inst.containerRef.get().getContext(), pkg)) {
                                loaded.add(adItem);
                            }
                        }
                    }
                    if (!loaded.isEmpty()) {
                        picked = loaded.get(new Random().nextInt(loaded.size()));
                    } else {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        // When no ad qualifies, any ad is chosen at random and its position is
                        // stored in the shared cursor.
                        inst.currentIndex = new Random().nextInt(inst.ads.size());
                        picked = inst.ads.get(inst.currentIndex);
                    }
                    break;
                }
                case 2: {
                    List<AdItem> sortedAds = new ArrayList<>(inst.ads);
                    // Works on a copy, so the order of inst.ads and the cursor used by nextAd are
                    // untouched; the order itself comes from ReportComparator.
                    Collections.sort(sortedAds, new ReportComparator(5));

                    // Returns the first eligible ad in sorted order at once, bypassing picked;
                    // eligibility follows the same rules as the random strategy.
                    for (AdItem candidate : sortedAds) {
                        int maxShows = candidate.maxShows;
                        if (maxShows >= 0 && candidate.shownCount <= maxShows) {
                            String pkg = AdLinkHelper.findPatternMatch(candidate.packageName);
                            if (!AppInstallChecker.isInstalled(inst.containerRef.get().getContext(), pkg)) {
                                return candidate;
                            }
                        }
                    }

                    // With no eligible ad, the fallback key chooses between a random ad and the
                    // head of the sorted list; sortedAds is non-empty because inst.ads was checked
                    // above, so nextInt gets a positive bound.
                    String fallback = inst.getFallbackKey();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fallback)) {
                        int rand = new Random().nextInt(sortedAds.size());
                        return sortedAds.get(rand);
                    } else {
                        return sortedAds.get(0);
                    }
                }
                case 3:
                    try {
                        // First-ad strategy: returns the ad at index 0 whatever its install state
                        // or show count; the settings lookup result is discarded, and an exception
                        // anywhere leaves picked null.
                        List<AdItem> currentAds = inst.ads;
                        try {
                            manager.getAdSettings();
                        } catch (Exception e) {
                            byte[] data = {};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < data.length) {
                                if (keyIndex >= 8) {
                                    keyIndex = 0;
                                }
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            new String(data, StandardCharsets.UTF_8);
                        }
                        picked = currentAds.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    picked = inst.nextAd();
                    break;
            }
        }
        return picked;
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears; a ContextThemeWrapper
     * around an Activity yields that Activity, while a null context or a chain ending in a base
     * context that is neither yields null.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        else if (context instanceof Activity) {
            return (Activity) context;
        }
        else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        else {
            return null;
        }
    }

    /**
     * Removes only children whose tag equals adTag and does nothing for a null or empty container.
     */
    public static void removeAdViews(ViewGroup container) {
        if (container == null || container.getChildCount() <= 0) {
            return;
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = container.getChildAt(i);
            // Integer.equals compares by value, so any Integer tag with the same value as adTag
            // matches, not only the same object.
            if (childView != null && childView.getTag() != null && childView.getTag() instanceof Integer && childView.getTag().equals(adTag)) {
                container.removeView(childView);
            }
        }
    }

    /**
     * Does nothing after release or once the container has been collected, and ignores a null ad.
     */
    public final void handleClick(AdItem ad) {
        if (!isContainerAlive() || ad == null) {
            return;
        }
        Context ctx = containerRef.get().getContext();
        // An ad without a package name opens nothing but still sets the clicked flag below.
        if (!TextUtils.isEmpty(ad.packageName)) {
            String urlPath = ad.url;
            // openInApp ads try to launch an installed app first; other ads go straight to a view
            // intent built from the raw package name and url.
            if (ad.openInApp) {
                String targetApp = AdLinkHelper.findPatternMatch(ad.packageName);
                // No pattern match means no app to launch, so the raw package name and url are
                // handed to startViewIntent.
                if (TextUtils.isEmpty(targetApp)) {
                    AdLinkHelper.startViewIntent(ctx, ad.packageName, urlPath);
                } else {
                    Activity rootActivity = findActivity(ctx);
                    boolean launched = false;
                    // The install check, the launch intent and openPackageUrl all use the mapped
                    // package name, not ad.packageName.
                    if (AppInstallChecker.isInstalled(rootActivity, targetApp)) {
                        Intent appIntent = rootActivity.getPackageManager().getLaunchIntentForPackage(targetApp);
                        // Any launch failure is swallowed and leaves launched false, so control
                        // falls through to openPackageUrl.
                        try {
                            rootActivity.startActivity(appIntent);
                            launched = true;
                        } catch (Exception ignored) {
                        }
                    }
                    if (!launched) {
                        AdLinkHelper.openPackageUrl(rootActivity, targetApp, urlPath);
                    }
                }
            } else {
                AdLinkHelper.startViewIntent(ctx, ad.packageName, urlPath);
            }
            // Runs only when a package name was present, after the target has been opened.
            AdRuntime.instance.refresh();
        }
        // Stores AdState.shownKey as true with commit, which writes synchronously; shouldShow
        // reads this flag and, when AdParams.enableLocal is set, hides the ad image from then on.
        SharedPreferences.Editor ued = Objects2.getPrefsEditor(AdState.getInstance(containerRef.get().getContext()).appContext);
        ued.putBoolean(AdState.shownKey, true);
        ued.commit();
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Resolution order: the instance field, then a non-empty AdSettings.fallbackKey, then a
     * decoded default; an exception from getAdSettings is swallowed and also ends at the default.
     * nextAd, pickAd and shouldShow compare the result to choose random fallback or hiding.
     */
    public final String getFallbackKey() {
        if (!TextUtils.isEmpty(this.fallbackKey)) {
            return this.fallbackKey;
        }
        try {
            String keyVar = AdManager.instance.getAdSettings().fallbackKey;
            if (!TextUtils.isEmpty(keyVar)) {
                return keyVar;
            }
        } catch (Exception e) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= key.length) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
        }
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Only AdParams can enable recording; without params both the normal path and the exception
     * path return false, and the settings read has no effect on the result.
     */
    public final boolean shouldRecord() {
        if (this.adParams != null) {
            return this.adParams.recordEnabled;
        }
        try {
            AdManager.instance.getAdSettings();
            return false;
        } catch (Exception e) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= key.length) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
            return false;
        }
    }

    /**
     * The hosting Activity's simple class name serves as the per-screen suffix of preference keys;
     * when the container is gone or has no Activity a decoded default is returned, so all such
     * cases share one counter.
     */
    public final String getActivityName() {
        if (isContainerAlive()) {
            Activity nativeCtxActivity = findActivity(containerRef.get().getContext());
            if (nativeCtxActivity != null) {
                return nativeCtxActivity.getClass().getSimpleName();
            }
        }
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Same resolution order as getFallbackKey: the field, then AdSettings.sortKey, then a decoded
     * default.
     */
    public final String getSortKey() {
        if (!TextUtils.isEmpty(this.sortKey)) {
            return this.sortKey;
        }
        try {
            String settingsSortKey = AdManager.instance.getAdSettings().sortKey;
            if (!TextUtils.isEmpty(settingsSortKey)) {
                return settingsSortKey;
            }
        } catch (Exception ex) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= key.length) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
        }
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * False after release, which nulls containerRef, or once the garbage collector has cleared the
     * weak reference.
     */
    public final boolean isContainerAlive() {
        return (containerRef != null) && (containerRef.get() != null);
    }

    /**
     * Synchronized on the controller so two attach calls on it cannot interleave their remove and
     * add steps; the view is detached from any previous parent first because addView throws
     * IllegalStateException for a view that already has one.
     */
    public final void attachView(ViewGroup container, View view, ViewGroup.LayoutParams lp) {
        synchronized (this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Clears the container so the attached view becomes its only child.
            container.removeAllViews();
            if (container.indexOfChild(view) == -1) {
                // Null layout params let addView generate defaults from the container.
                if (lp != null) {
                    container.addView(view, lp);
                } else {
                    container.addView(view);
                }
            }
        }
    }

    // Decides whether the ad image may be shown, based on the show limits
    public final boolean shouldShow() {
        // Number of rate-log timestamps found inside the time window; only the rate check further
        // down increments it.
        int validCount = 0;
        // When every advertised app is installed the limits are skipped and the fallback key alone
        // decides: the image is hidden only when it equals the decoded string.
        if (this.allInstalled) {
            String fallback = getFallbackKey();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fallback);
        }
        boolean alive = isContainerAlive();
        AdManager manager = AdManager.instance;
        AdParams params = this.adParams;
        boolean show;
        // Each limit that trips sets show false and breaks out of this block; passing every check
        // reaches one of the show = true assignments, and the enabled flag is consulted afterwards
        // only when show is true.
        check:
        {
            if (alive) {
                AdState adState = AdState.getInstance(containerRef.get().getContext());
                boolean localLimit;
                // The click limit applies only when AdParams enables it; without params it is off,
                // and the settings lookup does not change that.
                if (params != null) {
                    localLimit = params.enableLocal;
                } else {
                    try {
                        manager.getAdSettings();
                    } catch (Exception ignored) {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                    }
                    localLimit = false;
                }
                if (localLimit) {
                    Context appCtx = adState.appContext;
                    SharedPreferences prefs = appCtx.getSharedPreferences(Objects2.getPrefsName(appCtx), Context.MODE_PRIVATE);
                    String shownKey = AdState.shownKey;
                    // This is the flag handleClick writes, so with enableLocal set a single click
                    // hides the image in later binds.
                    if (prefs.contains(shownKey) && prefs.getBoolean(shownKey, false)) {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        show = false;
                        break check;
                    }
                }

                int dayLimit;
                // A positive AdParams.maxDays wins; zero, negative or missing params fall back to
                // AdSettings.maxDayCount, or -1 if reading the settings throws, and any
                // non-positive limit disables this check.
                if (params == null || (dayLimit = params.maxDays) <= 0) {
                    try {
                        dayLimit = manager.getAdSettings().maxDayCount;
                    } catch (Exception ignored) {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        dayLimit = -1;
                    }
                }
                if (dayLimit > 0) {
                    String dayKey = AdState.dayCountKey;
                    // The counter stored under dayCountKey is compared with the limit, so a limit
                    // of 3 and a stored count of 3 hide the image; this class reads that counter
                    // but does not write it.
                    if (Objects2.getIntPref(adState.appContext, dayKey, 0) >= dayLimit) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Objects2.getIntPref(adState.appContext, dayKey, 0);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        show = false;
                        break check;
                    }
                }

                int screenLimit;
                // Per-screen limit, resolved the same way as the day limit.
                if (params == null || (screenLimit = params.maxCount) <= 0) {
                    try {
                        screenLimit = manager.getAdSettings().maxCount;
                    } catch (Exception ignored) {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        screenLimit = -1;
                    }
                }
                if (screenLimit > 0) {
                    String screenName = getActivityName();
                    String prefix = AdState.keyPrefix;
                    // The key joins AdState.keyPrefix with the Activity name, the same key bindAd
                    // increments per counted impression; with maxCount 5, a bind on a screen
                    // already counted 5 times hides the image.
                    String countKey = StringHelper.concat(new StringBuilder(), prefix, screenName);
                    Context appCtx = adState.appContext;
                    if (Objects2.getIntPref(appCtx, countKey, 0) >= screenLimit) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Objects2.getIntPref(appCtx, prefix + screenName, 0);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        show = false;
                        break check;
                    }
                }

                // The rate-window check needs recording enabled, which requires AdParams; with an
                // empty utmFormat rateConfig stays null and the image is shown.
                if (shouldRecord()) {
                    String rateConfig;
                    if (params != null && !TextUtils.isEmpty(params.utmFormat)) {
                        rateConfig = params.utmFormat;
                    } else {
                        rateConfig = null;
                        try {
                            manager.getAdSettings();
                        } catch (Exception ignored) {
                            byte[] data = {};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < data.length) {
                                if (keyIndex >= 8) {
                                    keyIndex = 0;
                                }
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            new String(data, StandardCharsets.UTF_8);
                        }
                    }
                    if (!TextUtils.isEmpty(rateConfig)) {
                        // Rebinding into a container whose tag matches the last counted one reuses
                        // the cached limitReached result instead of re-reading and pruning the
                        // log; the container must carry a tag, since toString is called on it.
                        if (adState.lastTag.equals(containerRef.get().getTag().toString())) {
                            byte[] data = {};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < data.length) {
                                if (keyIndex >= 8) {
                                    keyIndex = 0;
                                }
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            new String(data, StandardCharsets.UTF_8);
                            show = !adState.limitReached;
                        } else {
                            String screenName = getActivityName();
                            Context appCtx = adState.appContext;
                            boolean limited;
                            if (!TextUtils.isEmpty(rateConfig)) {
                                // Format: "<days><separator><max shows>"
                                String[] parts = rateConfig.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Anything other than exactly two parts, a non-numeric part or a
                                // non-positive value disables the limit.
                                if (parts.length == 2) {
                                    try {
                                        int days = Integer.parseInt(parts[0].trim());
                                        int maxTimes = Integer.parseInt(parts[1].trim());
                                        if (days > 0 && maxTimes > 0) {
                                            String logKey = AdState.ratePrefix + screenName;
                                            // The log is stored per screen under
                                            // AdState.ratePrefix plus the Activity name, so each
                                            // screen has its own window.
                                            String logValue = Objects2.getStringPref(appCtx, logKey);
                                            // No stored log means no shows recorded yet, so the
                                            // limit cannot be reached.
                                            if (logValue.isEmpty()) {
                                                limited = false;
                                            } else {
                                                String[] timestamps = logValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                long now = System.currentTimeMillis();
                                                // days is widened to long before the multiply, so 30
                                                // days gives 2,592,000,000 ms without int overflow.
                                                long windowMs = days * 86400000L;
                                                StringBuilder updated = new StringBuilder();
                                                // Keeps only the timestamps inside the window and counts them
                                                for (String entry : timestamps) {
                                                    try {
                                                        long time = Long.parseLong(entry.trim());
                                                        // A timestamp exactly windowMs old still counts,
                                                        // since the test is <=; entries that fail to parse
                                                        // are dropped by the catch and do not reach the
                                                        // rewritten log.
                                                        if (now - time <= windowMs) {
                                                            validCount++;
                                                            if (updated.length() > 0) {
                                                                byte[] separator = {-116};
                                                                separator[0] ^= (new byte[]{})[0];
                                                                updated.append(new String(separator, StandardCharsets.UTF_8));
                                                            }
                                                            updated.append(entry);
                                                        }
                                                    } catch (NumberFormatException ex) {
                                                        byte[] data = {};
                                                        byte[] key = {};
                                                        int index = 0;
                                                        int keyIndex = 0;
                                                        while (index < data.length) {
                                                            if (keyIndex >= 8) {
                                                                keyIndex = 0;
                                                            }
                                                            data[index] ^= key[keyIndex];
                                                            index++;
                                                            keyIndex++;
                                                        }
                                                        new String(data, StandardCharsets.UTF_8);
                                                    }
                                                }
                                                // Writes the pruned log back under the same key, so
                                                // entries outside the window do not build up across
                                                // calls.
                                                Objects2.saveStringPref(appCtx, logKey, updated.toString());
                                                // Example: days 1 and maxTimes 2 with entries 5
                                                // minutes, 2 hours and 30 hours old keep two, so
                                                // validCount 2 reaches the limit and limited is
                                                // true.
                                                limited = validCount >= maxTimes;
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                            }
                                        } else {
                                            limited = false;
                                        }
                                    } catch (NumberFormatException e) {
                                        byte[] data = {};
                                        byte[] key = {};
                                        int index = 0;
                                        int keyIndex = 0;
                                        while (index < data.length) {
                                            if (keyIndex >= 8) {
                                                keyIndex = 0;
                                            }
                                            data[index] ^= key[keyIndex];
                                            index++;
                                            keyIndex++;
                                        }
                                        new String(data, StandardCharsets.UTF_8);
                                        limited = false;
                                    }
                                } else {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    limited = false;
                                }
                            } else {
                                limited = false;
                            }

                            // Cached on AdState so the next call for the same container tag can
                            // reuse it.
                            adState.limitReached = limited;

                            if (limited) {
                                byte[] data = {};
                                byte[] key = {};
                                int index = 0;
                                int keyIndex = 0;
                                while (index < data.length) {
                                    if (keyIndex >= 8) {
                                        keyIndex = 0;
                                    }
                                    data[index] ^= key[keyIndex];
                                    index++;
                                    keyIndex++;
                                }
                                new String(data, StandardCharsets.UTF_8);
                                show = false;
                            } else {
                                show = true;
                            }
                        }
                    } else {
                        show = true;
                    }
                } else {
                    show = true;
                }
            } else {
                show = false;
            }
        }
        if (!show) {
            return false;
        }
        // After all limits pass, AdParams.enabled decides; without params AdSettings.enabled
        // decides, and a null or unreadable settings object lets the image show.
        if (params != null) {
            return params.enabled;
        }
        try {
            AdSettings settings = manager.getAdSettings();
            if (settings != null) {
                return settings.enabled;
            }
        } catch (Exception ignored) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
        }
        return true;
    }

    /**
     * Fills the live container with the ad: text views, optional image, the icon in the slot's
     * container and the click button; each view is looked up by id and skipped when absent, so a
     * layout may omit any of them.
     */
    public static void bindAd(NativeAdController cInst, AdItem as, AdSlot asSlot) {
        if (cInst.isContainerAlive()) {
            asSlot.getLayoutId();
            cInst.currentAd = as;
            // Nothing is drawn when the container's context does not lead to an Activity; the
            // Activity is needed for the isFinishing and isDestroyed checks below.
            Activity imgActivity = findActivity(cInst.containerRef.get().getContext());
            if (imgActivity != null) {
                TextView view0LayoutTitle = (TextView) cInst.containerRef.get().findViewById(R.id.tv_title_ad);
                if (view0LayoutTitle != null) {
                    view0LayoutTitle.setText(as.text.title);
                    view0LayoutTitle.invalidate();
                }
                TextView view1LayoutTitle = (TextView) cInst.containerRef.get().findViewById(R.id.tv_describe_ad);
                if (view1LayoutTitle != null) {
                    view1LayoutTitle.setText(as.text.description);
                    view1LayoutTitle.invalidate();
                }
                // shouldShow runs before this bind's impression is counted, so with maxCount 5
                // five impressions are counted and the sixth bind on that screen hides the image.
                boolean showImage = cInst.shouldShow();
                if (showImage) {
                    ImageView imageView = (ImageView) cInst.containerRef.get().findViewById(R.id.iv_image_ad);
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        try {
                            if (as.isLocal) {
                                ImageLoader.load(as.imageUrl, imageView);
                            } else {
                                // Glide is skipped for a finishing or destroyed Activity, since
                                // Glide refuses loads for a destroyed one; the image view then
                                // stays visible but empty.
                                if (!imgActivity.isFinishing() && !imgActivity.isDestroyed()) {
                                    Glide.with(cInst.containerRef.get().getContext()).as(Drawable.class).load(as.imageUrl).into(imageView);
                                }
                            }
                            // Counts the impression once per container tag
                            if (cInst.isContainerAlive()) {
                                AdState adState = AdState.getInstance(cInst.containerRef.get().getContext());
                                // Comparing with AdState.lastTag makes repeated binds into the
                                // same tagged container count only once.
                                if (!cInst.containerRef.get().getTag().toString().equals(adState.lastTag)) {
                                    String screenName = cInst.getActivityName();
                                    String countKey = StringHelper.concat(new StringBuilder(), AdState.keyPrefix, screenName);
                                    Context appCtx = adState.appContext;
                                    // Increments the per-screen counter that shouldShow compares
                                    // with maxCount, for example from 4 to 5.
                                    Objects2.saveIntPref(appCtx, countKey, Objects2.getIntPref(appCtx, countKey, 0) + 1);
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (cInst.shouldRecord()) {
                                        // Only with recording enabled, which needs AdParams, does
                                        // AdState.saveRecord receive the screen name.
                                        adState.saveRecord(screenName);
                                    }
                                    // Updated last, so an exception in the steps above leaves
                                    // lastTag unchanged and the next bind tries to count again.
                                    adState.lastTag = cInst.containerRef.get().getTag().toString();
                                }
                            }
                        } catch (Exception e) {
                            byte[] data = {};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < data.length) {
                                if (keyIndex >= 8) {
                                    keyIndex = 0;
                                }
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            new String(data, StandardCharsets.UTF_8);
                        }
                        imageView.invalidate();
                    }
                } else {
                    // When the limits forbid the image, its view is set to GONE so it takes no
                    // space in the layout.
                    ImageView hiddenImageView = (ImageView) cInst.containerRef.get().findViewById(R.id.iv_image_ad);
                    if (hiddenImageView != null) {
                        hiddenImageView.setVisibility(View.GONE);
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                    }
                }
                View targetContainer = null;
                // The slot's container may be a ViewGroup or an Integer view id looked up inside
                // the ad container; any other value skips the icon.
                if (asSlot.getContainer() instanceof ViewGroup) {
                    targetContainer = (ViewGroup) asSlot.getContainer();
                } else {
                    if (asSlot.getContainer() instanceof Integer) {
                        targetContainer = (ViewGroup) cInst.containerRef.get().findViewById((Integer) asSlot.getContainer());
                    }
                }
                if (targetContainer != null) {
                    Context context = targetContainer.getContext();
                    // A new ImageView is created on each bind, and attachView replaces whatever
                    // the target held before.
                    ImageView adImageView = new ImageView(context);
                    adImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    try {
                        if (as.isLocal) {
                            ImageLoader.load(as.iconUrl, adImageView);
                        } else {
                            if (!imgActivity.isFinishing() && !imgActivity.isDestroyed()) {
                                Glide.with(cInst.containerRef.get().getContext()).as(Drawable.class).load(as.iconUrl).into(adImageView);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Called after the icon load has started and before the icon view is attached.
                    AdRuntime.instance.refresh();

                    ((ViewGroup) targetContainer).removeAllViews();
                    // attachView clears the target again and adds the icon with MATCH_PARENT on
                    // both axes.
                    cInst.attachView((ViewGroup) targetContainer, adImageView, layoutParams);
                    targetContainer.invalidate();
                }

                TextView btnLayoutTitle = (TextView) cInst.containerRef.get().findViewById(R.id.btn_ad);
                if (btnLayoutTitle != null) {
                    btnLayoutTitle.setText(as.text.buttonLabel);

                    // Button clicks go through AdButtonListener with this controller and the bound
                    // ad.
                    btnLayoutTitle.setOnClickListener(new AdButtonListener(7, cInst, as));

                    btnLayoutTitle.invalidate();
                }
            }
        }
    }

    // Rotates through the ads, skipping ones whose apps are installed
    public final AdItem nextAd() {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        // Two modes: when the sort key equals the decoded string the cursor is shared per adType
        // through AdRuntime and SharedPreferences and show limits apply; otherwise only this
        // instance's currentIndex is used and only install state matters.
        if (new String(data, StandardCharsets.UTF_8).equals(getSortKey())) {
            String spName;
            if (this.adType == 1) {
                // An in-range shared index returns its ad at once without advancing, so
                // controllers of this type get the same ad for as long as AdRuntime keeps that
                // index.
                this.currentIndex = AdRuntime.instance.primaryIndex;
                if (this.currentIndex != -1 && this.currentIndex >= 0 && this.currentIndex < ads.size()) {
                    return ads.get(this.currentIndex);
                }
                spName = prefKeyOne;
                // Falls back to the persisted index, -1 when none is stored; the loop below maps
                // -1 to 0.
                this.currentIndex = Objects2.getIntPref(containerRef.get().getContext(), spName, -1);
            } else {
                this.currentIndex = AdRuntime.instance.secondaryIndex;
                if (this.currentIndex != -1 && this.currentIndex >= 0 && this.currentIndex < ads.size()) {
                    return ads.get(this.currentIndex);
                }
                spName = prefKeyTwo;
                this.currentIndex = Objects2.getIntPref(containerRef.get().getContext(), spName, -1);
            }
            int startIndex = this.currentIndex;
            // Bounds the search when the start index lies outside the list
            int checked = 0;
            boolean fullRotation;
            boolean foundTarget;
            while (true) {
                // A negative or stale index, such as -1 from empty prefs or one past a shortened
                // list, restarts at the first ad.
                if (this.currentIndex < 0 || this.currentIndex >= ads.size()) {
                    this.currentIndex = 0;
                }
                AdItem candidate = ads.get(this.currentIndex);
                String pkg = AdLinkHelper.findPatternMatch(candidate.packageName);
                int maxStored = candidate.maxShows;
                // Eligible means the app is not installed, maxShows is positive and shownCount is
                // below it; with maxShows 3 a shownCount of 2 qualifies and 3 does not.
                if (!AppInstallChecker.isInstalled(containerRef.get().getContext(), pkg) && maxStored > 0 && candidate.shownCount < maxStored) {
                    foundTarget = this.currentIndex == startIndex;
                    fullRotation = true;
                    break;
                }
                this.currentIndex++;
                if (this.currentIndex >= ads.size()) {
                    this.currentIndex = 0;
                }
                if (this.currentIndex == startIndex || ++checked >= ads.size()) {
                    foundTarget = true;
                    fullRotation = false;
                    break;
                }
            }
            AdItem nextItem;
            if (fullRotation) {
                // When the eligible ad sits at the starting position, the cursor moves one further
                // and the next ad is returned; with 3 ads and stored index 1, an eligible ad 1
                // gives ad 2, and an ineligible ad 1 followed by an eligible ad 2 also gives ad 2.
                if (foundTarget) {
                    this.currentIndex++;
                    if (currentIndex >= ads.size()) {
                        currentIndex = 0;
                    }
                }
                nextItem = ads.get(this.currentIndex);
                if (this.adType == 1) {
                    // Only this eligible path saves the cursor to AdRuntime and to prefs, so later
                    // calls in this mode return that ad from the shared index.
                    AdRuntime.instance.primaryIndex = this.currentIndex;
                    Objects2.saveIntPref(containerRef.get().getContext(), spName, this.currentIndex);
                } else {
                    AdRuntime.instance.secondaryIndex = this.currentIndex;
                    Objects2.saveIntPref(containerRef.get().getContext(), spName, this.currentIndex);
                }
                return nextItem;
            } else {
                // With no eligible ad nothing is persisted; the fallback key chooses a random ad
                // or the ad at the cursor, and the cursor moves one past the chosen ad, so with 4
                // ads a random index 3 leaves it at 0.
                String fallback = getFallbackKey();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fallback)) {
                    int controlIndex = new Random().nextInt(ads.size());
                    nextItem = ads.get(controlIndex);
                    this.currentIndex = (controlIndex + 1) % ads.size();
                } else {
                    nextItem = ads.get(this.currentIndex);
                    this.currentIndex++;
                    if (this.currentIndex >= ads.size()) {
                        this.currentIndex = 0;
                    }
                }
                return nextItem;
            }
        }
        // Local mode starts from this instance's cursor and takes the first ad whose app is not
        // installed, ignoring show counts.
        int startIndex = this.currentIndex;
        AdItem picked;
        boolean found;
        while (true) {
            if (this.currentIndex < 0 || this.currentIndex >= ads.size()) {
                this.currentIndex = 0;
            }
            picked = ads.get(this.currentIndex);
            String pkg = AdLinkHelper.findPatternMatch(picked.packageName);
            if (!AppInstallChecker.isInstalled(containerRef.get().getContext(), pkg)) {
                found = true;
                break;
            }
            ++this.currentIndex;
            if (this.currentIndex >= ads.size()) {
                this.currentIndex = 0;
            }
            // Getting back to the start without a match means every app in the list is installed.
            if (this.currentIndex == startIndex) {
                picked = null;
                found = false;
                break;
            }
        }

        if (found) {
            // Moves the cursor past the returned ad so the next call continues after it; with 3
            // ads, cursor 0, ad 0 installed and ad 1 not, the result is ad 1 and the cursor ends
            // at 2.
            ++this.currentIndex;
            if (this.currentIndex >= ads.size()) {
                this.currentIndex = 0;
            }
        } else {
            // Every app installed: the same fallback as the shared mode, applied to the local
            // cursor.
            String fallback = this.getFallbackKey();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(fallback)) {
                int insIndex = new Random().nextInt(this.ads.size());
                picked = this.ads.get(insIndex);
                this.currentIndex = (insIndex + 1) % this.ads.size();
            } else {
                picked = this.ads.get(this.currentIndex);
                ++this.currentIndex;
                if (this.currentIndex >= this.ads.size()) {
                    this.currentIndex = 0;
                }
            }
        }

        return picked;
    }

    /**
     * Cancels the pending task, drops the ads and the container and removes the tagged ad views;
     * afterwards isContainerAlive is false, so handleClick and bindAd do nothing, shouldShow
     * returns false unless allInstalled is set, and pickAd returns null.
     */
    public final void release() {
        if (handler != null && refreshTask != null)
            handler.removeCallbacks(refreshTask);
        handler = null;
        refreshTask = null;
        ads = null;
        // The views are removed before containerRef and slot are cleared, since removeAdViews
        // needs the container and the check reads slot.
        if (slot != null && isContainerAlive()) {
            removeAdViews(containerRef.get());
        }
        slot = null;
        containerRef = null;
    }

}
