// Stand-in for the Harness SDK's flag evaluation.
package io.harness.cfsdk.cloud.core.model;

public class Evaluation {

    public String flag;
    public Object value;

    public Evaluation() {
    }

    public Evaluation(String flag, Object value) {
        this.flag = flag;
        this.value = value;
    }
}
