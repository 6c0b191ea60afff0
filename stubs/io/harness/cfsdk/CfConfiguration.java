// Stand-in for the Harness feature-flag SDK's client configuration (io.harness.cfsdk).
package io.harness.cfsdk;

/**
 * Holds only the stream switch, while the SDK's configuration also sets server URLs and polling.
 */
public final class CfConfiguration {

    public final boolean streamEnabled;

    private CfConfiguration(boolean streamEnabled) {
        this.streamEnabled = streamEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean streamEnabled;

        public Builder enableStream(boolean enabled) {
            streamEnabled = enabled;
            return this;
        }

        public CfConfiguration build() {
            return new CfConfiguration(streamEnabled);
        }
    }
}
