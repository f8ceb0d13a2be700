/*
 * Static fallbacks for a zzco processor: the plain flush always throws IllegalStateException, the
 * position mapping returns its input unchanged, and the metadata flush ignores the metadata and
 * calls zzh.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzcm;
import com.google.android.gms.internal.ads.zzco;

public abstract class AudioProcessorUtil {

    public static void flush(zzco processor) {
        throw new IllegalStateException("AudioProcessor must implement at least one #flush() overload.");
    }

    /**
     * Return exactly input position instead.
     */
    public static long getPositionAfterProcessing(zzco processor, long position) {
        return position;
    }

    /**
     * By default call the original method.
     */
    public static void flushWithMetadata(zzco processor, zzcm metadata) {
        processor.zzh();
    }
}
