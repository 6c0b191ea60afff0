package androidx.recyclerview.widget;

/** ItemTouchHelper with attachToRecyclerView under the short name its callers use. */
public class e0_2 extends ItemTouchHelper {
    public e0_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void d(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
