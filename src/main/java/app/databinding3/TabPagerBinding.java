/*
 * Holds a tab layout and a custom-duration view pager, both stored as given by the constructor.
 * The class declares no variables or setters.
 */
package app.databinding3;

import android.view.View;

import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;

public abstract class TabPagerBinding extends androidx.databinding.p_2 {
  public final CustomTabLayout tabLayout;

  public final ViewPagerCustomDuration viewPager;

  public TabPagerBinding(Object _bindingComponent, View _root,
      CustomTabLayout tabLayout, ViewPagerCustomDuration viewPager) {
    super(_root, 0, _bindingComponent);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public CustomTabLayout getTabs() {
    // Same view as the tabLayout field.
    return tabLayout;
  }
}
