/*
 * Holds the views of a tabbed screen (toolbar, tab layout, ViewPager2, fragment container, text
 * views and a divider) as final fields, plus two public values with no setters in this class. The
 * constructor passes the root, the constant 0 and the binding component to p_2, then stores each
 * view as given. The getters return those same stored views under other names, for example
 * getSurveyAlert returns the divider View.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class TabbedViewBinding extends androidx.databinding.p_2 {

    public final ImageView logoImage;

    public final FragmentContainerView tabContainer;

    public final RelativeLayout tabHolder;

    public final CustomTextView_Regular titleText;

    public final View divider;

    public final TabLayout tabLayout;

    public final CustomTextView_Semibold subtitleText;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * A plain field with no setter here; assigning it does not update any view in this class.
     */
    public String headerTitle;

    /**
     * Boxed Integer, so null is allowed as well as any int value.
     */
    public Integer badgeCount;

    public TabbedViewBinding(
            Object _bindingComponent,
            View _root,
            ImageView logoImage,
            FragmentContainerView tabContainer,
            RelativeLayout tabHolder,
            CustomTextView_Regular titleText,
            View divider,
            TabLayout tabLayout,
            CustomTextView_Semibold subtitleText,
            Toolbar toolbar,
            ViewPager2 viewPager) {
        // The 0 sits where AwardLayoutBinding passes 1, and is handed to p_2 as is.
        super(_root, 0, _bindingComponent);
        this.logoImage = logoImage;
        this.tabContainer = tabContainer;
        this.tabHolder = tabHolder;
        this.titleText = titleText;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public FragmentContainerView getFragmentContainer() {
        return tabContainer;
    }

    public RelativeLayout getHireCelebrationLayout() {
        return tabHolder;
    }

    public CustomTextView_Regular getSnackbarTextView() {
        // Returns titleText, the CustomTextView_Regular; the Semibold subtitleText has no getter
        // here.
        return titleText;
    }

    public View getSurveyAlert() {
        return divider;
    }

    public TabLayout getTabs() {
        return tabLayout;
    }

    public ViewPager2 getViewpager() {
        return viewPager;
    }
}
