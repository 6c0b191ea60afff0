/*
 * Binds one site row: a name text, a bottom border, and a RelativeLayout container that gets a
 * single click callback. Clicks come back through _internalCallbackOnClick, which passes the site
 * field to whatever clickListener is set at that moment. dirtyFlags bit 0x2 comes from
 * setClickListener and bit 0x4 from j(); b() acts only on 0x4.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.home.model.site.SiteItem;

public final class SiteItemBinding2 extends SiteItemBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor with this binding as its target; b() attaches this same
     * instance each time.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback5;

    static {
        sViewsWithIds.put(R.id.textViewName, 1);
        sViewsWithIds.put(R.id.bottomBorder, 2);
    }

    public SiteItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root container in 0, the name in 1, the bottom border in 2.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SiteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[2]
                , (RelativeLayout) bindings[0]
                , (CustomTextView_Regular) bindings[1]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        SiteItem site = this.site;
        // sourceId is not checked because this layout has one callback; a null site is still
        // passed on, while a null listener drops the click.
        IRecyclerViewClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(site);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0x4, set by j(), attaches the listener; the callback reads clickListener at
        // click time, so a later setClickListener needs no rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.container.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Bit 0x4 replaces the initial -1, so the next b() attaches the click callback.
        o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
