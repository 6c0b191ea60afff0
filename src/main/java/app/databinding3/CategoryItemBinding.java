/*
 * Abstract binding for a category row. It holds the row's root layout and its title view, which a
 * subclass constructor supplies, and two layout variables: a click listener and a category item.
 * Subclasses implement setClickListener, and getClickListener reads mListener10 back.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class CategoryItemBinding extends androidx.databinding.p_2 {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int ZERO;

    @NonNull
    public final CustomTextView_Regular categoryTitle;

    @NonNull
    public final RelativeLayout clmainLayout;

    public IRecyclerViewClickListener mListener10;

    public PageCategoryItem mCategory;

    static {
        ZERO = 0;
    }

    public CategoryItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull RelativeLayout clmainLayout, @NonNull CustomTextView_Regular categoryTitle) {
        super(_root, 0, _bindingComponent);
        this.clmainLayout = clmainLayout;
        this.categoryTitle = categoryTitle;
    }

    public abstract void setClickListener(@Nullable IRecyclerViewClickListener listener10);

    /**
     * Returns mListener10, which is null until something assigns it; the abstract setter declared
     * here assigns nothing by itself.
     */
    public IRecyclerViewClickListener getClickListener() {
        return mListener10;
    }
}
