package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding4.BaseToolbarBinding;
import app.album2.AlbumMediaViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Holds the views of a layout with a pager, a list, a title and an included toolbar, plus three
 * bindable variables set through the subclass.
 */
public abstract class PagerBinding extends p_2 {

    public final ViewPager2 pager;

    public final RecyclerView recyclerView;

    public final CustomTextView_Semibold titleView;

    public final FrameLayout container;

    public final BaseToolbarBinding toolbar;

    public AlbumMediaViewModel mItem;

    public String mTitle;

    public Integer mPageIndex;

    public PagerBinding(Object _bindingComponent, View _root, ViewPager2 pager, RecyclerView recyclerView,
                        CustomTextView_Semibold titleView, FrameLayout container, BaseToolbarBinding toolbar) {
        // The 3 is the number of observable fields the base binding tracks for this layout;
        // subclasses index their registrations from 0 up to it.
        super(_root, 3, _bindingComponent);
        this.pager = pager;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.container = container;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setItem(AlbumMediaViewModel item);

    public abstract void setTitle(String title);

    /** The toolbar bar colour variable (the mPageIndex field), set by the screens as brandColor. */
    public abstract void setBrandColor(Integer brandColor);

    public Integer getBrandColor() {
        return mPageIndex;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ViewPager2 getAttachmentToViewPager() {
        return pager;
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public AlbumMediaViewModel getItem() {
        return mItem;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The album title field (layout id editTitle). */
    public android.widget.EditText getEditText() {
        return (android.widget.EditText) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.editTitle);
    }
}
