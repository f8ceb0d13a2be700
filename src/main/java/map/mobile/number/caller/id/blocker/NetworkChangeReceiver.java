/*
 * Tracks switches between Wi-Fi, mobile and no connection from broadcast intents, and reports them
 * to an optional listener. State lives in static fields shared by every instance: the last network
 * type and, for each type, the time stamp of the last switch to it. The first broadcast is
 * ignored. A later broadcast with the expected action is checked against the active network, and
 * only a change of type records a new state and notifies the listener: 0 for gaining Wi-Fi or
 * mobile, 1 for losing the connection.
 */
package map.mobile.number.caller.id.blocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * -3 matches none of the types 0 (Wi-Fi), 1 (mobile) or -1 (none), so the first observed state
     * of any kind counts as a change.
     */
    public static int lastNetworkType = -3;
    /**
     * Static, so only the first broadcast to any instance in the process is skipped.
     */
    public static boolean skipFirstEvent = true;
    /**
     * Stamps of the last switch to Wi-Fi, mobile and none, each holding the numeric value of the
     * formatted current date.
     */
    public static long lastWifiDate;
    public static long lastMobileDate;
    public static long lastNoneDate;
    /**
     * May stay null; changes are then still recorded but not reported.
     */
    public EventDispatcher listener;

    static {
        decode(new byte[]{-53, -52, 74}, new byte[]{-97, -115, 13, -37, -16, 74, -94, 0});
    }

    // Decodes bytes XOR-ed with a repeating key.
    private static String decode(byte[] data, byte[] key) {
        // i walks the data and j the key, and j wraps to 0 at the key's end so the key repeats;
        // with 3 data bytes and an 8-byte key, key bytes 0 to 2 are used. The data array is
        // changed in place.
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (skipFirstEvent) {
            skipFirstEvent = false;
        } else {
            // getAction() is dereferenced directly, so the intent must carry an action.
            if (intent.getAction().equals(decode(new byte[]{79, 28, 70, -52, 80, 117, -57, -126, 64, 23, 86, -112, 92, 115, -51, -62, 0, 49, 109, -16, 113, 89, -32, -8, 103, 36, 107, -22, 102, 67, -32, -28, 111, 60, 101, -5}, new byte[]{46, 114, 34, -66, 63, 28, -93, -84}))) {
                // The current date is formatted with a pattern and parsed as a long, so the
                // formatted text must be all digits and fit in a long.
                long time = Long.valueOf(new SimpleDateFormat(decode(new byte[]{76, -19, -128, -108, -41, 94, -59, 48, 93, -4, -108, -128, -23, 96}, new byte[]{53, -108, -7, -19, -102, 19, -95, 84})).format(new Date()));
                // A broadcast whose stamp equals the stamp of the last switch to any type is
                // dropped, even if the type now differs, so bursts within one formatted time unit
                // cause at most one change.
                if (time != lastWifiDate) {
                    if (time != lastMobileDate) {
                        if (time != lastNoneDate) {
                            // Stays -1 for no active network, a disconnected one, or a type other
                            // than Wi-Fi and mobile.
                            int networkType = -1;

                            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decode(new byte[]{55, -64, -20, -117, 8, -73, -87, 69, 34, -58, -10, -100}, new byte[]{84, -81, -126, -27, 109, -44, -35, 44}));
                            // getActiveNetworkInfo returns null when no default network is active,
                            // which the check below treats as no connection.
                            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                            if ((activeNetwork != null) && (activeNetwork.isConnected())) {
                                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                                    // wifi connection was detected
                                    networkType = 0;
                                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    // mobile connection was detected
                                    networkType = 1;
                                }
                            }
                            // Each branch acts only on a change of type. For example, Wi-Fi while
                            // lastNetworkType is already 0 does nothing. The stamp and the new
                            // type are stored before the listener is called.
                            if (networkType == 0 && lastNetworkType != 0) {
                                lastWifiDate = time;
                                lastNetworkType = networkType;
                                decode(new byte[]{81, 105, 28, 17, 9, -44, -80}, new byte[]{38, 0, 122, 120, -26, 104, 42, -123});
                                if (listener != null) {
                                    // Wi-Fi and mobile both report 0, so the listener can't tell
                                    // them apart; losing the connection reports 1.
                                    listener.onEvent(0);
                                }
                            } else if (networkType == 1 && lastNetworkType != 1) {
                                lastMobileDate = time;
                                lastNetworkType = networkType;
                                decode(new byte[]{57, 58, 24, -115, 42, 102, 21, -96, 78, 72, 19, -9, 72, 116, 104}, new byte[]{-33, -81, -88, 107, -89, -56, -14, 29});
                                if (listener != null) {
                                    listener.onEvent(0);
                                }
                            } else if (networkType == -1 && lastNetworkType != -1) {
                                lastNoneDate = time;
                                lastNetworkType = networkType;
                                decode(new byte[]{-70, -48, 41, -27, 32, -33, 55, -43, -64, -88, 53, -104}, new byte[]{92, 71, -119, 2, -99, 78, -48, 110});
                                if (listener != null) {
                                    listener.onEvent(1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
