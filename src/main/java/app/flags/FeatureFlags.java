package app.flags;

import io.harness.cfsdk.CfClient;

/**
 * Reads remote feature flags from the shared flag client. A flag's state tells where its value
 * comes from: {@link Flag#STATUS_NOT_READY} while the client is not initialized,
 * {@link Flag#STATUS_DEFAULT} when the server sent no value for it, {@link Flag#STATUS_REMOTE}
 * when it holds a value evaluated by the server.
 */
public final class FeatureFlags {

    /** The state of one flag. */
    public static final class Flag {
        public static final int STATUS_NOT_READY = 0;
        public static final int STATUS_DEFAULT = 1;
        public static final int STATUS_REMOTE = 2;

        public final String name;
        public final int status;

        public Flag(String name, int status) {
            this.name = name;
            this.status = status;
        }
    }

    private final CfClient client;

    public FeatureFlags(CfClient client) {
        this.client = client;
    }

    public Flag getFlag(String name) {
        if (!client.isInitialized()) {
            return new Flag(name, Flag.STATUS_NOT_READY);
        }
        boolean remote = client.stringVariation(name, null) != null;
        return new Flag(name, remote ? Flag.STATUS_REMOTE : Flag.STATUS_DEFAULT);
    }

    /** The flag's boolean value; false when the server sent none. */
    public boolean getFlagValue(String name) {
        return client.boolVariation(name, false);
    }

    /** True only when the server evaluated the flag to true. */
    public boolean isEnabled(String name) {
        return getFlag(name).status == Flag.STATUS_REMOTE && getFlagValue(name);
    }
}
