/*
 * Shows the text of a SiteAbout model in a single text view. setSiteAbout stores the model and
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings rewrites the text when either bit is
 * set. Nothing is observed, so a change inside the same SiteAbout object shows only after another
 * set or invalidate.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class SiteAboutBinding2 extends SiteAboutBinding {

    public long dirtyFlags = -1L;

    public SiteAboutBinding2(DataBindingComponent bindingComponent, View root) {
        // There are two slots, 0 for the root ConstraintLayout and 1 for the text view, and no ids
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SiteAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mAbout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SiteAbout siteAbout = mSiteAbout;
        long siteAboutFlags = dirtyFlags & 0x3L;
        // read siteAbout.text
        String siteAboutText = (siteAboutFlags != 0L && siteAbout != null) ? siteAbout.getText() : null;
        if (siteAboutFlags != 0L) {
            kotlinx.coroutines.b0_2.T(mAbout, siteAboutText);
        }
    }
    @Override
    public final void setSiteAbout(SiteAbout siteAbout) {
        this.mSiteAbout = siteAbout;
        synchronized(this) {
            // Bit 0x1 marks the siteAbout change.
            dirtyFlags |= 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
