package app.databinding4;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.oblalin.aurora.commons.views.CustomTabLayout;

/**
 * Binding that pairs a tab layout with a ViewPager2.
 */
public abstract class TabPagerBinding extends androidx.databinding.p_2 {
  /**
   * Constant 0 kept as given; nothing shown reads it.
   */
  public static final int NONE = 0;

  public final CustomTabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding(Object _bindingComponent, View _root, CustomTabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_root, 0, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /** The brand colour the screen binds (the tab indicator takes it). */
  public Integer color;

  /** Sets the bound brand colour; the tab layout's selected-tab indicator is drawn in it. */
  public void setColor(Integer color) {
    this.color = color;
    if (color != null) {
      tabLayout.setSelectedTabIndicatorColor(color);
    }
  }

    /** Inflates the layout this binding belongs to. */
    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (TabPagerBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.recognition_hub_tab_layout, parent, attachToParent, null);
    }
}
