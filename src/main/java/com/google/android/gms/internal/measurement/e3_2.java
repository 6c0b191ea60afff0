package com.google.android.gms.internal.measurement;

import java.util.List;

/** One expression: a command (name with argument values) or a plain value. */
public final class e3_2 {

    public final String name;
    public final List<zzap> args;
    public final Object value;

    public e3_2(String name, List<zzap> args) {
        this.name = name;
        this.args = args;
        this.value = null;
    }

    public e3_2(Object value) {
        this.name = null;
        this.args = null;
        this.value = value;
    }
}
