package app.flags;

/** Defaults of the remote feature flags. */
public final class FeatureFlagStore {

    /** What a byte-array flag reads as when it has no value from the server or the defaults. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private FeatureFlagStore() {
    }
}
