/*
 * Concrete binding for a content-filter row whose flag word is read and written only while
 * synchronized on the binding. The constructor starts the flags at -1, j() resets them to 4,
 * setClickListener adds 2, and b() takes and clears them. When bit 4 is set, b() installs
 * accessibilityListener as the title view's click listener. _internalCallbackOnClick hands the
 * bound ContentFilter to the row's IRecyclerViewClickListener.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ContentFilterBinding2 extends FilterItemBinding implements OnClickListener$Listener {
    public final com.google.android.material.datepicker.a0_2 accessibilityListener;
    public long dirtyFlags;

    public ContentFilterBinding2(DataBindingComponent component, View root) {
        super(component, root, (CustomTextView_Semibold) androidx.databinding.p_2.l(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.titleView.setTag(this.titleView.getResources().getString(R.string.accessibility));
        // Storing the binding on its root under R.id.dataBinding lets code holding only the view
        // get the binding back through getTag.
        root.setTag(R.id.dataBinding, this);
        this.accessibilityListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        // Runs after accessibilityListener is assigned, since the pass that bit 4 triggers hands
        // that listener to the title view.
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(23);
        super.o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContentFilter contentFilter = this.contentFilter;
        IRecyclerViewClickListener clickListener = this.clickListener;
        // A missing listener makes the click a no-op; contentFilter is passed even when null.
        boolean onClick = clickListener == null ? false : true;
        if (!onClick) {
            return;
        }
        clickListener.onItemClick(contentFilter);
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter call during the pass sets fresh bits for the
            // next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Only bit 4 updates a view; bit 2 from setClickListener changes nothing here because the
        // listener is looked up at click time.
        if ((dirtyFlags & 4) != 0) {
            this.titleView.setOnClickListener(this.accessibilityListener);
        }
    }
}
