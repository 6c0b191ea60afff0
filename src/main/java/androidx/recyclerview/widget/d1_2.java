package androidx.recyclerview.widget;

/**
 * RecyclerView.OnScrollListener under the short member names its subclasses override; each pair
 * hands on to the other, so either name may be overridden.
 */
public abstract class d1_2 extends RecyclerView.OnScrollListener {
    /** The scroll state of {@code recyclerView} changed to {@code newState}. */
    public void a(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    /** {@code recyclerView} scrolled by {@code dx}, {@code dy}. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
