package androidx.recyclerview.widget;

/** A range of the diff search: old items {@code a} to {@code b}, new items {@code c} to {@code d}. */
public class o_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public o_2() {
    }

    /** The whole of both lists. */
    public o_2(int oldSize, int newSize) {
        this.a = 0;
        this.b = oldSize;
        this.c = 0;
        this.d = newSize;
    }
}
