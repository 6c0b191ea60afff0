package com.google.android.gms.internal.measurement;

/** Runs the function and command values of the evaluator through the measurement dispatcher. */
public final class l3 {

    public final int kind;
    final zzax dispatcher = new zzax();

    public l3(int kind) {
        this.kind = kind;
    }

    /** Calls a command (m_2) or function (l) value in the given context and returns its result. */
    public final zzap a(m2_2 context, zzap value) {
        if (value instanceof m_2) value = ((m_2) value).command;
        else if (value instanceof l) value = ((l) value).function;
        return dispatcher.zza(context.scope, value);
    }
}
