/*
 * Abstract base binding for a titled, refreshable list. The six annotated views come in through
 * the constructor, while the three empty-state views are looked up by id inside the root. It
 * passes five to the superclass as the count of observable local fields. It keeps the view model
 * and the adapter in fields behind getters and leaves both setters abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.view.MultiViewAdapter;
import app.questions.filter.SiteDashboardFilesViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Base of the site dashboard file list binding: a refreshable list under a title/subtitle header,
 * with the empty-state views; five LiveData slots for the subclass.
 */
public abstract class RecyclerHeaderBaseBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final PullRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleText;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular subtitleText;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final CustomRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;
    /** The empty/error state: its layout, title and message. */
    public final RelativeLayout rLayoutNodataAvailable;
    public final TextView noresultstextview;
    public final TextView noresultstextviewText;

    /**
     * getViewmodel() returns this field and getAdapter() returns mListModel. Nothing in this class
     * assigns either field, so both stay null until an implementation of a setter stores a value.
     */
    public SiteDashboardFilesViewModel mEventModel;
    public MultiViewAdapter mListModel;

    public RecyclerHeaderBaseBinding(Object bindingComponent, View root, PullRefreshLayout refreshLayout,
                                     CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
                                     RelativeLayout headerLayout, CustomRecyclerView recyclerView,
                                     RelativeLayout footerLayout) {
        super(root, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        // findViewById returns null when the root has no view with that id. These three fields,
        // unlike the NonNull ones above, may therefore be null and need a check before use.
        this.rLayoutNodataAvailable = root.findViewById(R.id.rLayoutNodataAvailable);
        this.noresultstextview = root.findViewById(R.id.noresultstextview);
        this.noresultstextviewText = root.findViewById(R.id.noresultstextviewText);
    }

    public SiteDashboardFilesViewModel getViewmodel() {
        return mEventModel;
    }

    public abstract void setViewmodel(SiteDashboardFilesViewModel viewmodel);

    public MultiViewAdapter getAdapter() {
        return mListModel;
    }

    public abstract void setAdapter(MultiViewAdapter adapter);
}
