// Stand-in for the Harness SDK's evaluation cache: in memory.
package io.harness.cfsdk.cloud.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.harness.cfsdk.cloud.core.model.Evaluation;

public class DefaultCache {

    private final Map<String, Evaluation> evaluations = new ConcurrentHashMap<>();

    public Evaluation get(String flag) {
        return flag == null ? null : evaluations.get(flag);
    }

    public void put(Evaluation evaluation) {
        evaluations.put(evaluation.flag, evaluation);
    }

    public void remove(String flag) {
        if (flag != null) {
            evaluations.remove(flag);
        }
    }

    /** Clears the cache. */
    public static void d(DefaultCache cache) {
        if (cache != null) {
            cache.evaluations.clear();
        }
    }
}
