package androidx.core.app;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listeners of the content screens, chosen by {@code kind}: 19 redraws the event screen's
 * alert banner whenever its page scrolls.
 */
public class e_2 implements NestedScrollView.OnScrollChangeListener {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind != 19) {
            throw new IllegalArgumentException("No scroll listener of kind " + kind);
        }
        ((com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment) target).updateSnackbar();
    }
}
