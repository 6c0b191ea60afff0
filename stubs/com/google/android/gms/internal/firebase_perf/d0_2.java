// Stand-in for Performance Monitoring's message builder (firebase-perf is not served): collects the values set on it.
package com.google.android.gms.internal.firebase_perf;

import java.util.ArrayList;
import java.util.List;

public final class d0_2 {
    private final List<Object> values = new ArrayList<>();
    private boolean built;

    /** Adds value to the message being built. */
    public d0_2 j(Object value) {
        values.add(value);
        return this;
    }

    /** Ends building; the values stay readable. */
    public List<Object> build() {
        built = true;
        return values;
    }

    public boolean isBuilt() {
        return built;
    }
}
