package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.measurement.zzki;

public abstract class SizeCalculator {
    /**
     * Counts the characters of i2, including a minus sign, and adds i3; 42 and 3 give 5.
     */
    public static int decimalLengthPlus(int i2, int i3) {
        return String.valueOf(i2).length() + i3;
    }

    public static int varintSizeWithOffsets(int i2, int i3, int i4) {
        return zzki.zzx(i2) + i3 + i4;
    }

    public static int varintSizeWithTwoOffsets(int i2, int i3, int i4, int i5) {
        return zzki.zzx(i2) + i3 + i4 + i5;
    }
}
