// Stand-in for the Pendo SDK's (shaded tooltip library) tooltip style.
package external.sdk.pendo.io.tooltip;

public final class b_2 {

    public final int backgroundColor;
    public final int textColor;

    public b_2(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
