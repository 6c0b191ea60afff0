package androidx.appcompat.widget;

import android.view.View;

/**
 * Focus listeners chosen by {@code kind}: the text field shows its cursor only while it has focus
 * (1: the files search field, 2: the profile "about" editor).
 */
public class x2_2 implements View.OnFocusChangeListener {
    private final Object target;
    private final int kind;

    public x2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                ((com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment) target).searchEditText.setCursorVisible(hasFocus);
                break;
            case 2: {
                android.widget.EditText editText = ((com.oblalin.aurora.sfcore.navigation_drawer.profile.AboutDetail_Fragment) target).getAboutEditText();
                if (editText != null) {
                    editText.setCursorVisible(hasFocus);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("No focus listener of kind " + kind);
        }
    }
}
