package com.google.android.gms.internal.measurement;

import android.os.Build;
import java.util.List;

/** The "internal.platform" module: calling it gives the platform's version. */
public final class h7_2 extends zzai {

    public h7_2() {
        super("internal.platform");
    }

    @Override
    public final zzap zza(zzg context, List list) {
        return com.google.android.gms.internal.measurement.zzi.zzb(Build.VERSION.RELEASE);
    }
}
