/*
 * Adapts a zzef object to the zzil interface by forwarding each interface call to one method of
 * the delegate. Every argument and every result passes through unchanged. The pairing between the
 * two interfaces does not follow the method names, for example zzg forwards to zzi and zzh to zzm.
 * The delegate is the only state, and no call adds checks, caching or threading of its own.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements zzil {
    /**
     * Set once in the constructor and never replaced, and every forwarded call goes to it. A null
     * delegate is not rejected at construction; it only fails with a NullPointerException on the
     * first forwarded call.
     */
    public final zzef delegate;

    public AppMeasurementBridge(zzef delegate) {
        this.delegate = delegate;
    }

    /**
     * Along with zzb, this is the only method forwarded to a delegate method of the same name. All
     * other methods map to differently named ones, so check the pairing before renaming either
     * side.
     */
    @Override // com.google.android.gms.measurement.internal.zzil
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final Object zzg(int i) {
        return this.delegate.zzi(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    /**
     * The long argument goes to zzA as given, with no default, range check or conversion applied
     * here.
     */
    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    /**
     * zzu and zzx both take a zzhg listener but forward to different delegate methods (zzC and
     * zzP), so the two are not interchangeable.
     */
    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzu(zzhg listener) {
        this.delegate.zzC(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzw(zzhf handler) {
        this.delegate.zzK(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzil
    public final void zzx(zzhg listener) {
        this.delegate.zzP(listener);
    }
}
