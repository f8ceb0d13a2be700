/*
 * Static helpers that pass sample reads and writes straight through to an ads output, with the
 * trailing argument fixed at 0.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzj;

public abstract class SampleIo {
    public static void applyOffset(zzagh output, long offset) {
    }

    public static int readSample(zzagh output, zzj reader, int length, boolean allowEndOfInput) {
        try {
            return output.zzb(reader, length, allowEndOfInput, 0);
        } catch (Throwable th) {
            // rethrow lets checked throwables from the read escape unwrapped, although this method
            // declares none.
            throw rethrow(th);
        }
    }

    public static void writeSample(zzagh output, zzer data, int length) {
        output.zzd(data, length, 0);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
