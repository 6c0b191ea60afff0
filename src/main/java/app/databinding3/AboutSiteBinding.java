/*
 * Binds a site-about block: the SiteAbout's text goes to nameText, a title string goes to
 * sectionTitle, and clicks on roleText hand the current HomeTileModel to the click listener. Each
 * setter stores its value and ORs in one dirty bit (siteAbout 1, viewModel 2, title 4, listener
 * 8). j() resets the flags to 16 for the first pass. b() takes and clears the flags under the lock
 * and refreshes only the views whose bits are set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.core.session.BrandingUtils;
import app.home.model2.HomeTileModel;
import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import kotlinx.coroutines.b0_2;

public final class AboutSiteBinding extends SiteAboutBinding3 implements OnClickListener.Listener {

    /**
     * Slots 4 to 6 carry the ids below; the constructor reads the root from slot 0 and the three
     * text views from slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final a0_2 mClickCallback;
    /**
     * Starts with every bit set; the constructor's j() replaces this with 16 before any pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.view2, 6);
    }

    public AboutSiteBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AboutSiteBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (CustomTextView_Semibold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.sectionTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mClickCallback = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Listener and model are read at click time, so later changes take effect without a pass
        // of b(). A null listener makes the click do nothing, while a null model is still passed
        // on.
        IRecyclerViewClickListener listener = this.clickListener;
        HomeTileModel homeTileModel = this.viewModel;
        boolean hasListener = false;
        if (listener != null) {
            hasListener = true;
        }
        if (hasListener) {
            listener.onItemClick(homeTileModel);
        }
    }

    @Override
    public final void b() {
        String aboutText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SiteAbout siteAbout = this.siteAbout;
        String title = this.title;
        // Mask 17 is the siteAbout bit 1 plus the setup bit 16, and mask 20 below is the title bit
        // 4 plus 16. Example: setTitle alone leaves flags 4; 4 & 17 is 0, so nameText is left as
        // is, while 4 & 20 is 4, so sectionTitle is refreshed. A dirty but null SiteAbout yields
        // null text.
        long siteAboutDirty = dirtyFlags & 17L;
        if (siteAboutDirty == 0L || siteAbout == null) {
            aboutText = null;
        } else {
            aboutText = siteAbout.getText();
        }
        long titleDirty = dirtyFlags & 20L;
        if (siteAboutDirty != 0L) {
            b0_2.T(this.nameText, aboutText);
        }
        // Bit 16 is set only by j(), so the click callback and the brand text color are applied
        // once, not on every data change.
        if ((dirtyFlags & 16L) != 0L) {
            this.roleText.setOnClickListener(this.mClickCallback);
            this.roleText.setTextColor(BrandingUtils.getBrandColor());
        }
        if (titleDirty != 0L) {
            b0_2.T(this.sectionTitle, title);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // True while a setter or j() has raised a bit that b() has not yet taken.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bits 8 and 2 (listener and model) are never tested in b(); those values matter only
            // to the click handler.
            this.mDirtyFlags |= 8L;
        }
        a(24);
        o();
    }

    @Override
    public final void setViewModel(HomeTileModel homeTileModel) {
        this.viewModel = homeTileModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(66);
        o();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        a(184);
        o();
    }

    @Override
    public final void setSiteAbout(SiteAbout siteAbout) {
        this.siteAbout = siteAbout;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        a(111);
        o();
    }
}
