package com.google.android.gms.internal.measurement;

/** Helpers of the evaluator: an expression's value, and the per-step run check of a context. */
public final class m3_2 {

    private m3_2() {}

    /** A command expression becomes a command value (m_2); any other its plain value. */
    public static zzap e(e3_2 expression) {
        if (expression.name != null) return new m_2(expression.name, expression.args);
        return zzi.zzb(expression.value);
    }

    /** Counts one step against the context's runtime counter (fails when the limit is passed). */
    public static int s(m2_2 context) {
        return zzh.zzc(context.scope);
    }
}
