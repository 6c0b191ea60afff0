package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a cascading menu popup: the menus it shows, outermost first ({@code x0}, each an
 * {@link i_2}), and the handler that runs delayed submenu openings ({@code f0}).
 */
public class j_2 {
    public final Handler f0 = new Handler(Looper.getMainLooper());
    public final List<i_2> x0 = new ArrayList<>();
    /** Set while a shown menu is closed to make room for another, so it closes without animation. */
    public boolean closingForSubmenu;
}
