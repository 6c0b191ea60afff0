/*
 * Plain mutable holder of three public boolean flags, all initially false.
 */
package app.core.ads;

public final class Options2 {

    public boolean isVisible;
    public boolean isActive;
    public boolean isEnabled;
}
