/*
 * Wraps a zzaq built from a command name and its argument values. Each zzap method forwards to
 * that zzaq, and l3.a passes the unwrapped field, not this wrapper, to the dispatcher.
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.List;

/** A command value: a name with argument values, run by the dispatcher (l3). */
public final class m_2 implements zzap {

    /**
     * Package-private so l3.a can read it.
     */
    final zzaq command;

    public m_2(String name, List<zzap> args) {
        this.command = new zzaq(name, args);
    }

    @Override public zzap zzbU(String s, zzg context, List list) { return command.zzbU(s, context, list); }
    @Override public zzap zzd() { return command.zzd(); }
    @Override public Boolean zzg() { return command.zzg(); }
    @Override public Double zzh() { return command.zzh(); }
    @Override public String zzi() { return command.zzi(); }
    @Override public Iterator zzl() { return command.zzl(); }
}
