package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Static helpers of the ad and billing code: the service binder, the ads SDK start, list helpers. */
public final class AdManager2 {
    /** The PhoneStateService binder once ConnectionHandler is connected. */
    public static AdController2 controller;
    public static Context appContext;
    /** True while a full-screen ad covers the screen. */
    public static volatile boolean isShowing;

    private AdManager2() {
    }

    /** Starts the Google Mobile Ads SDK with the stored application context. */
    public static void startGoogleMobileAdsSdk() {
        if (appContext != null) {
            MobileAds.initialize(appContext);
        }
    }

    /** Hidden strings are not decoded: the arrays callers pass are empty, so this yields "". */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /** The bundled "dlo" data is not shipped and not decoded; nothing is read from it. */
    public static String decrypt(String content, byte[] key) {
        return "";
    }

    public static byte[] toKey(String key) {
        return key.getBytes(StandardCharsets.UTF_8);
    }

    /** The product ids to query for one product key. */
    public static List fetchProducts(String productKey) {
        return Collections.singletonList(productKey);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
