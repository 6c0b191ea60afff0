/*
 * Holds the views of a toolbar with tabs: an icon, title and subtitle texts, a divider, a tab
 * layout and a ViewPager2 pager inside a root layout. It also holds a title string and an Integer
 * position. Two getters give the subtitle and the divider other names and return the same views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ToolbarTabsBinding extends androidx.databinding.p_2 {
    public final View divider;
    public final ImageView iconView;
    /**
     * position is a boxed Integer and may be null, and nothing in this class sets or reads it.
     */
    public Integer position;
    public final ViewPager2 pager;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular subtitleView;
    public final CustomTabLayout tabLayout;
    public String title;
    public final CustomTextView_Semibold titleView;
    public final Toolbar toolbar;

    public ToolbarTabsBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, CustomTextView_Regular customTextView_Regular, View view2, CustomTabLayout customTabLayout, CustomTextView_Semibold customTextView_Semibold, Toolbar toolbar2, ViewPager2 viewPager2) {
        super(view, 0, obj);
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
        this.subtitleView = customTextView_Regular;
        this.divider = view2;
        this.tabLayout = customTabLayout;
        this.titleView = customTextView_Semibold;
        this.toolbar = toolbar2;
        this.pager = viewPager2;
    }

    /**
     * Only the title has a setter, and the subclass that implements it decides how the string
     * reaches the views.
     */
    public abstract void setTitle(String str);

    /** Views under their layout ids, the names the tab screens use for them. */
    public CustomTextView_Regular getSnackbarTextView() {
        return subtitleView;
    }

    public View getSurveyAlert() {
        return divider;
    }
}
