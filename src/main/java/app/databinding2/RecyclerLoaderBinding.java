/*
 * Pairs a CustomRecyclerView with a progress bar and binds a mentions view model that a concrete
 * subclass sets through setItemModel. MainActivityBinding2 includes it as mentionListLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import mentions.MentionsViewModel;

public abstract class RecyclerLoaderBinding extends androidx.databinding.p_2 {

    // views
    public final CustomRecyclerView recyclerView;
    public final ProgressBar progressBar;
    // variables
    public MentionsViewModel itemModel;

    public RecyclerLoaderBinding(Object _bindingComponent, View root, CustomRecyclerView recyclerView, ProgressBar progressBar) {
        super(root, 2, _bindingComponent);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setItemModel(MentionsViewModel itemModel);

}
