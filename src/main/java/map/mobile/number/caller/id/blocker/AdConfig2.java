package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The VIP (subscription) state. It starts unpaid and changes only when the billing code reports a
 * completed purchase; every ad and paywall check reads it from here.
 */
public final class AdConfig2 {
    /** VIP state code: 1 subscribed, 0 not. The four names are read by different callers. */
    public static volatile int status;
    public static volatile int state;
    public static volatile int flag;
    public static volatile int configFlag;

    /** Emits true once the user is a VIP; the names below are the same stream. */
    public static final MutableLiveData<Boolean> vipStatus = new MutableLiveData<>(Boolean.FALSE);
    public static final MutableLiveData<Boolean> adState = vipStatus;
    public static final MutableLiveData<Boolean> adLiveData = vipStatus;
    public static final MutableLiveData<Boolean> configLiveData = vipStatus;
    public static final MutableLiveData<Boolean> stateLiveData = vipStatus;

    public static final List EMPTY_PRODUCTS = Collections.emptyList();

    private static volatile boolean subscribed;

    private AdConfig2() {
    }

    public static boolean isSubscribed() {
        return subscribed;
    }

    public static boolean isVipMember() {
        return subscribed;
    }

    public static boolean isAdDisabled() {
        return subscribed;
    }

    public static boolean isAdFree() {
        return subscribed;
    }

    public static boolean isAdRemoved() {
        return subscribed;
    }

    public static boolean isActive() {
        return subscribed;
    }

    /** Called from the billing purchase result when a subscription purchase has completed. */
    public static void onSubscribed() {
        subscribed = true;
        status = state = flag = configFlag = 1;
        vipStatus.postValue(Boolean.TRUE);
    }

    /** A discount window that ends at endTime (ms) is still open. */
    public static boolean isDiscountActive(long endTime) {
        return endTime > System.currentTimeMillis();
    }

    /** A discount window was given and has ended. */
    public static boolean isDiscountExpired(long endTime) {
        return endTime > 0 && endTime <= System.currentTimeMillis();
    }

    /** Lets the factory (an AdObserverFactory) attach its product-list observer to the given screen. */
    public static void execute(LifecycleOwner owner, Consumer<LifecycleOwner> factory) {
        factory.accept(owner);
    }
}
