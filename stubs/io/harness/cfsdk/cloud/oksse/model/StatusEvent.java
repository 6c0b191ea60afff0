// Stand-in for the Harness SDK's stream status event.
package io.harness.cfsdk.cloud.oksse.model;

import io.harness.cfsdk.cloud.core.model.Evaluation;

public class StatusEvent {

    public enum Type { SSE_START, SSE_END, EVALUATION_CHANGE, EVALUATION_REMOVE }

    public final Type type;
    public final Evaluation evaluation;

    public StatusEvent(Type type, Evaluation evaluation) {
        this.type = type;
        this.evaluation = evaluation;
    }
}
