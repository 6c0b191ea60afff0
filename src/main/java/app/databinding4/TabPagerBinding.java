/*
 * Abstract binding that holds a CustomTabLayout, a ViewPager2 and one Integer variable, mColor.
 * getColor reads mColor back, and storing it through setColor is left to a subclass. inflate
 * passes R.layout.recognition_hub_tab_layout to p_2.i and casts the result.
 */
package app.databinding4;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.oblalin.aurora.commons.views.CustomTabLayout;

public abstract class TabPagerBinding extends androidx.databinding.p_2 {
  public static final int NONE = 0;

  public final CustomTabLayout tabLayout;

  public final ViewPager2 viewPager;

  /** The layout's color variable (the brand colour the screen passes in). */
  protected Integer mColor;

  /**
   * As in most of these bindings, super receives the root, 0 and the component in that order.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, CustomTabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_root, 0, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setColor(Integer color);

  public Integer getColor() {
    return mColor;
  }

    /** Inflates the layout this binding belongs to. */
    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (TabPagerBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_tab_layout, parent, attachToParent, null);
    }
}
