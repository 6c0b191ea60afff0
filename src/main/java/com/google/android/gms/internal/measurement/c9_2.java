/*
 * Gives the expression evaluator its require function: it evaluates the first argument to a name,
 * looks that name up in the registry's map of module factories, and calls the factory it finds,
 * wrapping any thrown exception.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.concurrent.Callable;

/** The "require" function: returns the module the registry holds under the given name. */
public final class c9_2 extends zzai {

    private final i3_2 registry;

    public c9_2(i3_2 registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final zzap zza(zzg context, List list) {
        com.google.android.gms.internal.measurement.zzh.zzh("require", 1, list);
        String name = context.zzb((zzap) list.get(0)).zzi();
        Callable<?> module = (Callable<?>) registry.s.get(name);
        // An unknown name gives the evaluator's zzf value rather than an error.
        if (module == null) return zzap.zzf;
        try {
            return (zzap) module.call();
        } catch (Exception e) {
            throw new IllegalStateException("Failed to create module " + name, e);
        }
    }
}
