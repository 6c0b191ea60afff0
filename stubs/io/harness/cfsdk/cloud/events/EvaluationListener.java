// Stand-in for the Harness SDK's flag evaluation listener.
package io.harness.cfsdk.cloud.events;

import io.harness.cfsdk.cloud.core.model.Evaluation;

public interface EvaluationListener {
    void onEvaluation(Evaluation evaluation);
}
