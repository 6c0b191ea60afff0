package com.google.android.gms.internal.measurement;

/** An evaluation context: the variables of one scope, with its parent scope and dispatcher. */
public final class m2_2 {

    final zzg scope;
    final l3 dispatcher;

    public m2_2(m2_2 parent, l3 dispatcher) {
        this(new zzg(parent != null ? parent.scope : null, dispatcher.dispatcher), dispatcher);
    }

    private m2_2(zzg scope, l3 dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    /** A child context of this one. */
    public final m2_2 a() {
        return new m2_2(scope.zza(), dispatcher);
    }

    /** Defines name as value in this context. */
    public final void f(String name, zzap value) {
        scope.zzg(name, value);
    }
}
