/*
 * Wraps a zzao built from a name, parameter names, body commands and the defining context's scope.
 * Each zzap call is forwarded to that zzao, and l3.a unwraps the field so the dispatcher runs the
 * zzao itself.
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.List;

/** A function value: named parameters and body commands, closed over its defining context. */
public final class l implements zzap {

    /**
     * Package-private so l3.a can read it.
     */
    final zzao function;

    public l(String name, List<String> params, List<zzap> body, m2_2 context) {
        this.function = new zzao(name, params, body, context.scope);
    }

    @Override public zzap zzbU(String s, zzg context, List list) { return function.zzbU(s, context, list); }
    @Override public zzap zzd() { return function.zzd(); }
    @Override public Boolean zzg() { return function.zzg(); }
    @Override public Double zzh() { return function.zzh(); }
    @Override public String zzi() { return function.zzi(); }
    @Override public Iterator zzl() { return function.zzl(); }
}
