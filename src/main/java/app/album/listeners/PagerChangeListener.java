/*
 * A ViewPager page-change listener shared by two album viewers and chosen by a mode value: 0 uses
 * the sfcore activity and MediaViewBinding, and any other value uses the zeus activity and
 * PreviewBinding. When scrolling settles it resets the zoom of the bound image view. When a page
 * is selected it compares the new position with the selected index stored in the adapter, tells
 * the activity to show that position only if they differ, and then stores the new position. The
 * adapter, activity and binding are held for the listener's lifetime and must be of the types the
 * mode expects, since every use casts them.
 */
package app.album.listeners;

import androidx.databinding.p_2;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.MediaViewBinding;
import app.databinding3.PreviewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity;
import com.oblalin.aurora.sfcore.views.TouchImageView;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * 0 selects the sfcore types; any other value selects the zeus types.
     */
    public final int mode;
    public final BasePermissionActivity activity;
    public final p_2 binding;
    /**
     * Cast to MediaPagerAdapter in both modes; it holds the selected index that onPageSelected
     * reads and then overwrites.
     */
    public final PagerAdapter state;

    public PagerChangeListener(PagerAdapter pagerAdapterBase, BasePermissionActivity basePermissionActivity, p_2 viewBinding, int i) {
        this.mode = i;
        this.state = pagerAdapterBase;
        this.activity = basePermissionActivity;
        this.binding = viewBinding;
    }

    /**
     * Scroll progress is ignored; only the settled state and the selection matter here.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        p_2 viewBinding = this.binding;
        int i2 = this.mode;
        switch (i2) {
            case 0:
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the zoom goes back to 1 only once the
                // page has settled; dragging (1) and settling (2) leave it untouched.
                if (i == 0) {
                    TouchImageView touchImageView = ((MediaViewBinding) viewBinding).touchImage;
                    touchImageView.zoomScale = 1.0f;
                    touchImageView.resetZoom();
                    return;
                }
                return;
            default:
                if (i == 0) {
                    com.oblalin.aurora.zeus.views.TouchImageView touchImageView2 = ((PreviewBinding) viewBinding).image;
                    touchImageView2.zoomScale = 1.0f;
                    touchImageView2.resetZoom();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int selectedIndex;
        BasePermissionActivity basePermissionActivity = this.activity;
        PagerAdapter pagerAdapterBase = this.state;
        int i2 = this.mode;
        switch (i2) {
            case 0:
                MediaPagerAdapter mediaPagerAdapter = (MediaPagerAdapter) pagerAdapterBase;
                // Throws NullPointerException here if the adapter is null, before the activity is
                // touched.
                mediaPagerAdapter.getClass();
                // Both getFromWhere branches call the same getSelectedIndex, so the source value
                // does not change the result.
                switch (mediaPagerAdapter.getFromWhere()) {
                    case 0:
                        selectedIndex = mediaPagerAdapter.getSelectedIndex();
                        break;
                    default:
                        selectedIndex = mediaPagerAdapter.getSelectedIndex();
                        break;
                }
                // Compared before the store below, so the activity is told only when the position
                // changes: with stored index 3 and new page 4, showItemAt(4) runs and then 4 is
                // stored, while selecting 3 again only stores 3.
                if (selectedIndex != i) {
                    LanleTecActivity lanleTecActivity = (LanleTecActivity) basePermissionActivity;
                    int i3 = LanleTecActivity.DEFAULT_INDEX;
                    lanleTecActivity.showItemAt(i);
                }
                // The store must come after the comparison; storing first would make the check
                // always equal, and the activity would never be told.
                switch (mediaPagerAdapter.getFromWhere()) {
                    case 0:
                        mediaPagerAdapter.setSelectedIndex(i);
                        return;
                    default:
                        mediaPagerAdapter.setSelectedIndex(i);
                        return;
                }
            default:
                // The same steps as mode 0, except that the activity is cast to the zeus
                // LanleTecActivity and showImageAt is called.
                MediaPagerAdapter mediaPagerAdapter2 = (MediaPagerAdapter) pagerAdapterBase;
                mediaPagerAdapter2.getClass();
                switch (mediaPagerAdapter2.getFromWhere()) {
                    case 0:
                        selectedIndex = mediaPagerAdapter2.getSelectedIndex();
                        break;
                    default:
                        selectedIndex = mediaPagerAdapter2.getSelectedIndex();
                        break;
                }
                if (selectedIndex != i) {
                    com.oblalin.aurora.zeus.album.view.LanleTecActivity lanleTecActivity2 = (com.oblalin.aurora.zeus.album.view.LanleTecActivity) basePermissionActivity;
                    int i4 = com.oblalin.aurora.zeus.album.view.LanleTecActivity.defaultIndex;
                    lanleTecActivity2.showImageAt(i);
                }
                switch (mediaPagerAdapter2.getFromWhere()) {
                    case 0:
                        mediaPagerAdapter2.setSelectedIndex(i);
                        return;
                    default:
                        mediaPagerAdapter2.setSelectedIndex(i);
                        return;
                }
        }
    }
}
