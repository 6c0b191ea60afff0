package androidx.recyclerview.widget;

/**
 * A diagonal run of matching items found by the diff search: it starts at old position {@code a}
 * and new position {@code b} and is {@code c} items long; {@code d} tells whether the step before
 * it was a removal, {@code e} whether it was found by the backward search.
 */
public class p_2 {
    public int a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;
}
