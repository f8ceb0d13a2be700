/*
 * Reports whether the device has an available active network: a null context, a missing manager or
 * no active network each give false.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.StandardCharsets;

public abstract class NetworkUtils {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static NetworkChangeReceiver instance = null;

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo activeNetworkInfo = null;
            // The name passed to getSystemService is built at runtime by XOR-ing each byte of the
            // first array with the key array, restarting the key index after its eight bytes, then
            // decoding the result as UTF-8.
            byte[] bArr = {52, 105, 72, -88, -28, 32, 37, 68, 33, 111, 82, -65};
            byte[] bArr2 = {87, 6, 38, -58, -127, 67, 81, 45};
            int length = bArr.length;
            int length2 = bArr2.length;
            int i3 = 0;
            for (int i4 = 0; i4 < length; i4++) {
                if (i3 >= length2) {
                    i3 = 0;
                }
                bArr[i4] = (byte) (bArr[i4] ^ bArr2[i3]);
                i3++;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(bArr, StandardCharsets.UTF_8));
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            // True only when an active network exists and it reports itself available.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        }
        return false;
    }
}
