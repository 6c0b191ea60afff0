/*
 * Abstract base holding a pull-to-refresh layout, a recycler view and the binding of an included
 * toast layout. Its getters expose two of them under other names.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.PullRefreshLayout;

public abstract  class PullRefreshBaseBinding extends p_2 {

    public static final int ZERO;

    @NonNull
    public final PullRefreshLayout pullRefreshLayout;

    @NonNull
    public final ToastBindingBase awardPostToast;

    @NonNull
    public final RecyclerView nominateColleaguesRecyclerView;

    static {
        ZERO = 0;
    }

    public PullRefreshBaseBinding(
            Object _bindingComponent,
            View _root,
            PullRefreshLayout pullRefreshLayout,
            ToastBindingBase awardPostToast,
            RecyclerView nominateColleaguesRecyclerView
    ) {
        // Passes 1 where the other bases in this package pass 0. Its subclass
        // NominateColleaguesBinding watches the toast as change id 0.
        super(_root, 1, _bindingComponent);
        this.pullRefreshLayout = pullRefreshLayout;
        this.awardPostToast = awardPostToast;
        this.nominateColleaguesRecyclerView = nominateColleaguesRecyclerView;
    }


    /** The toast include (awardPostToast) under the name the show-all screens use. */
    public ToastBindingBase getAwardToast() {
        return awardPostToast;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return pullRefreshLayout;
    }
}
