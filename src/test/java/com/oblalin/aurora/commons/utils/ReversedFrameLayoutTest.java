/*
 * Checks that ReversedFrameLayout draws its children in reverse order.
 */
package com.oblalin.aurora.commons.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReversedFrameLayoutTest {
    @Test
    public void drawsTheLastChildFirst() {
        ReversedFrameLayout layout = new ReversedFrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(layout.getContext()));
        }
        int count = layout.getChildCount();
        // With three children, drawing position 0 maps to child 2 and position 2 to child 0, which
        // is count - 1 - position.
        assertEquals(2, layout.getChildDrawingOrder(count, 0));
        assertEquals(0, layout.getChildDrawingOrder(count, 2));
    }
}
