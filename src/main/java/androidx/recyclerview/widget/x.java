package androidx.recyclerview.widget;

/**
 * A prefetch task of the gap worker: {@code a} whether it must run now, {@code b} the view's
 * scroll velocity, {@code c} the distance to the item, {@code d} the list it prefetches for.
 */
public class x {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
