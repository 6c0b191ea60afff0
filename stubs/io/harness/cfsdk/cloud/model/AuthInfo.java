// Stand-in for the Harness SDK's authorization info.
package io.harness.cfsdk.cloud.model;

public class AuthInfo {

    public final String target;
    public final boolean streaming;

    public AuthInfo(String target, boolean streaming) {
        this.target = target;
        this.streaming = streaming;
    }
}
