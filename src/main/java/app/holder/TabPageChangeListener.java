/*
 * Keeps a CustomTabLayout in step with a ViewPager's scrolling and page selection. It records the
 * current and previous scroll states and uses that pair to decide whether scroll callbacks move
 * the tab text, the indicator, or both. The tab layout is held weakly, so each callback first
 * checks that it is still present.
 */
package app.holder;

import static androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING;
import static androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE;
import static androidx.viewpager.widget.ViewPager.SCROLL_STATE_SETTLING;

import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.commons.views.CustomTabLayout;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * A weak reference lets the tab layout be collected even while the pager still holds this
     * listener.
     */
    public final WeakReference<CustomTabLayout> tabLayoutRef;
    public int scrollState;
    public int lastScrollState;

    public TabPageChangeListener(CustomTabLayout layout) {
        tabLayoutRef = new WeakReference<>(layout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Keeping the prior state lets the callbacks tell a settle that follows a drag from one
        // that starts while idle.
        lastScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        CustomTabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            boolean updateText = scrollState != SCROLL_STATE_SETTLING || lastScrollState == SCROLL_STATE_DRAGGING;
            // Update the indicator if we're not settling after being idle.
            boolean updateIndicator = !(scrollState == SCROLL_STATE_SETTLING && lastScrollState == SCROLL_STATE_IDLE);
            // When SETTLING follows IDLE, updateText and updateIndicator are both false here,
            // while onPageSelected then selects the tab with updateIndicator true.
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }
    
    @Override
    public void onPageSelected(int position) {
        CustomTabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            // Select the tab, only updating the indicator if we're idle or settling after
            // being idle.
            final boolean updateIndicator = scrollState == SCROLL_STATE_IDLE
                    || (scrollState == SCROLL_STATE_SETTLING && lastScrollState == SCROLL_STATE_IDLE);
            // A negative position passes null to selectTab.
            tabLayout.selectTab(position >= 0 && position < tabLayout.getTabCount() ? tabLayout.getTabAt(position) : null,
                    updateIndicator);
        }
    }
}
