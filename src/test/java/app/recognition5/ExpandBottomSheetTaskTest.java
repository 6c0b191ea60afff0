/*
 * Checks that ExpandBottomSheetTask fully opens a shown BottomSheetDialog and stops the user
 * dragging it. The dialog is built under a Material theme, given content and shown, then the task
 * runs, and the sheet's BottomSheetBehavior is read back.
 */
package app.recognition5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandBottomSheetTaskTest {
    @Test
    public void opensTheSheetFullyAndStopsDragging() {
        // BottomSheetDialog's views are Material components, so the context is wrapped in a
        // MaterialComponents theme.
        BottomSheetDialog dialog = new BottomSheetDialog(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        dialog.setContentView(new TextView(dialog.getContext()));
        // Showing the dialog creates the sheet container that the task and the lookup below work
        // on.
        dialog.show();

        // Runs on the test thread directly instead of being posted, so its effect can be checked
        // at once.
        new ExpandBottomSheetTask(dialog, 0).run();

        // design_bottom_sheet is the container the dialog wraps around its content, and it carries
        // the behavior.
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertFalse(behavior.isDraggable());
    }
}
