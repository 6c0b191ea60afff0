package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model2.HomeSection;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for the content list layout binding; subclasses hold the setters and push stored values
 * into the views.
 */
public abstract class ContentListBinding2 extends androidx.databinding.p_2 {
    public String title;
    public Integer color;
    protected Integer pageCount;
    protected HomeSection site;
    public IRecyclerViewClickListener listener;
    public Boolean empty;
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final LinearLayout footerLayout;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular itemCount;
    public final CustomTextView_Regular emptyText;
    public final CustomTextView_Semibold firstAction;
    public final CustomTextView_Semibold secondAction;
    public final CustomTextView_Semibold thirdAction;
    public final View divider;

    /**
     * Every view argument is stored once and never reassigned; the final fields can be read right
     * after construction.
     */
    public ContentListBinding2(Object bindingComponent, View root, RecyclerView recyclerView, LinearLayout container,
            LinearLayout footerLayout, CustomTextView_Semibold titleView, CustomTextView_Regular itemCount,
            CustomTextView_Regular emptyText, CustomTextView_Semibold firstAction,
            CustomTextView_Semibold secondAction, CustomTextView_Semibold thirdAction, View divider) {
        // Zero means this binding watches no observable fields, so changes reach the views only
        // through the setters below.
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.container = container;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.itemCount = itemCount;
        this.emptyText = emptyText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.divider = divider;
    }

    /**
     * Each setter is implemented by the subclass, which stores the value and schedules a rebind.
     */
    public abstract void setListener(IRecyclerViewClickListener listener);

    public abstract void setColor(Integer color);

    public abstract void setEmpty(Boolean empty);

    public abstract void setSite(HomeSection site);

    public abstract void setPageCount(Integer pageCount);

    public abstract void setTitle(String title);

    /** Views under their layout ids, the names the screens use for them. */
    public View getView1() {
        return divider;
    }

    /** The two tabs, coloured by the empty variable (the fields follow the ids in alphabetical order). */
    public CustomTextView_Semibold getTxtTab1() {
        return firstAction;
    }

    public CustomTextView_Semibold getTxtTab2() {
        return secondAction;
    }

    /** The tab layouts holding txtTab1 and txtTab2. */
    public LinearLayout getTab1() {
        return container;
    }

    public LinearLayout getTab2() {
        return footerLayout;
    }

    /**
     * The layout's item-count variable is the threshold held in color: the show-all subtitle is
     * visible only when pageCount is above it.
     */
    public void setItemCount(Integer itemCount) {
        setColor(itemCount);
    }

    /** The section label is the title variable. */
    public void setLabel(String label) {
        setTitle(label);
    }

    public String getLabel() {
        return title;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getPageCount() {
        return pageCount;
    }

    public HomeSection getSite() {
        return site;
    }

    public IRecyclerViewClickListener getListener() {
        return listener;
    }

    public RecyclerView getList() {
        return recyclerView;
    }
}
