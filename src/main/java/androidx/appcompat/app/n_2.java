package androidx.appcompat.app;

import android.content.Context;
import android.widget.Button;

/** AlertDialog with getButton under the short name its callers use; built by {@link m_2#c()}. */
public class n_2 extends AlertDialog {
    protected n_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The button {@code which} (BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL); null before show. */
    public Button d(int which) {
        return getButton(which);
    }
}
