// Stand-in for the Harness feature-flag client (io.harness.cfsdk): no network; flags answer from the evaluations given to it.
package io.harness.cfsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.harness.cfsdk.cloud.analytics.AnalyticsManager;
import io.harness.cfsdk.cloud.cache.DefaultCache;
import io.harness.cfsdk.cloud.core.model.Evaluation;
import io.harness.cfsdk.cloud.events.AuthCallback;
import io.harness.cfsdk.cloud.events.AuthResult;
import io.harness.cfsdk.cloud.events.EvaluationListener;
import io.harness.cfsdk.cloud.model.AuthInfo;
import io.harness.cfsdk.cloud.model.Target;
import io.harness.cfsdk.cloud.oksse.model.StatusEvent;

public class CfClient {

    private final DefaultCache cache = new DefaultCache();
    private final Map<String, List<EvaluationListener>> listeners = new ConcurrentHashMap<>();
    private final AnalyticsManager analytics = new AnalyticsManager();
    private volatile Target target;
    private volatile CfConfiguration configuration;

    /** Authorizes locally: a blank key fails, any other key succeeds for the given target. */
    public void initialize(Context context, String apiKey, CfConfiguration configuration, Target target,
                           AuthCallback callback) {
        AuthResult result;
        AuthInfo info = null;
        if (apiKey == null || apiKey.trim().isEmpty()) {
            result = new AuthResult(false, new IllegalArgumentException("Missing API key"));
        } else if (target == null || target.getIdentifier() == null) {
            result = new AuthResult(false, new IllegalArgumentException("Missing target identifier"));
        } else {
            this.target = target;
            this.configuration = configuration;
            info = new AuthInfo(target.getIdentifier(), configuration != null && configuration.streamEnabled);
            result = new AuthResult(true, null);
        }
        if (callback != null) {
            callback.authorizationSuccess(info, result);
        }
    }

    public boolean isInitialized() {
        return target != null;
    }

    public boolean boolVariation(String flag, boolean defaultValue) {
        Evaluation evaluation = cache.get(flag);
        boolean value = evaluation == null || evaluation.value == null
                ? defaultValue : Boolean.parseBoolean(evaluation.value.toString());
        analytics.record(flag, value);
        return value;
    }

    public String stringVariation(String flag, String defaultValue) {
        Evaluation evaluation = cache.get(flag);
        String value = evaluation == null || evaluation.value == null ? defaultValue : evaluation.value.toString();
        analytics.record(flag, value);
        return value;
    }

    public boolean registerEvaluationListener(String flag, EvaluationListener listener) {
        if (flag == null || listener == null) {
            return false;
        }
        List<EvaluationListener> list = listeners.get(flag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(flag, list);
        }
        return list.add(listener);
    }

    public boolean unregisterEvaluationListener(String flag, EvaluationListener listener) {
        List<EvaluationListener> list = listeners.get(flag);
        return list != null && list.remove(listener);
    }

    /** Stores an evaluation and tells the flag's listeners. */
    public void setEvaluation(Evaluation evaluation) {
        if (evaluation == null || evaluation.flag == null) {
            return;
        }
        cache.put(evaluation);
        List<EvaluationListener> list = listeners.get(evaluation.flag);
        if (list != null) {
            for (EvaluationListener listener : new ArrayList<>(list)) {
                listener.onEvaluation(evaluation);
            }
        }
    }

    /**
     * Only clears state held in memory; the SDK's destroy also stops its event stream and its
     * analytics sending.
     */
    public void destroy() {
        listeners.clear();
        DefaultCache.d(cache);
        analytics.clear();
        target = null;
        configuration = null;
    }

    /** Handles one stream status event on the client: a changed flag is stored, an end of stream is ignored. */
    public static void a(CfClient client, StatusEvent event) {
        if (client == null || event == null) {
            return;
        }
        if (event.type == StatusEvent.Type.EVALUATION_CHANGE) {
            client.setEvaluation(event.evaluation);
        } else if (event.type == StatusEvent.Type.EVALUATION_REMOVE && event.evaluation != null) {
            client.cache.remove(event.evaluation.flag);
        }
    }
}
