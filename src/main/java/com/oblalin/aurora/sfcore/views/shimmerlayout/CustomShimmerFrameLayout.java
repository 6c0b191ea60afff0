/*
 * Configures a shimmer frame layout once, at construction, from the view's tag and the device
 * type. Each constructor stores the context and then calls setupShimmer, so only a tag already set
 * at that point is seen. A tag of "none" gets just a 1500 ms alpha shimmer. Any other tag gets the
 * same shimmer, and on tablets also a grey background and, when the chosen widget width is
 * narrower than the screen, a 20 dp top padding.
 */
package com.oblalin.aurora.sfcore.views.shimmerlayout;

import app.util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.dynamicanimation.animation.a_2;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;

public class CustomShimmerFrameLayout extends ShimmerFrameLayout {

    public final Context context;

    public CustomShimmerFrameLayout(Context context) {
        super(context);
        this.context = context;
        setupShimmer();
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupShimmer();
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupShimmer();
    }

    public final void setupShimmer() {
        boolean animationEnabled = AppUtils.isAnimationEnabled;
        if (isIgnoredTag()) {
            Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();
            shimmerBuilder.setDuration(1500L);
            setShimmer(shimmerBuilder.build());
            return;
        }
        // The tag is cast to String here and in isIgnoredTag, so the view's tag must be a String
        // or null.
        boolean isValidText = AppUtils.isValidText((String) getTag());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window manager comes from the view's context, which may be an Activity or a wrapper
        // around one.
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int widgetWidth = AppUtils.narrowScreenWidth;
        // Only the exact, case-sensitive tag "feed_recyclerview" switches to the feed width, while
        // the "none" check in isIgnoredTag ignores case.
        if (isValidText && getTag().equals("feed_recyclerview")) {
            widgetWidth = AppUtils.feedRecyclerWidth;
        }

        if (AppUtils.isTabletDevice()) {
            setBackgroundColor(context.getColor(R.color.systemgrey6));
            // widthPixels is the display width in pixels. For example, a widget width of 600 on a
            // 1200-pixel screen adds the padding, while a width of 1200 or more leaves the padding
            // unchanged.
            if (widgetWidth < displayMetrics.widthPixels) {
                setClipToPadding(false);
                setPadding(0, AppUtils.densityScaleDp(20.0F), 0, 0);
            }
        }

        Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();
        shimmerBuilder.setDuration(1500L);
        setShimmer(shimmerBuilder.build());
    }

    private boolean isIgnoredTag() {
        String[] ignoredTags = {"none"};
        String currentTag = (String) getTag();
        boolean isValidText = AppUtils.isValidText(currentTag);

        return isValidText && (currentTag.equalsIgnoreCase(ignoredTags[0]));
    }
}
