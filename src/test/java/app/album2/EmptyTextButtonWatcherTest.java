/*
 * Checks that a text watcher on an EditText enables a TextView button and swaps its background
 * between two drawables, depending on the text typed. Each test starts with a fresh field, a
 * button disabled in setUp, and a shared BooleanRef. The tests flip that ref to decide whether
 * clearing the text disables the button again.
 */
package app.album2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyTextButtonWatcherTest {
    /**
     * Two separate drawable instances, so assertSame can tell which one the watcher set as the
     * background.
     */
    private final GradientDrawable on = new GradientDrawable();
    private final GradientDrawable off = new GradientDrawable();
    private EditText edit;
    private TextView button;
    /**
     * Shared with the watcher and written directly by the tests. The second test changes it after
     * the watcher exists, and the watcher behaves differently, so the watcher reads it when the
     * text changes.
     */
    private Ref.BooleanRef emptyRef;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        edit = new EditText(context);
        button = new TextView(context);
        // Starts disabled, so an enabled button can only be the watcher's doing.
        button.setEnabled(false);
        emptyRef = new Ref.BooleanRef();
        // Registered before any text is set, so every setText, append and delete below goes
        // through it.
        edit.addTextChangedListener(new EmptyTextButtonWatcher(edit, button, on, emptyRef, off));
    }

    @Test
    public void onlyVisibleTextEnablesTheButton() {
        // Spaces and a tab only, so the button stays disabled.
        edit.setText(" \t ");
        assertFalse(button.isEnabled());
        // The text becomes " \t  a ", and its one visible character enables the button with the on
        // drawable.
        edit.append(" a ");
        assertTrue(button.isEnabled());
        assertSame(on, button.getBackground());
    }

    @Test
    public void deletingToEmptyDisablesOnlyWhenEmptyRefIsSet() {
        // With the flag set, typing two characters and deleting both leaves empty text, which
        // disables the button and sets the off drawable.
        emptyRef.element = true;
        edit.setText("ab");
        edit.getText().delete(0, 2);
        assertFalse(button.isEnabled());
        assertSame(off, button.getBackground());

        // With the flag cleared, the same empty result leaves the button enabled on the on
        // drawable.
        emptyRef.element = false;
        edit.setText("ab");
        edit.getText().delete(0, 2);
        assertTrue(button.isEnabled());
        assertSame(on, button.getBackground());
    }
}
