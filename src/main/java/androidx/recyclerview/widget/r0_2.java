package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the short member names its callers use. Adapters override either
 * the short or the real name of each callback; each pair hands on to the other.
 */
public abstract class r0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The number of items. */
    public int a() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    /** The view type of the item at {@code position}. */
    public int c(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    public void l(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        l(holder, position);
    }

    /** Creates a holder for {@code viewType}; {@code parent} is the RecyclerView it goes into. */
    public VH m(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return m((RecyclerView) parent, viewType);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    public final void g(int position) {
        notifyItemInserted(position);
    }

    public final void h(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    public final void i(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void j(int position) {
        notifyItemRemoved(position);
    }
}
