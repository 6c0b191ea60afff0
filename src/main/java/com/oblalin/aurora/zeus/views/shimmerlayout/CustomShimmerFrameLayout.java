/*
 * Provides a loading-skeleton frame that shows a shimmer animation. Every constructor calls
 * initShimmer, which styles the view for tablets based on its tag and the display width, then
 * installs a 1500 ms alpha-highlight shimmer. showSkeleton and hideSkeleton switch the view's
 * visibility and its animation together.
 */
package com.oblalin.aurora.zeus.views.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;


import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;

import util.AppUtils;

public class CustomShimmerFrameLayout extends ShimmerFrameLayout {
    public final Context context;

    public CustomShimmerFrameLayout(Context context) {
        super(context);
        this.context = context;
        initShimmer();
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initShimmer();
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initShimmer();
    }

    public final void initShimmer() {
        // The tag must be null or a String, or the cast throws ClassCastException. The tag is
        // already readable here because the superclass constructor applied the XML attributes
        // before initShimmer ran. A tag of "none", in any letter case, skips only the tablet
        // styling; the shimmer below is still installed.
        if (!(AppUtils.isValidString((String) getTag()) && ((String) getTag()).equalsIgnoreCase("none"))) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The window manager comes from the view's context, which may be an Activity or a
            // wrapper around one.
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            int targetWidth = AppUtils.baseWidth;
            // This comparison is case-sensitive, unlike the check for "none".
            if (AppUtils.isValidString((String) getTag()) && getTag().equals("feed_recyclerview")) {
                targetWidth = AppUtils.feedWidth;
            }
            int deviceWidth = displayMetrics.widthPixels;

            if (AppUtils.isTablet()) {
                setBackgroundColor(context.getColor(R.color.systemgrey6));
                // For example, with targetWidth 600 and widthPixels 1200, the view gets 20 dp of
                // top padding. If the display is no wider than the target, no padding is added.
                if(targetWidth < deviceWidth) {
                    setClipToPadding(false);
                    setPadding(0, AppUtils.dpToPxInt(20.0F), 0, 0);
                }
            }

        }
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setDuration(1500L);
        setShimmer(builder.build());
    }

    /** Takes the skeleton off screen and stops its animation. */
    public final void hideSkeleton() {
        stopShimmer();
        setVisibility(GONE);
    }

    /** Puts the skeleton on screen and starts its animation. */
    public final void showSkeleton() {
        setVisibility(VISIBLE);
        startShimmer();
    }
}
