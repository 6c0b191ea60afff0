/*
 * Measures SquareImageView_ImageView_2dp directly, without a parent. It checks that the height
 * always takes the measured width, and that the clipPath field stays null until measure and layout
 * give the view a size.
 */
package com.oblalin.aurora.sfcore.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareImageView_ImageView_2dpTest {
    private static int spec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    @Test
    public void heightFollowsTheWidthWhateverTheHeightSpecSays() {
        SquareImageView_ImageView_2dp view = new SquareImageView_ImageView_2dp(RuntimeEnvironment.getApplication());
        // Both specs are exact and disagree, 100 wide and 50 high; the view must come out 100 by
        // 100, so the height spec is ignored.
        view.measure(spec(100, View.MeasureSpec.EXACTLY), spec(50, View.MeasureSpec.EXACTLY));
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
    }

    @Test
    public void aWideImageStillComesOutSquare() {
        SquareImageView_ImageView_2dp view = new SquareImageView_ImageView_2dp(RuntimeEnvironment.getApplication());
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(40);
        image.setIntrinsicHeight(20);
        view.setImageDrawable(image);
        // Under AT_MOST 80 the width wraps the 40 x 20 drawable to 40, and the height follows the
        // width to 40 rather than the image's 20.
        view.measure(spec(80, View.MeasureSpec.AT_MOST), spec(80, View.MeasureSpec.AT_MOST));
        assertEquals(40, view.getMeasuredWidth());
        assertEquals(40, view.getMeasuredHeight());
    }

    @Test
    public void clipPathIsBuiltOnlyOnceTheViewHasASize() {
        SquareImageView_ImageView_2dp view = new SquareImageView_ImageView_2dp(RuntimeEnvironment.getApplication());
        // clipPath is read directly, which the test can do because it shares the view's package.
        assertNull(view.clipPath);
        view.measure(spec(30, View.MeasureSpec.EXACTLY), spec(30, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 30, 30);
        assertNotNull(view.clipPath);
    }
}
