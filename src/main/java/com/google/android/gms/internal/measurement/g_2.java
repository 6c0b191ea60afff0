/*
 * Wraps a zzah built from a double and passes every zzap call to it unchanged, so this value
 * behaves exactly as that number does.
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.List;

/** A number value of the evaluator (such as the runtime counter). */
public final class g_2 implements zzap {

    /**
     * Set once in the constructor; g_2 keeps no other state.
     */
    final zzah number;

    public g_2(double value) {
        this.number = new zzah(value);
    }

    @Override public zzap zzbU(String s, zzg context, List list) { return number.zzbU(s, context, list); }
    @Override public zzap zzd() { return number.zzd(); }
    @Override public Boolean zzg() { return number.zzg(); }
    @Override public Double zzh() { return number.zzh(); }
    @Override public String zzi() { return number.zzi(); }
    @Override public Iterator zzl() { return number.zzl(); }
}
