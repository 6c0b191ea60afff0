package androidx.appcompat.app;

import android.content.DialogInterface;

/** Dialog settings an {@link m_2} builder applies when it builds: {@code l} is the dismiss listener. */
public class i_2 {
    public DialogInterface.OnDismissListener l;
}
