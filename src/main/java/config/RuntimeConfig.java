package config;

/**
 * Values kept for the life of the process only; redirectUrl is the last site redirect handled.
 */
public final class RuntimeConfig {
    public static String redirectUrl;

    private RuntimeConfig() {
    }
}
