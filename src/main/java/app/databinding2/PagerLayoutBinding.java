/*
 * Holds the views of a layout built around a pager, an indicator chip row and surrounding panels.
 * The constructor assigns each one once to a final field from the views a subclass passes in.
 * Getters then expose some of them under the names other screens use. Two pairs of getters return
 * the same view: getLikeCount and getLikeCountText both give subtitleView, and getLikeDImage and
 * getLikeButton both give thumbnailImage. No bound variables or rebind logic are declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

public abstract

class PagerLayoutBinding extends androidx.databinding.p_2 {

    public final com.oblalin.aurora.sfcore.views.SimpplrImageView badgeImage;

    public final RelativeLayout bottomBar;

    public final CircleImageView avatarImage;

    public final ViewPagerCustomDuration pager;

    public final HorizontalScrollView chipScroll;

    public final ProgressBar progressBar;

    public final View separator;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold boldTitleView;

    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular captionView;

    public final com.oblalin.aurora.sfcore.views.SimpplrImageView headerImage;

    public final com.oblalin.aurora.sfcore.views.SimpplrImageView thumbnailImage;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular titleView;

    public final LinearLayout chipRow;

    public final RelativeLayout rootLayout;

    public final LinearLayout tabRow;

    public final RelativeLayout topBar;

    public final RelativeLayout footerBar;

    public final View divider;

    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular subtitleView;

    /**
     * The parameters come in a different order from the field declarations, and each is stored
     * unchecked into the field of the same name. A subclass must therefore pass views in exactly
     * this order, or fields silently get the wrong view.
     */
    public PagerLayoutBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, com.oblalin.aurora.sfcore.views.SimpplrImageView headerImage, RelativeLayout leftPanel, RelativeLayout rightPanel, com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular titleView, CircleImageView avatarImage, com.oblalin.aurora.sfcore.views.SimpplrImageView badgeImage, RelativeLayout bottomBar, com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular subtitleView, com.oblalin.aurora.sfcore.views.SimpplrImageView thumbnailImage, View divider, ViewPagerCustomDuration pager, ProgressBar progressBar, LinearLayout tabRow, LinearLayout chipRow, HorizontalScrollView chipScroll, View separator, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold boldTitleView, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular captionView, RelativeLayout topBar, RelativeLayout footerBar) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.bottomBar = bottomBar;
        this.subtitleView = subtitleView;
        this.thumbnailImage = thumbnailImage;
        this.divider = divider;
        this.pager = pager;
        this.progressBar = progressBar;
        this.tabRow = tabRow;
        this.chipRow = chipRow;
        this.chipScroll = chipScroll;
        this.separator = separator;
        this.boldTitleView = boldTitleView;
        this.captionView = captionView;
        this.topBar = topBar;
        this.footerBar = footerBar;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular getImageDescription() {
        // The getter name and the field name differ here and in the getters below, so search for
        // both before renaming either.
        return titleView;
    }

    public com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular getLikeCount() {
        // getLikeCountText returns this same view, so text set through either name lands in one
        // place.
        return subtitleView;
    }

    public com.oblalin.aurora.sfcore.views.SimpplrImageView getLikeDImage() {
        // getLikeButton returns this same view, so a click listener and an image set through the
        // two names act on one object.
        return thumbnailImage;
    }

    /** The same views under the names the album response observer uses. */
    public ViewPagerCustomDuration getViewPager() {
        // The getter returns the same object as the public pager field, and views without a
        // getter, such as progressBar and chipScroll, are reached only through their fields.
        return pager;
    }

    /** The row the page indicator chips are added to. */
    public LinearLayout getIndicatorLayout() {
        return chipRow;
    }

    public com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular getLikeCountText() {
        return subtitleView;
    }

    public com.oblalin.aurora.sfcore.views.SimpplrImageView getLikeButton() {
        return thumbnailImage;
    }

    /** The panels the viewer shows and hides together on a tap: the close header, the comments side and the action row. */
    public RelativeLayout getHeaderLayout() {
        // Returns leftPanel, while getFooterLayout returns rightPanel and getOptionsLayout returns
        // tabRow, despite what the field names suggest.
        return leftPanel;
    }

    public RelativeLayout getFooterLayout() {
        return rightPanel;
    }

    public LinearLayout getOptionsLayout() {
        return tabRow;
    }

    /** The like row, shown for approved items only when approve/reject is on. */
    public RelativeLayout getApprovalLayout() {
        return bottomBar;
    }
}
