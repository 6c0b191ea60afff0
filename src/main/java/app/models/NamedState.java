package app.models;

/**
 * Holds a nullable name and an enabled flag.
 */
public final class NamedState {
    public String name;
    public boolean enabled;
}
