/*
 * Binding for a screen with an included base_toolbar_layout (slot 1) above a FragmentContainerView
 * (slot 2) in a ConstraintLayout root. Two variables reach the toolbar. setText stores mText and
 * marks bit 2, and setCount stores mCount and marks bit 4. b() sends the text to toolbar.setTitle
 * and the count to toolbar.setBarColor, with bit 8 from j() forcing both, then runs toolbar.c(). A
 * change reported by the toolbar binding marks bit 1.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;

public final class ToolbarFragmentBinding extends ToolbarItemBinding {

    public static final m_2 includedLayouts;
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = new m_2(3);
        // Slot 0, the root, is paired with base_toolbar_layout filling slot 1, which the
        // constructor casts to BaseToolbarBinding.
        includedLayouts.a(0, new String[]{"base_toolbar_layout"}, new int[]{1}, new int[]{R.layout.base_toolbar_layout});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.fragment_container, 2);
    }

    public ToolbarFragmentBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 3, includedLayouts, viewsById));
    }

    private ToolbarFragmentBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (BaseToolbarBinding) bindings[1]);
        FragmentContainerView frag = (FragmentContainerView) bindings[2];
        ConstraintLayout base = (ConstraintLayout) bindings[0];
        base.setTag(null);
        if (this.toolbar != null) {
            // The included toolbar binding's k field is set to this binding when slot 1 produced
            // one.
            this.toolbar.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.mText;
        Integer count = this.mCount;
        // Mask 12 is bits 4 and 8, and mask 10 is bits 2 and 8. Example: after only setText, the
        // snapshot is 2, so the title updates and the bar colour is left as is.
        long dirtyFlagsCount = (dirtyFlags & 12L );
        long dirtyFlagsText = (dirtyFlags & 10L );
        if (dirtyFlagsText != 0) {
            this.toolbar.setTitle(text);
        }
        if (dirtyFlagsCount != 0) {
            // mCount is forwarded as the Integer it is, null included.
            this.toolbar.setBarColor(count);
        }
        // toolbar.c() runs on every pass, even when neither bit is dirty.
        toolbar.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work makes this binding report pending work too.
        if (toolbar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigning 8 drops any earlier bits; bit 8 alone makes the next b() push both the
            // title and the count.
            dirtyFlags = 8L;
        }
        toolbar.j();
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        switch (index) {
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, field);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is outside both masks in b(), so it updates neither the title nor the
                // count.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the base and to the included toolbar.
        super.r(lifecycleOwner);
        this.toolbar.r(lifecycleOwner);
    }
    @Override
    public final void setCount(Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 4 falls under mask 12, so the next b() sends only the count to the toolbar.
            dirtyFlags |= 0x4L;
        }
        a(22);
        super.o();
    }
    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 2 falls under mask 10, so the next b() sends only the text to the toolbar.
            dirtyFlags |= 0x2L;
        }
        a(184);
        super.o();
    }
}
