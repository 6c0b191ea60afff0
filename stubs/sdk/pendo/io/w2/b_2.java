// Stand-in for the Pendo SDK's pair of values.
package sdk.pendo.io.w2;

public final class b_2<A, B> {

    public final A first;
    public final B second;

    private b_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> b_2<A, B> a(A first, B second) {
        return new b_2<>(first, second);
    }
}
