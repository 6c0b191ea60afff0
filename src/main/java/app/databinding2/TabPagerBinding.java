/*
 * Holds a tab strip and a view pager as final fields set once in the constructor. getTabs returns
 * the same tabLayout object.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

public abstract class TabPagerBinding extends p_2 {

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
    return tabLayout;
  }
}
