/*
 * Adapter that implements the zzhy interface of the Google Play services measurement library by
 * forwarding every call to one wrapped zzef. Each method passes its arguments on unchanged and
 * returns the delegate's result. It keeps no state beyond the delegate reference. Method names
 * differ across the two sides, for example zzq goes to zzw and zzs to zzz. Any change to a mapping
 * must therefore be checked against the delegate's method, not matched by name.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementWrapper implements zzhy {
    /**
     * Set once in the constructor. A null here surfaces only as a NullPointerException on the
     * first forwarded call.
     */
    public final zzef delegate;

    public MeasurementWrapper(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public int zza(String string) {
        return this.delegate.zza(string);
    }

    @Override
    public long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public void zzq(String string, @Nullable String string2, @Nullable Bundle bundle) {
        this.delegate.zzw(string, string2, bundle);
    }

    @Override
    public void zzr(String string) {
        this.delegate.zzx(string);
    }

    @Override
    public void zzs(String string, String string2, Bundle bundle) {
        this.delegate.zzz(string, string2, bundle);
    }

    @Override
    public void zzt(String string, String string2, Bundle bundle, long j) {
        this.delegate.zzA(string, string2, bundle, j);
    }

    @Override
    public void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public void zzw(zzgr interceptor) {
        this.delegate.zzK(interceptor);
    }

    @Override
    public void zzx(zzgs listener) {
        // zzx and zzu take the same listener type but route to different delegate methods, zzP and
        // zzC, so they must not be swapped.
        this.delegate.zzP(listener);
    }

    @Override
    public void zzu(zzgs listener) {
        this.delegate.zzC(listener);
    }

    @Override
    @Nullable
    public Object zzg(int n) {
        return this.delegate.zzi(n);
    }

    @Override
    @Nullable
    public String zzh() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public String zzi() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public String zzj() {
        return this.delegate.zzo();
    }

    @Override
    @Nullable
    public String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public List zzm(@Nullable String string, @Nullable String string2) {
        // The raw List and Map from the delegate are returned as is.
        return this.delegate.zzq(string, string2);
    }

    @Override
    public Map zzo(@Nullable String string, @Nullable String string2, boolean flag) {
        return this.delegate.zzr(string, string2, flag);
    }

    @Override
    public void zzp(String string) {
        this.delegate.zzv(string);
    }
}
