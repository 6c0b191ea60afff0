/*
 * Concrete binding for a grid item. The constructor locates four views, clears their tags, tags
 * the root with itself under R.id.dataBinding and calls j. Its only bound value is visibilityFlag,
 * which b turns into visibility for the right icon and the divider; the dirty bits pass the need
 * to rebind from j to b under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class GridItemBinding extends AvatarItemBinding {

    /**
     * j, called at the end of the constructor, overwrites this starting value with 0x2.
     */
    public long dirtyFlags = -1L;

    public GridItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewIdsMap));
    }

    private GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ImageView) bindings[3],
            (ImageView) bindings[2],
            (ConstraintLayout) bindings[0],
            (View) bindings[1]);
        rightIcon.setTag(null);
        container.setTag(null);
        divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        // Only grid_item_image needs an id lookup; it fills slot 3, which the constructor casts to
        // the first ImageView it passes on.
        sViewIdsMap.put(R.id.grid_item_image, 3);
    }

    @Override
    public final void b() {

        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a bit set while binding is in
        // progress stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean visibilityFlag = this.visibilityFlag;
        int dividerVisibility = 0;
        int rightIconVisibility = 0;
        // 0x3 covers bit 0x2 from j and bit 0x1; when neither is pending, the views keep their
        // current visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            boolean isVisibilityFlag = androidx.databinding.p_2.q(visibilityFlag);

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isVisibilityFlag ? 0x8L : 0x4L;
                dirtyFlags |= isVisibilityFlag ? 0x20L : 0x10L;
            }
            // When q gives true, both views are shown (0, VISIBLE). Otherwise the divider becomes
            // GONE (8) and gives up its space, while the right icon becomes INVISIBLE (4) and
            // keeps it.
            dividerVisibility = isVisibilityFlag ? 0 : 8;
            rightIconVisibility = isVisibilityFlag ? 0 : 4;

        }
        if ((dirtyFlags & 0x3L) != 0) {


            this.rightIcon.setVisibility(rightIconVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }
}
