/*
 * A name with an enabled flag; the accessors read and write that field directly.
 */
package app.models;

public final class NamedState {
    public String name;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
