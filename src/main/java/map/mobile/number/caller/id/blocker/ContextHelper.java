/*
 * Packs many unrelated helpers into one class with two untyped slots, primary and secondary, whose
 * contents depend on which constructor built the instance. Most methods cast those slots to the
 * types they need, so a method works only on an instance built for it; on any other instance it
 * throws ClassCastException. The int constructor fills the slots for class-binding lookups,
 * class-keyed list caching and carrier-name lookup. The Context constructor serves permission
 * checks, location requests and activity launches. The callback methods read activities, locales,
 * flows or runnables placed in the slots by the two-argument constructors.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.flow.FlowCollector;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionRequestDialogAdHandler;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public final class ContextHelper implements PermissionCallback, SerializerTransformer, Subscribable, SharedFlow, Source, AdDisplayListener, CallLogEntryDao {
    public static ContextHelper instance;
    /**
     * Meaning set by the constructor used; read back with casts, for example as a Runnable, a
     * Locale, a Messenger or a CarrierDataLoader.
     */
    public Object primary;
    /**
     * Usually a Context, an activity or a lookup table, again depending on the constructor;
     * methods cast it without checking.
     */
    public Object secondary;

    /**
     * Arguments arrive secondary first, then primary; create relies on this order.
     */
    public ContextHelper(Object secondary, Object primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the other two-object constructor but with primary first; the boolean is never read
     * and only tells the two overloads apart.
     */
    public ContextHelper(Object primary, Object secondary, boolean z) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * primary stays null here; hasOverlayPermission later fills it lazily with the AppOpsManager.
     */
    public ContextHelper(Context context) {
        this.secondary = context;
    }

    /**
     * Kind 9 gives an AtomicReference plus an ArrayMap for putCachedList, and kind 11 gives a
     * group-name list plus a name-to-bindings map for findMatchingTypes and getOrCreateGroup. Any
     * unlisted kind falls to default, which sets up the PhoneNumberUtil and CarrierDataLoader used
     * by localize. Kinds 13 and 14 each build a primary object and wrap it in a secondary one.
     */
    public ContextHelper(int i) {
        switch (i) {
            case 9:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                break;
            case 11:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                break;
            default:
                this.primary = null;
                this.secondary = PhoneNumberUtil.getInstance();
                this.primary = new CarrierDataLoader();
                break;
            case 13:
                this.primary = new ContextualInfoProvider(5);
                this.secondary = new MediaContentHolder((ContextualInfoProvider) this.primary, 2);
                break;
            case 14:
                this.primary = new AdInfoHolder(7);
                this.secondary = new OwnerHolder((AdInfoHolder) this.primary);
                break;
        }
    }

    /**
     * Goes through the secondary-first constructor, so impressionType ends up in secondary and
     * creativeType in primary.
     */
    public static ContextHelper create(ImpressionKind impressionType, CreativeKind creativeType) {
        if (impressionType == ImpressionKind.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new ContextHelper(impressionType, creativeType);
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        // primary must hold the upstream SharedFlow and secondary the CoroutineContext the
        // subscription collects on.
        subscriber.onSubscribe(new CollectorSubscription((SharedFlow) this.primary, subscriber, (kotlin.coroutines.CoroutineContext) this.secondary));
    }

    @Override
    public void onResult(boolean z) {
        ((Runnable) this.primary).run();
    }

    /**
     * No-op; of the ad callbacks this instance reacts only to a feedback view closing.
     */
    @Override
    public void onAdImpression() {

    }

    @Override
    public void onViewClosed(FeedbackView view) {
        ((SplashActivity) this.secondary).navigator.proceed();
    }

    @Override
    public void onError(AdError2 error) {

    }

    /**
     * primary is the PermissionActivity and secondary its dialog ad handler. On denial the handler
     * is detached and ad consent is still requested, so the flow goes on without the permissions.
     */
    @Override
    public void onDenied(ArrayList arrayList, boolean allGranted) {
        Object listener = this.primary;
        ((PermissionActivity) listener).getLifecycle().removeObserver((PermissionRequestDialogAdHandler) this.secondary);
        int requestState = PermissionActivity.INITIAL_STATE;
        AdLauncher.requestAdConsent((ComponentActivity) listener, new IconHolder((ComponentActivity) listener, 22));
    }

    @Override
    public void onGranted(ArrayList arrayList, boolean allGranted) {
        Object o = this.primary;
        ((PermissionActivity) o).getLifecycle().addObserver((PermissionRequestDialogAdHandler) this.secondary);
        // Unlike onDenied, a partial grant stops here after the observer is attached, and consent
        // is requested only when every permission was granted.
        if (!allGranted) return;
        int requestState = PermissionActivity.INITIAL_STATE;
        AdLauncher.requestAdConsent((ComponentActivity) o, new IconHolder((ComponentActivity) o, 22));
    }

    @Override
    public void subscribe(SafeObserver safeObserver) {
        // secondary is the LocatorActivity and primary the Locale whose language is checked
        // against the locator database.
        LocatorActivity locatorActivity = (LocatorActivity) this.secondary;
        // When the database has no entries for this ISD code in that language, the pending label,
        // if any, is used as the location name instead.
        if (!locatorActivity.locatorDb.hasLanguage(locatorActivity.isdCode, ((Locale) this.primary).getLanguage())) {
            String str = locatorActivity.pendingLabel;
            if (str != null) {
                locatorActivity.locationName = str;
                if (!TextUtils.isEmpty(str)) {
                    locatorActivity.locationName = locatorActivity.pendingLabel;
                }
            }
        }
        // Emits TRUE whether or not the label was replaced, so subscribers learn only that the
        // check has finished.
        safeObserver.onNext(Boolean.TRUE);
    }

    /**
     * Walks group names in insertion order and collects each binding's value class once. A binding
     * matches when its key class is cls or a supertype of it and its value class is cls2 or a
     * subtype of it. For example, a key of Object matches any cls, and a value of ArrayList
     * matches cls2 List. Names with no list are skipped.
     */
    public synchronized ArrayList findMatchingTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (ArrayList<String>) primary) {
            List list = (List) ((HashMap) secondary).get(str);
            if (list == null) {
                continue;
            }
            for (TypeBinding typeBinding54 : (List<TypeBinding>) list) {
                if (typeBinding54.keyClass.isAssignableFrom(cls) && cls2.isAssignableFrom(typeBinding54.valueClass) && !arrayList.contains(typeBinding54.valueClass)) {
                    arrayList.add(typeBinding54.valueClass);
                }
            }
        }
        return arrayList;
    }

    /**
     * Shares the instance lock with findMatchingTypes. A name is recorded in the order list only
     * once, and the stored list itself is returned, so entries added to it show up in later
     * matching.
     */
    public synchronized List getOrCreateGroup(String str) {
        List list;
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }
        list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, (ArrayList) list);
        }
        return list;
    }

    /**
     * Activities use the platform call directly; for other contexts the method is looked up by
     * reflection on the PackageManager's class, and any failure there, such as the method being
     * absent, yields false.
     */
    public boolean shouldShowRationale(String str) {
        Context context = (Context) this.secondary;
        if (context instanceof Activity) {
            return ((Activity) context).shouldShowRequestPermissionRationale(str);
        }
        PackageManager packageManager = context.getPackageManager();
        Class<?> cls = packageManager.getClass();
        try {
            Method method = cls.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return ((Boolean) method.invoke(packageManager, str)).booleanValue();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Delivers the most accurate cached fix first, then asks for live updates at most every 2000
     * ms with no minimum distance.
     */
    public void requestLastKnownLocation() {
        ActivityHelper locationListener = new ActivityHelper(this, 17);
        final long minTime = 2000;
        LocationHolder locationHelper = LocationHolder.getInstance();
        if (minTime != 0) {
            locationHelper.minTime = minTime;
        }
        Context context = (Context) this.secondary;
        locationHelper.context = context;
        locationHelper.locationManager = (LocationManager) context.getSystemService("location");
        Location location = null;
        if (locationHelper.locationManager != null) {
            // Only enabled providers are listed; the loop keeps the fix with the smallest accuracy
            // radius, so 5 m beats 20 m.
            List<String> providers = ((LocationManager) locationHelper.locationManager).getProviders(true);
            Location location2 = null;
            Iterator<String> it = providers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    location = location2;
                    break;
                }
                String next = it.next();
                // If neither location permission is held, the loop exits before assigning
                // location, so it stays null and no cached fix is delivered.
                if (ContextCompat.checkSelfPermission((Context) locationHelper.context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission((Context) locationHelper.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    break;
                }
                Location lastKnownLocation = ((LocationManager) locationHelper.locationManager).getLastKnownLocation(next);
                if (lastKnownLocation != null && (location2 == null || lastKnownLocation.getAccuracy() < location2.getAccuracy())) {
                    location2 = lastKnownLocation;
                }
            }
        }
        if (location != null) {
            ((LocationListener3) ((ContextHelper) locationListener.target).primary).onLocationChanged(location);
        }
        Criteria criteria = new Criteria();
        // Asks for fine accuracy (1) and low power (1) while allowing cost, so getBestProvider can
        // pick a paid provider.
        criteria.setAccuracy(1);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(1);
        String bestProvider = ((LocationManager) locationHelper.locationManager).getBestProvider(criteria, true);
        // Live updates need both permissions, location services switched on and a non-empty
        // provider name; otherwise only the cached fix, if any, is sent.
        if (ContextCompat.checkSelfPermission((Context) locationHelper.context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission((Context) locationHelper.context, "android.permission.ACCESS_COARSE_LOCATION") == 0 && PhoneUtils.isLocationEnabled((Context) locationHelper.context) && !TextUtils.isEmpty(bestProvider)) {
            // The helper is stored before registering so the registered listener can reach it when
            // updates arrive.
            locationHelper.helper = locationListener;
            ((LocationManager) locationHelper.locationManager).requestLocationUpdates(bestProvider, minTime, 0.0f, (LocationCallback3) locationHelper.listener);
        }
    }

    public String localize(PhoneNumber phoneNumber, Locale locale) {
        // Counted from 1 in PhoneNumberType order: 2 MOBILE, 3 FIXED_LINE_OR_MOBILE, 9 PAGER.
        int f = ((PhoneNumberUtil) this.secondary).getNumberType(phoneNumber).ordinal() + 1;
        // Returns an empty string for number types other than the three mobile-like ones and when
        // no carrier name is found.
        String str = "";
        if (f != 2 && f != 3 && f != 9) {
            return "";
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Object obj = this.primary;
        ((CarrierDataLoader) obj).getClass();
        int i = phoneNumber.getCountryCode();
        // Carrier data for country code 1 is keyed by area code: national number 2025550123
        // divided by 10,000,000 gives 202, so the key is 1202.
        if (i == 1) {
            i = ((int) (phoneNumber.getNationalNumber() / 10000000)) + 1000;
        }
        // Tries the caller's language and country first; a null map or empty result falls through
        // to the English attempt below.
        CarrierMap carrierData = ((CarrierDataLoader) obj).getCarrierData(i, language, country);
        if (carrierData != null) {
            str = carrierData.lookup(phoneNumber);
        }
        if (str == null || str.length() == 0) {
            // Falls back to English data unless the language is Chinese, Japanese or Korean.
            if (!language.equals("zh") && !language.equals("ja") && !language.equals("ko")) {
                // The English lookup passes an empty country.
                CarrierMap fallbackData = ((CarrierDataLoader) this.primary).getCarrierData(i, "en", "");
                if (fallbackData == null) {
                    return "";
                }
                String fallback = fallbackData.lookup(phoneNumber);
                return fallback != null ? fallback : "";
            }
            return "";
        }
        return str;
    }

    /**
     * The AppOpsManager is fetched once and cached in primary.
     */
    public boolean hasOverlayPermission() {
        // The cached AppOpsManager is reused by later calls.
        if (this.primary == null) {
            this.primary = (AppOpsManager) ((Context) this.secondary).getSystemService("appops");
        }
        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED return false.
        return ((AppOpsManager) this.primary).checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), ((Context) this.secondary).getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * The request code is used only when the context is an Activity; other contexts start the
     * intent with no result delivered back.
     */
    public void launchIntent(Intent intent, int i) {
        Context context = (Context) this.secondary;
        if (context instanceof Activity) {
            ((Activity) this.secondary).startActivityForResult(intent, i);
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * primary holds the builder action and secondary a per-class cache built around this instance,
     * which transform reads.
     */
    public ContextHelper(ActionFunction jsonBuilderAction) {
        this.primary = (Lambda) jsonBuilderAction;
        this.secondary = new SerializerClassValue(this);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        // Each upstream value goes through a MappingCollector built with secondary. A suspended
        // result is passed back so the coroutine machinery can resume; otherwise the caller gets
        // Unit.
        Object collect = ((SharedFlow) this.primary).collect(new MappingCollector(flowCollector, this.secondary, 2), continuation);
        return collect == SuspendMarker2.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public Deserializer transform(CombinedCallback callback) {
        // Looks up the cached entry for the Java class of the given KClass and returns its
        // delegate deserializer.
        return ((SerializerClassValue) this.secondary).get(CommonUtilsKt.getJavaClass((kotlin.reflect.KClass) callback)).delegate;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShowed() {

    }

    /**
     * The key combines all three classes, so lists cached for the same first two classes but a
     * different third stay separate.
     */
    public void putCachedList(Class cls, Class cls2, Class cls3, List list) {
        // Locks on the map itself because ArrayMap is not thread-safe.
        synchronized (this.secondary) {
            ((ArrayMap) this.secondary).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    public void sendMessage(int what, Bundle data, Messenger replyTo) throws RemoteException {
        // Message.obtain takes a pooled message; arg1 is always 1 here, and replies go to replyTo.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 1;
        msg.setData(data);
        msg.replyTo = replyTo;
        ((Messenger) this.primary).send(msg);
    }

    /**
     * Leaves both slots null; callers must assign them before using any method.
     */
    public ContextHelper() {
    }
}
