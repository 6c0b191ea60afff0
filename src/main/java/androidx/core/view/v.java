package androidx.core.view;

/**
 * One entry of a colour resource table being written: the index of its key in the key string
 * pool ({@code a}) and its colour value ({@code b}).
 */
public class v {
    public final int a;
    public final int b;

    public v(int keyStringIndex, int color) {
        this.a = keyStringIndex;
        this.b = color;
    }
}
