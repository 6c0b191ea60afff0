package perf;

import com.google.android.gms.internal.firebase_perf.d0_2;
import java.util.List;

/** Finishes the performance-metric builders the app fills in. */
public final class PerfBuilders {

    private PerfBuilders() {
    }

    /** Builds the metric and returns the values it holds. */
    public static List<Object> process(d0_2 builder) {
        return builder.build();
    }
}
