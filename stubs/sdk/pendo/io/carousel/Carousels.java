// Stand-in for the Pendo SDK's carousel settings of a guide.
package sdk.pendo.io.carousel;

public final class Carousels {

    public boolean autoPlay;
    public int intervalMillis;
}
