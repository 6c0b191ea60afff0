// Stand-in for the Pendo SDK's screen-change event: the screen left and the screen entered.
package sdk.pendo.io.t6;

public final class a_2 {

    public final String from;
    public final String to;

    public a_2(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
