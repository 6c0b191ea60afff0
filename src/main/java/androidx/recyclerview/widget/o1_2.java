package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under the short member names its callers use. */
public abstract class o1_2 extends RecyclerView.ViewHolder {
    public o1_2(View itemView) {
        super(itemView);
    }

    /** The holder's position in the latest layout. */
    public final int c() {
        return getLayoutPosition();
    }

    /** The holder's position in its adapter, or -1 while an update is pending. */
    public final int e() {
        return getBindingAdapterPosition();
    }

    public final void p(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
