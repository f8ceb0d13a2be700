/*
 * A callback that logs a billing-client cancellation together with a start time. It takes one of
 * two forms, chosen by kind. Kind 0 logs the disconnecting case through d(), and any other kind
 * logs the connecting case through log(). Both first require the incoming throwable to be non-null
 * and then return UnitValue.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

public final class BillingCancelLogger implements ActionFunction {
    public final int kind;
    public final int startTime;

    /**
     * The arguments are stored in reverse order of the fields: the first becomes startTime and the
     * second becomes kind.
     */
    public BillingCancelLogger(int i, int i2) {
        this.kind = i2;
        this.startTime = i;
    }

    @Override // map.mobile.number.caller.id.blocker.ActionFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.startTime;
        switch (this.kind) {
            case 0: {
                Throwable th = (Throwable) obj;
                byte[] bArr = {7, -42};
                byte[] key = {110, -94, -70, 67, 32, 47, 25, 5};
                int j = 0;
                int k = 0;
                // Each byte of the two-byte array is XORed with the key, cycling through it from
                // index 0. The result is used as the parameter name in the null check that
                // follows.
                while (j < 2) {
                    if (k >= 8) {
                        k = 0;
                    }
                    bArr[j] ^= key[k];
                    j++;
                    k++;
                }
                Objects2.checkParameterNotNull(th, new String(bArr, StandardCharsets.UTF_8));
                LogFactory.get().d("BillingClient disconnecting canceling at " + i);
                return unit;
            }
            default: {
                Throwable th2 = (Throwable) obj;
                byte[] bArr = {-49, -48};
                byte[] key = {-90, -92, 99, 46, 77, 97, -57, -104};
                int j = 0;
                int k = 0;
                while (j < 2) {
                    if (k >= 8) {
                        k = 0;
                    }
                    bArr[j] ^= key[k];
                    j++;
                    k++;
                }
                Objects2.checkParameterNotNull(th2, new String(bArr, StandardCharsets.UTF_8));
                LogFactory.get().log("BillingClient connecting canceling at " + i);
                return unit;
            }
        }
    }
}
